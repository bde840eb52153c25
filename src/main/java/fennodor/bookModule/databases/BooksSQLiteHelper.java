/*
 * Keeps a local library of books in one SQLite table, myBooks, and converts its rows to and from
 * HoldBook objects. Read methods build a query or raw SQL, walk the cursor and pass each row to
 * filBook, or to filBookSummary in getAllPass. Write methods fill ContentValues and report whether
 * any row changed. Flags are stored as 1 or 0 integers. List methods share buildLimitClause for
 * 30-row pages, and each has a Count method with the same conditions. Query and update methods
 * open the database and close it before returning, while onCreate and onUpgrade build and migrate
 * the schema according to DATABASE_VERSION.
 */
package fennodor.bookModule.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.fennodor.helpers.StaticMethods;

import fennodor.bookModule.model.HoldBook;

import java.io.File;
import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate when the file has no schema yet and
 * onUpgrade when the stored version is lower than the one passed to the super constructor.
 */
public class BooksSQLiteHelper extends SQLiteOpenHelper {
    /**
     * File name inside the app's database directory; deleteDatabaseExisted resolves the same name
     * through getDatabasePath.
     */
    public static final String DATABASE_NAME = "bks.db";
    /**
     * Raising this number makes onUpgrade run on devices whose file holds a lower version. The
     * switch there has one self-contained case per old version, so each new schema change must
     * also be added to every existing case.
     */
    public static final int DATABASE_VERSION = 10;

    /**
     * Full schema for fresh installs. Flags are INTEGER columns holding 1 or 0. crc and sampleCrc
     * are TEXT, yet filBook reads them with getLong, and SQLite converts numeric text. Neither
     * bookId nor fileName is UNIQUE, so the table can hold two rows for one book, and the update
     * methods then change every matching row. Column names here must match the strings used in
     * filBook, addBook, updateBook and every ALTER in onUpgrade.
     */
    public static String _createPassTable = "CREATE TABLE IF NOT EXISTS myBooks" +
            "(" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "bookId TEXT," +
            "fileName TEXT," +
            "image TEXT," +
            "price TEXT," +
            "audioTotalPercent INTEGER " + //percentage for audiobooks
            "," +
            "name TEXT," +
            "subtitle TEXT," +
            "author TEXT," +
            "narrator TEXT ," +
            "publisher TEXT," +
            "path TEXT," +
            "lastReadTime TEXT," +
            "lastModify TEXT," +
            "pk TEXT " +
            "," +
            "format TEXT," +
            "RTL INTEGER," +
            "favorites INTEGER," +
            "reading INTEGER," +
            "hasRead INTEGER," +
            "readPercentage INTEGER," +
            "raps TEXT " +
            "," +
            "sampleCrc TEXT," +
            "crc TEXT," +
            "isDeliveredToServer INTEGER," +
            "isGetSyncFromServer INTEGER," +
            "free INTEGER," +
            "isPlusMode INTEGER," +
            "isSubMode INTEGER," +
            "isPrime INTEGER," +
            "isInMyPlan INTEGER," +
            "subscriptionBookState TEXT" +
            "," +
            "isUserBook INTEGER," +
            "bought INTEGER" +
            ", percentSpain TEXT," +
            "contentType TEXT," +
            "readPosition REAL," +
            "lastIndex INTEGER " +
            " " +//index of audio book
            ");";

    public BooksSQLiteHelper(Context context) {

        // No CursorFactory is passed, so the default cursors are used, and the version given here
        // is compared with the one stored in the file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database at once makes onCreate or onUpgrade run inside the constructor, not
        // at the first query. The returned handle is neither kept nor closed here.
        getWritableDatabase();
    }

    /**
     * Removes the database file itself, not just its rows. The next helper created with this
     * context then sees no file and runs onCreate again.
     */
    public static void deleteDatabaseExisted(Context context) {
        File file = context.getDatabasePath(DATABASE_NAME);
        // Skipping a missing file avoids a pointless delete, and the boolean returned by delete is
        // ignored, so a failed removal goes unreported.
        if (file.exists())
            file.delete();
    }

    /**
     * Copies every column of the cursor's current row into book and returns that same object, so
     * callers may ignore the return value. The cursor must already be on a row and must expose
     * every column (SELECT * or a null projection), because getColumnIndex gives -1 for a missing
     * one. A flag becomes true only when its column holds exactly 1, so 0, 2 or NULL all read as
     * false.
     */
    public final HoldBook filBook(Cursor res, HoldBook book) {
        book.bookId = res.getString(res.getColumnIndex("bookId"));
        book.bookName = res.getString(res.getColumnIndex("name"));
        book.subtitle = res.getString(res.getColumnIndex("subtitle"));
        book.setFileName(res.getString(res.getColumnIndex("fileName")));
        book.path = res.getString(res.getColumnIndex("path"));
        book.setCover(res.getString(res.getColumnIndex("image")));
        book.author = res.getString(res.getColumnIndex("author"));
        book.narrator = res.getString(res.getColumnIndex("narrator"));
        book.publisher = res.getString(res.getColumnIndex("publisher"));
        book.price = res.getString(res.getColumnIndex("price"));
        book.RTL = res.getInt(res.getColumnIndex("RTL")) == 1;
        book.favorite = res.getInt(res.getColumnIndex("favorites")) == 1;
        book.reading = res.getInt(res.getColumnIndex("reading")) == 1;
        book.hasRead = res.getInt(res.getColumnIndex("hasRead")) == 1;

        book.isDeliveredToServer = res.getInt(res.getColumnIndex("isDeliveredToServer")) == 1;
        book.bought = res.getInt(res.getColumnIndex("bought")) == 1;
        book.free = res.getInt(res.getColumnIndex("free")) == 1;
        book.isPlusMode = res.getInt(res.getColumnIndex("isPlusMode")) == 1;
        book.setSubMode(res.getInt(res.getColumnIndex("isSubMode")) == 1);
        book.setPrime(res.getInt(res.getColumnIndex("isPrime")) == 1);
        book.setInMyPlan(res.getInt(res.getColumnIndex("isInMyPlan")) == 1);
        // lastModify may be stored as a number by addBook or as decimal text by updateTimeModify;
        // getLong reads both, since SQLite converts numeric text.
        book.setLastModify(res.getLong(res.getColumnIndex("lastModify")));
        // Lowercasing means a row stored as "EPUB" comes back as "epub". format and contentType
        // must not be NULL here, or toLowerCase throws and the whole list read fails.
        book.format = res.getString(res.getColumnIndex("format")).toLowerCase();
        book.contentType = res.getString(res.getColumnIndex("contentType")).toLowerCase();
        String pk = res.getString(res.getColumnIndex("pk"));
        // addBook never writes pk, so new rows hold NULL until updatePass runs; mapping it to ""
        // keeps fdpp non-null after every fill.
        book.fdpp = pk == null ? "" : pk;
        book.raps = res.getString(res.getColumnIndex("raps"));
        // addBook and updateCrc store crc as decimal text such as "123456", which getLong turns
        // back into 123456.
        book.crc = res.getLong(res.getColumnIndex("crc"));
        book.sampleCrc = res.getLong(res.getColumnIndex("sampleCrc"));
        book.setAudioTotalPercent(res.getInt(res.getColumnIndex("audioTotalPercent")));
        book.readPercentage = res.getInt(res.getColumnIndex("readPercentage"));
        book.readPosition = res.getFloat(res.getColumnIndex("readPosition"));
        book.percentSpain = res.getString(res.getColumnIndex("percentSpain"));
        // lastReadTime is a TEXT column filled by updateReadBookStatus and updateAudioLastPosition
        // from StaticMethods.getCurrentTime(), and is read back as a long.
        book.lastReadTime = res.getLong(res.getColumnIndex("lastReadTime"));
        book.lastIndex = res.getInt(res.getColumnIndex("lastIndex"));
        // isUserBook is kept as the raw int, unlike the other flags, so any stored number passes
        // through unchanged.
        book.isUserBook = res.getInt(res.getColumnIndex("isUserBook"));
        book.isGetSyncFromServer = res.getInt(res.getColumnIndex("isGetSyncFromServer")) == 1;

        return book;
    }

    /**
     * Inserts one new row from holdBook. isUserBook is taken from the argument, not from the
     * object. pk, raps, audioTotalPercent, lastReadTime and subscriptionBookState are not written,
     * so they start as NULL. Nothing here looks for an existing row with the same bookId. Returns
     * false when building the values or the insert throws, and true otherwise.
     */
    public boolean addBook(HoldBook holdBook, int isUserBook) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", holdBook.bookName);
        contentValues.put("subtitle", holdBook.subtitle);
        contentValues.put("author", holdBook.author);
        contentValues.put("narrator", holdBook.narrator);
        contentValues.put("image", holdBook.getCover());
        contentValues.put("publisher", holdBook.publisher);
        contentValues.put("price", holdBook.price);
        contentValues.put("bookId", holdBook.bookId);
        contentValues.put("path", holdBook.path);
        contentValues.put("fileName", holdBook.getFileName());
        contentValues.put("RTL", holdBook.RTL ? 1 : 0);
        contentValues.put("favorites", holdBook.favorite ? 1 : 0);
        contentValues.put("reading", holdBook.reading ? 1 : 0);
        contentValues.put("hasRead", holdBook.hasRead ? 1 : 0);
        contentValues.put("isDeliveredToServer", holdBook.isDeliveredToServer ? 1 : 0);

        contentValues.put("isGetSyncFromServer", holdBook.isGetSyncFromServer ? 1 : 0);
        contentValues.put("bought", holdBook.bought ? 1 : 0);
        contentValues.put("free", holdBook.free ? 1 : 0);
        contentValues.put("isPlusMode", holdBook.isPlusMode ? 1 : 0);
        contentValues.put("isSubMode", holdBook.isSubMode() ? 1 : 0);
            contentValues.put("isPrime", holdBook.isPrime() ? 1 : 0);
            contentValues.put("isInMyPlan", holdBook.isInMyPlan() ? 1 : 0);
        contentValues.put("isUserBook", isUserBook);
        contentValues.put("format", holdBook.format);
        contentValues.put("contentType", holdBook.contentType);
        contentValues.put("lastModify", holdBook.getLastModify());
        contentValues.put("readPercentage", holdBook.readPercentage);
        contentValues.put("percentSpain", holdBook.percentSpain);
        contentValues.put("readPosition", holdBook.readPosition);
        contentValues.put("lastIndex", holdBook.lastIndex);
        // crc and sampleCrc go in as decimal text, for example 987 becomes "987", which matches
        // the TEXT columns and reads back through getLong in filBook.
        contentValues.put("crc", String.valueOf(holdBook.crc));
        contentValues.put("sampleCrc", String.valueOf(holdBook.sampleCrc));

            // insertOrThrow raises an exception instead of returning -1 on failure. That is what
            // routes a failed insert into the catch block and the false result.
            sqLiteDatabase.insertOrThrow("myBooks", null, contentValues);
        } catch (Exception ex) {
            sqLiteDatabase.close();
            return false;
        } finally {
            sqLiteDatabase.close();
        }
        return true;
    }

    /**
     * Lighter copy used by getAllPass. It fills only identity, location, RTL, bought, free,
     * lastModify, format, pk and raps, and every other HoldBook field keeps the value a new
     * HoldBook starts with. It needs the same cursor position and non-null format as filBook.
     */
    public final HoldBook filBookSummary(Cursor res, HoldBook book) {
        book.bookId = res.getString(res.getColumnIndex("bookId"));
        book.bookName = res.getString(res.getColumnIndex("name"));
        book.subtitle = res.getString(res.getColumnIndex("subtitle"));
        book.setFileName(res.getString(res.getColumnIndex("fileName")));
        book.path = res.getString(res.getColumnIndex("path"));
        book.RTL = res.getInt(res.getColumnIndex("RTL")) == 1;
        book.bought = res.getInt(res.getColumnIndex("bought")) == 1;
        book.free = res.getInt(res.getColumnIndex("free")) == 1;
        book.setLastModify(res.getLong(res.getColumnIndex("lastModify")));
        book.format = res.getString(res.getColumnIndex("format")).toLowerCase();

        String pk = res.getString(res.getColumnIndex("pk"));
        book.fdpp = pk == null ? "" : pk;
        book.raps = res.getString(res.getColumnIndex("raps"));
        return book;
    }

    /**
     * Counts rows with isUserBook = 1, the same filter as getAllBooks and getAllBooksTable,
     * without paging.
     */
    public long getAllBooksCount() {
        return this.countBooksWhere("isUserBook = 1 ");
    }

    /**
     * Builds the limit argument for SQLiteDatabase.query, which SQLite reads as offset,count. The
     * value is a row offset, not a page number: 0 gives "0,30" for rows 1 to 30, 30 gives "30,30"
     * for rows 31 to 60, and 1 gives "1,30", which skips a single row. A null page returns null,
     * meaning no LIMIT, so every matching row is returned.
     */
    public final String buildLimitClause(Integer page) {
        if (page == null) return null;
        int pos = page;
        int pageSize = 30;
        return pos + "," + pageSize;
    }

    /**
     * Matches a format only in its all-lowercase or all-uppercase form. For example, "Audio"
     * yields format in ( 'audio','AUDIO'), so a stored "Audio" is not matched. format must be
     * non-null, since toLowerCase is called on it.
     */
    public final String buildFormatFilter(String format) {
        return "format in ( '" + format.toLowerCase() + "','" + format.toUpperCase() + "')";
    }

    /**
     * DatabaseUtils.queryNumEntries counts the rows of myBooks that satisfy whereClause, which is
     * raw SQL with no bind arguments. Values inside it must therefore already be literals, as the
     * Count methods do with quoteSqlValue. A null clause counts the whole table.
     */
    public final long countBooksWhere(String whereClause) {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, "myBooks", whereClause, null);
        db.close();
        return count;
    }

    /**
     * Returns the user's books, with the newest lastModify first, either one 30-row slice starting
     * at page or all rows when page is null. An exception while reading rows is printed and the
     * list built so far is returned. Cursor and database are closed in the finally block either
     * way.
     */
    public ArrayList<HoldBook> getAllBooks(@Nullable Integer page) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "isUserBook = 1 ",
                null, null, null, "lastModify DESC", buildLimitClause(page));
        ArrayList<HoldBook> list = new ArrayList<>();

        try {

            // A query cursor starts before the first row, so the first moveToNext lands on row
            // one. An empty result skips the loop and leaves an empty list.
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HoldBook book = new HoldBook();
                    filBook(cursor, book);
                    list.add(book);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }
        return list;
    }

    /**
     * Lists rows with reading = 1 whether or not isUserBook is set, with the same order and paging
     * as getAllBooks. There is no catch here, so an exception from filBook reaches the caller.
     */
    public ArrayList<HoldBook> getAllReadingBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "reading = 1",
                null, null, null, "lastModify DESC", buildLimitClause(page));
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }
        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllReadingBooks, without paging.
     */
    public long getAllReadingBooksCount() {
        return this.countBooksWhere("reading = 1");
    }

    /**
     * Same shape as getAllReadingBooks, but for rows whose hasRead flag is 1.
     */
    public ArrayList<HoldBook> getAllHasReadBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "hasRead = 1",
                null, null, null, "lastModify DESC", buildLimitClause(page));
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }
        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllHasReadBooks, without paging.
     */
    public long getAllHasReadBooksCount() {
        return this.countBooksWhere("hasRead = 1");
    }

    /**
     * Lists reading = 1 rows filtered on the format column, newest lastModify first, with no
     * paging. "epub" or "pdf" selects both of those formats, in lowercase only. Any other
     * non-empty value goes through buildFormatFilter, so "audio" gives format in (
     * 'audio','AUDIO') and reading = 1. An empty string adds no format filter, and a null
     * contentType throws on equals.
     */
    public ArrayList<HoldBook> getReadingBooks(String contentType) {
        String s = "";
        if (contentType.equals("epub") || contentType.equals("pdf")) {
            s = "format in ( 'epub','pdf') and ";
        } else if (!contentType.isEmpty()) {
            s = buildFormatFilter(contentType) + " and ";
        }

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // s is either empty or ends in " and ", so the WHERE text always runs straight into
        // reading = 1.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks WHERE " + s + "reading = 1 ORDER BY lastModify DESC", null);
        ArrayList<HoldBook> list = new ArrayList<>();

        try {
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HoldBook book = new HoldBook();
                    filBook(cursor, book);
                    list.add(book);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
        }
        return list;
    }

    /**
     * Returns every row with favorites = 1, including rows whose isUserBook is not 1, with no
     * ORDER BY and no paging.
     */
    public ArrayList<HoldBook> getAllFavBooks() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks WHERE favorites = 1 ", null);
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Selects rows already marked as synced from the server (isGetSyncFromServer = 1) whose
     * delivery flag is still 0. Rows never synced are left out even when they are undelivered.
     */
    public ArrayList<HoldBook> getAllUnDeliveredBooks() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks WHERE isDeliveredToServer = 0 And isGetSyncFromServer = 1 ", null);
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Rows whose isGetSyncFromServer is 0. addBook always writes 0 or 1 and the migrations default
     * the column to 0, so no row is missed through a NULL.
     */
    public ArrayList<HoldBook> getAllUnGetSyncBooks() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks WHERE isGetSyncFromServer = 0", null);
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Returns every row of the table, user book or not, in the order SQLite returns them. Each row
     * is filled by filBookSummary, so only that method's subset of fields is set.
     */
    public ArrayList<HoldBook> getAllPass() {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks", null);
        ArrayList<HoldBook> list = new ArrayList<>();
        // moveToFirst already puts the cursor on row one, which is why the loop is a do-while that
        // handles the current row before calling moveToNext. With zero rows, getCount is 0 and the
        // loop is skipped.
        cursor.moveToFirst();

        if (cursor != null && cursor.getCount() != 0) {
            do {
                HoldBook book = new HoldBook();
                filBookSummary(cursor, book);
                list.add(book);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Returns every row with isPlusMode = 1, regardless of isUserBook, with no ordering or paging.
     */
    public ArrayList<HoldBook> getAllPlusBook() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks WHERE isPlusMode = 1 ", null);
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();

        sqLiteDatabase.close();
        return list;
    }

    /**
     * User books whose format is exactly epub, pdf, article or magazine. The values are bound as
     * arguments, and = in SQLite is case-sensitive by default, so a row stored as "EPUB" is not
     * listed. buildFormatFilter, by contrast, accepts the uppercase form too. Order, paging and
     * error handling follow getAllBooks.
     */
    public ArrayList<HoldBook> getAllTextBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "isUserBook = 1 AND " +
                        "(format =? OR format =? OR format =? OR format =?  )",
                new String[]{"epub", "pdf", "article", "magazine"}, null, null, "lastModify DESC", buildLimitClause(page));
        ArrayList<HoldBook> list = new ArrayList<>();
        try {

            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HoldBook book = new HoldBook();
                    filBook(cursor, book);
                    list.add(book);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }
        return list;
    }

    /**
     * Same four formats as getAllTextBooks, written as quoted literals because countBooksWhere
     * takes no bind arguments. The different order of the OR terms does not change the count.
     */
    public long getAllTextBooksCount() {
        return this.countBooksWhere("isUserBook = 1 AND (format = " + quoteSqlValue("epub") + " OR format = " + quoteSqlValue("pdf") + " OR format = " + quoteSqlValue("magazine") + " OR format = " + quoteSqlValue("article") + " )");
    }

    /**
     * User books in audio format, lowercase or uppercase, whose contentType is not podcast and
     * that have at least one of bought, free, isPlusMode or isInMyPlan set to 1. A NULL
     * contentType makes the != test NULL in SQL, so such rows are excluded. Order and paging
     * follow getAllBooks.
     */
    public ArrayList<HoldBook> getAllAudiBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query("myBooks", null,
                buildFormatFilter("audio") + " and contentType != ? and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1) and isUserBook = 1", new String[]{"podcast"},
                null, null, "lastModify DESC", buildLimitClause(page)
        );
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();

        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllAudiBooks, with podcast written as a literal because countBooksWhere
     * takes no bind arguments.
     */
    public long getAllAudiBooksCount() {
        return this.countBooksWhere(buildFormatFilter("audio") + " and contentType != " + quoteSqlValue("podcast") + " and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1) and isUserBook = 1");
    }

    /**
     * Mirror of getAllAudiBooks that keeps only rows whose contentType equals podcast, compared
     * case-sensitively.
     */
    public ArrayList<HoldBook> getAllPodcastBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query("myBooks", null,
                buildFormatFilter("audio") + " and contentType = ? and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1 ) and isUserBook = 1", new String[]{"podcast"},
                null, null, "lastModify DESC", buildLimitClause(page)
        );
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }
        if (cursor != null)
            cursor.close();

        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllPodcastBooks, without paging.
     */
    public long getAllPodcastBooksCount() {
        return this.countBooksWhere(buildFormatFilter("audio") + " and contentType = " + quoteSqlValue("podcast") + " and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1) and isUserBook = 1");
    }

    /**
     * Same conditions as getAllAudiBooks, but for the video format. It too drops rows whose
     * contentType is podcast.
     */
    public ArrayList<HoldBook> getAllVideoBooks(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query("myBooks", null,
                buildFormatFilter("video") + " and contentType != ? and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1) and isUserBook = 1", new String[]{"podcast"},
                null, null, "lastModify DESC", buildLimitClause(page)
        );
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook book = new HoldBook();
                filBook(cursor, book);
                list.add(book);
            }
        }

        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllVideoBooks, without paging.
     */
    public long getAllVideoBooksCount() {
        return this.countBooksWhere(buildFormatFilter("video") + " and contentType != " + quoteSqlValue("podcast") + " and (bought = 1 or  free= 1  or isPlusMode= 1 or isInMyPlan = 1) and isUserBook = 1");
    }

    public void deleteBookTable(Context context) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            // With an empty where clause, SQLiteDatabase.delete adds no WHERE, so every row is
            // removed while the table stays. Because ID is AUTOINCREMENT, SQLite keeps the last
            // used ID, and new rows continue after it.
            sqLiteDatabase.delete("myBooks", "", null);
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * Same query, order, paging and error handling as getAllBooks.
     */
    public ArrayList<HoldBook> getAllBooksTable(@Nullable Integer page) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "isUserBook = 1",
                null, null, null, "lastModify DESC", buildLimitClause(page)

        );
        ArrayList<HoldBook> list = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HoldBook book = new HoldBook();
                    filBook(cursor, book);
                    list.add(book);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
        }
        return list;
    }


    public void deleteBook(String bookId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            // Removes every row whose bookId matches, since the column is not unique.
            // quoteSqlValue builds the literal, so an id containing a single quote still forms
            // valid SQL.
            sqLiteDatabase.delete("myBooks", "bookId=" + quoteSqlValue(bookId), null);
        } finally {
            sqLiteDatabase.close();

        }
    }

    /**
     * Sets readPosition on every row with this fileName. Returns true when at least one row
     * changed and false when none matched.
     */
    public boolean updateLastPosition(String fileName, float position) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("readPosition", position);

        if (sqLiteDatabase.update("myBooks", contentValues, "fileName = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Stores modifyTime as decimal text, for example 1700 becomes "1700", which filBook reads back
     * with getLong. String.valueOf turns a null bookId into the text "null", which is then matched
     * literally.
     */
    public boolean updateTimeModify(String bookId, Long modifyTime) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lastModify", String.valueOf(modifyTime));
        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = ?", new String[]{String.valueOf(bookId)}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Sets lastIndex on every row with this fileName. Returns true only when a row changed.
     */
    public boolean updateLastIndex(String fileName, int index) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lastIndex", index);

        if (sqLiteDatabase.update("myBooks", contentValues, "fileName = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Stores percent as given in the TEXT column percentSpain, for rows matched by fileName.
     */
    public boolean updateLastPercentSpain(String fileName, String percent) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("percentSpain", percent);

        if (sqLiteDatabase.update("myBooks", contentValues, "fileName = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Writes readPercentage, the integer that filBook copies into book.readPercentage, for rows
     * matched by fileName.
     */
    public boolean updateLastPercentage(String fileName, int percentage) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("readPercentage", percentage);

        if (sqLiteDatabase.update("myBooks", contentValues, "fileName = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Writes percentage into readPosition, not readPercentage or audioTotalPercent, and matches
     * the argument named fileName against the bookId column. For example, 40 is stored as 40 and
     * read back by filBook as 40.0f.
     */
    public boolean updateAudioBookPercent(String fileName, int percentage) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("readPosition", percentage);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Saves the audio position for the row with this bookId, and stamps lastReadTime with
     * StaticMethods.getCurrentTime(). lastIndex arrives as a String and goes into the INTEGER
     * column, where SQLite stores numeric text such as "3" as the integer 3. percentSpain arrives
     * as an int and is stored in its TEXT column as text.
     */
    public boolean updateAudioLastPosition(String bookId, String lastIndex, int percentSpain) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lastIndex", lastIndex);
        contentValues.put("percentSpain", percentSpain);
        contentValues.put("lastReadTime", StaticMethods.getCurrentTime());

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = " + quoteSqlValue(bookId), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The CREATE runs inside a transaction. If execSQL throws, the exception is only printed,
        // setTransactionSuccessful is skipped, and endTransaction rolls the work back, so no
        // myBooks table is created.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL(_createPassTable);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only upgrades are handled here. Each case lists every column its old version lacks and
        // ends in break, so exactly one case runs and cases never chain. A version 5 file gets the
        // ten ALTERs of case 5 and nothing from cases 6 to 9.
        if (newVersion > oldVersion) {
            // A failing ALTER, for example on a column that already exists, jumps to the catch,
            // and the remaining statements of that case are skipped, leaving those columns
            // missing.
            try {
                //do migrate here
                switch (oldVersion) {
                    // Version 9 files lack only the two plan columns, which start at 0 for every
                    // existing row.
                    case 9:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        break;
                    // Version 8 also lacks contentType and subtitle, which start as '' so
                    // filBook's toLowerCase on contentType does not meet NULL.
                    case 8:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        break;
                    // Version 7 additionally gets isSubMode and subscriptionBookState.
                    case 7:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 6 also gets isPlusMode, which the audio, podcast and video queries
                    // test.
                    case 6:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 5 adds percentSpain, lastReadTime and isGetSyncFromServer on top of
                    // the version 6 list. The two TEXT columns start as '0', which reads back as
                    // 0.
                    case 5:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN percentSpain TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastReadTime TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isGetSyncFromServer INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 4 also gains isUserBook, lastIndex and readPosition. Existing rows
                    // start with isUserBook 0, so they stay out of the isUserBook = 1 lists until
                    // updateBook, updateFileName or updateBookGotten sets the flag.
                    case 4:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isUserBook INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isGetSyncFromServer INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastIndex INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN readPosition REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN percentSpain TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastReadTime TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 3 additionally gets narrator and audioTotalPercent. narrator starts
                    // as the text '0'.
                    case 3:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN narrator TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN audioTotalPercent INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isUserBook INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN readPosition REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN percentSpain TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastIndex INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastReadTime TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isGetSyncFromServer INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 2 also gains free, so older rows count as not free in the access
                    // test of the audio queries.
                    case 2:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN free INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN narrator TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN audioTotalPercent INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isUserBook INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN readPosition REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN percentSpain TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastIndex INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastReadTime TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isGetSyncFromServer INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                    // Version 1 lacks the reading-state flags too, and receives the longest list
                    // of columns.
                    case 1:
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isInMyPlan INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPrime INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN contentType TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subtitle TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN favorites INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN free INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN reading INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN hasRead INTEGER DEFAULT 0");
                        // isDeliveredToServer starts at 1 here, unlike the 0 of the other flags.
                        // Rows from version 1 therefore count as delivered and never appear in
                        // getAllUnDeliveredBooks.
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isDeliveredToServer INTEGER DEFAULT 1");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN narrator TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN audioTotalPercent INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isUserBook INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN readPosition REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN percentSpain TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastIndex INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN lastReadTime TEXT DEFAULT '0'");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isGetSyncFromServer INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isPlusMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN isSubMode INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE myBooks ADD COLUMN subscriptionBookState INTEGER DEFAULT 0");
                        break;
                }
            } catch (Exception e) {
                // The error is only printed. onUpgrade returns normally, and the helper goes on
                // with whatever columns were added.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns str into a SQL string literal for the methods that build WHERE text by concatenation.
     * Single quotes are doubled, so it's becomes 'it''s'. Double quotes are doubled too, so a"b
     * becomes 'a""b'. Both null and the literal text "null" become the empty literal ''.
     */
    public final String quoteSqlValue(String str) {
        if (str == null || str.equals("null"))
            return "''";
        String value = str;
        value = value.replace("'", "''");
        value = value.replace("\"", "\"\"");
        return "'" + value + "'";
    }

    /**
     * Writes pk, which filBook exposes as fdpp, on the row whose bookId equals the argument named
     * fileName.
     */
    public boolean updatePass(String fileName, String pass) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("pk", pass);
        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }

    }

    /**
     * Sets isUserBook on rows matched by bookId. Since it is a bind argument, a null bookId makes
     * the update throw instead of matching nothing.
     */
    public boolean updateBookGotten(String bookId, int isUserBook) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("isUserBook", isUserBook);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{bookId}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }

    }

    /**
     * The email argument is bound as the bookId. An empty value is replaced by "-1" before
     * binding, so it is matched as "-1".
     */
    public boolean updateDeliveryStatus(String email, boolean isDelivered) {
        if (email.equals("")) email = "-1";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isDeliveredToServer", isDelivered ? 1 : 0);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{email}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }

    }


    /**
     * Unlike updateDeliveryStatus, an empty value is bound as is. The email argument is matched
     * against bookId.
     */
    public boolean updateFavorites(String email, boolean isFavorites) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorites", isFavorites ? 1 : 0);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{email}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Same substitution of "-1" for an empty id as updateDeliveryStatus, applied to the
     * isGetSyncFromServer flag.
     */
    public boolean updateGetSyncStatus(String email, boolean isGetSyncFromServer) {
        if (email.equals("")) email = "-1";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isGetSyncFromServer", isGetSyncFromServer ? 1 : 0);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{email}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Writes both reading flags together and stamps lastReadTime in the same update, so passing
     * (true, false) also clears hasRead. The email argument is matched against bookId.
     */
    public boolean updateReadBookStatus(String email, boolean isReading, boolean isHasRead) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("reading", isReading ? 1 : 0);
        contentValues.put("hasRead", isHasRead ? 1 : 0);
        contentValues.put("lastReadTime", StaticMethods.getCurrentTime());

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{email}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Sets isPlusMode on rows whose bookId equals the email argument. That flag feeds
     * getAllPlusBook and the access test of the audio, podcast and video queries.
     */
    public boolean updateIsPlusMode(String email, boolean isPlusMode) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isPlusMode", isPlusMode ? 1 : 0);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId =? ", new String[]{email}) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Stores rapsKey in the raps column of the row whose bookId equals the argument named
     * fileName.
     */
    public boolean updateRaps(String fileName, String rapsKey) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("raps", rapsKey);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Stores crc as text, matched on bookId. filBook reads it with getLong, and SQLite gives 0 for
     * text that is not a number.
     */
    public boolean updateCrc(String fileName, String crc) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("crc", crc);

        if (sqLiteDatabase.update("myBooks", contentValues, "bookId = " + quoteSqlValue(fileName), null) > 0) {
            sqLiteDatabase.close();
            return true;
        } else {
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * Returns false only when the query finds no row with this fileName. Any match, or more than
     * one, returns true.
     */
    public Boolean isInList(String fileName) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where fileName=" + quoteSqlValue(fileName), null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

    /**
     * Checks for any row with this bookId, user book or not. String.valueOf makes a null id the
     * text "null". The finally block closes the database even if the query throws.
     */
    public Boolean isInListBookId(String bookId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = ?", new String[]{String.valueOf(bookId)});
            int size = cursor.getCount();
            cursor.close();
            return size != 0;
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * Same check as isInListBookId, further restricted to rows with isUserBook = 1.
     */
    public Boolean isInListBookId2(String bookId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = ?  and isUserBook = 1 ", new String[]{String.valueOf(bookId)});
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

    /**
     * Loads the row with this fileName into a new HoldBook. If several rows match, each is copied
     * over the same object in turn and the last one wins. If none match, the fresh HoldBook is
     * returned unchanged, never null.
     */
    public HoldBook getBook(String fileName) {
        HoldBook holdBook = new HoldBook();

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where fileName=" + quoteSqlValue(fileName), null);

        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                filBook(cursor, holdBook);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return holdBook;
    }

    /**
     * Same as getBook, but matched on a bound bookId, so several rows for one id again leave the
     * last row's values.
     */
    public HoldBook getBookWithID(String bookId) {
        HoldBook holdBook = new HoldBook();

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = ?",
                new String[]{String.valueOf(bookId)});

        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                filBook(cursor, holdBook);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        sqLiteDatabase.close();
        return holdBook;
    }

    /**
     * Reads only the favorites column of the first matching row. It returns true when that value
     * is exactly 1, and false when no row matches.
     */
    public Boolean isFavorite(String bookId) {
        boolean isFavorite = false;

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT favorites FROM myBooks  where bookId = " + quoteSqlValue(bookId), null);

        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getInt(0) == 1) {
                isFavorite = true;
            }
        } else {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        }

        cursor.close();
        sqLiteDatabase.close();
        return isFavorite;
    }

    /**
     * Uses the book's own kind, from isReadingFormat(), to decide which other planned books give
     * up their prime flag.
     */
    public void setPrime(HoldBook holdBook) {
        refreshBookPlanState(holdBook.bookId, holdBook.isReadingFormat());
    }

    // Clears the prime flag of the planned books of the same kind, then marks the given book as prime and in plan
    public final void refreshBookPlanState(String bookId, boolean isReadingFormat) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Candidates are user books that are both in plan and prime. All columns are selected
        // because filBook, which this loop uses, reads every one of them.
        Cursor cursor = sqLiteDatabase.query("myBooks", null, "isUserBook = 1  AND isInMyPlan = 1 AND isPrime = 1",
                null, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook holdBook = new HoldBook();
                filBook(cursor, holdBook);
                // The target row itself is left alone, so its product is never deleted here.
                if (holdBook.bookId != null && holdBook.bookId.equals(bookId)) continue;
                // Same kind: with isReadingFormat true, another row whose isReadingFormat() is
                // true loses its prime flag and has deleteProduct called; with false, a row whose
                // isReadingFormat() is false does.
                if (holdBook.isReadingFormat() == isReadingFormat) {
                    setPrimeFlag(holdBook.bookId, false);
                    holdBook.deleteProduct();
                } else if (holdBook.isSoundFormat() == !isReadingFormat) {
                    setPrimeFlag(holdBook.bookId, false);
                    holdBook.deleteProduct();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        sqLiteDatabase.close();
        // These two flags are written only after the loop. The loop skips bookId itself, so its
        // content is kept, and these lines make the given book always end prime and in plan.
        setPrimeFlag(bookId, true);
        setInMyPlanFlag(bookId, true);
    }

    /**
     * Sets isInMyPlan on rows matched by bookId. Nothing is returned, so zero matches go
     * unnoticed.
     */
    public final void setInMyPlanFlag(String bookId, boolean isInPlan) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isInMyPlan", isInPlan ? 1 : 0);
        sqLiteDatabase.update("myBooks", values, "bookId = " + quoteSqlValue(bookId), null);
        sqLiteDatabase.close();
    }

    /**
     * Same pattern as setInMyPlanFlag, applied to isPrime.
     */
    public final void setPrimeFlag(String bookId, boolean isPrime) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPrime", isPrime ? 1 : 0);
        sqLiteDatabase.update("myBooks", values, "bookId = " + quoteSqlValue(bookId), null);
        sqLiteDatabase.close();
    }

    /**
     * Planned user books, with paging from buildLimitClause. There is no ORDER BY, so row order is
     * not fixed by the query.
     */
    public ArrayList<HoldBook> getAllSubscriptionBooks(@Nullable Integer page) {

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query("myBooks", null, "isUserBook = 1  AND isInMyPlan = 1",
                null, null, null, null, buildLimitClause(page)
        );
        ArrayList<HoldBook> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                HoldBook holdBook = new HoldBook();
                filBook(cursor, holdBook);
                list.add(holdBook);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same condition as getAllSubscriptionBooks, without paging.
     */
    public long getAllSubscriptionBooksCount() {
        return this.countBooksWhere("isUserBook = 1  AND isInMyPlan = 1");
    }

    /**
     * Overwrites the row or rows with this bookId from holdBook and forces isUserBook to 1. crc,
     * sampleCrc, pk, raps, audioTotalPercent, lastReadTime, isGetSyncFromServer and
     * subscriptionBookState are left out of the values, so their stored values remain. Zero
     * matches are not reported and no row is inserted.
     */
    public void updateBook(HoldBook holdBook) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", holdBook.bookName);
        contentValues.put("subtitle", holdBook.subtitle);
        contentValues.put("author", holdBook.author);
        contentValues.put("narrator", holdBook.narrator);
        contentValues.put("image", holdBook.getCover());
        contentValues.put("publisher", holdBook.publisher);
        contentValues.put("price", holdBook.price);
        contentValues.put("bookId", holdBook.bookId);
        contentValues.put("path", holdBook.path);
        contentValues.put("fileName", holdBook.getFileName());
        contentValues.put("RTL", holdBook.RTL ? 1 : 0);
        contentValues.put("favorites", holdBook.favorite ? 1 : 0);
        contentValues.put("reading", holdBook.reading ? 1 : 0);
        contentValues.put("hasRead", holdBook.hasRead ? 1 : 0);
        contentValues.put("isDeliveredToServer", holdBook.isDeliveredToServer ? 1 : 0);
        contentValues.put("bought", holdBook.bought ? 1 : 0);
        contentValues.put("free", holdBook.free ? 1 : 0);

        contentValues.put("isPlusMode", holdBook.isPlusMode ? 1 : 0);
        contentValues.put("isSubMode", holdBook.isSubMode() ? 1 : 0);
        contentValues.put("isInMyPlan", holdBook.isInMyPlan() ? 1 : 0);
        contentValues.put("isPrime", holdBook.isPrime() ? 1 : 0);
        contentValues.put("isUserBook", 1);
        contentValues.put("format", holdBook.format);
        contentValues.put("contentType", holdBook.contentType);
        contentValues.put("lastModify", holdBook.getLastModify());
        contentValues.put("readPercentage", holdBook.readPercentage);
        contentValues.put("percentSpain", holdBook.percentSpain);
        contentValues.put("readPosition", holdBook.readPosition);
        contentValues.put("lastIndex", holdBook.lastIndex);

        try {
            // bookId is also among the values, so the matched column is rewritten with the same
            // value it was matched on.
            sqLiteDatabase.update("myBooks", contentValues, "bookId= ?", new String[]{String.valueOf(holdBook.bookId)});
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * The argument named oldFileName is matched against the bookId column. The row gets the new
     * fileName and is marked as a user book.
     */
    public void updateFileName(String oldFileName, String fileName) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues;
        try {
            contentValues = new ContentValues();
            contentValues.put("fileName", fileName);
            contentValues.put("isUserBook", 1);

            sqLiteDatabase.update("myBooks", contentValues, "bookId = ?", new String[]{String.valueOf(oldFileName)});
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * Returns true when a row with this bookId has isGetSyncFromServer = 1, and false when none
     * does.
     */
    public Boolean isGetSyncFromServerCompleted(String bookId) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = " + quoteSqlValue(bookId) + " AND isGetSyncFromServer = 1", null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

    /**
     * Runs the same query and returns the same result as isGetSyncFromServerCompleted.
     */
    public Boolean checkIsGetSyncFromServer(String bookId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = " + quoteSqlValue(bookId) + " AND isGetSyncFromServer = 1", null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

    /**
     * Returns true when a row with this bookId has hasRead = 1.
     */
    public Boolean isHasReadBook(String bookId) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = " + quoteSqlValue(bookId) + " AND hasRead = 1", null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

    /**
     * Returns true when a row with this bookId has reading = 1, the flag set by
     * updateReadBookStatus.
     */
    public Boolean isReadingBook(String bookId) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM myBooks  where bookId = " + quoteSqlValue(bookId) + " AND reading = 1 ", null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            sqLiteDatabase.close();
            return true;
        }
    }

}
