/*
 * Stores reading-study sessions in a separate SQLite file. addStudy appends a row with a book id,
 * start and end times, start and end percentages and a sample flag, and the read methods turn rows
 * back into StudyState objects through readState. Rows are not unique per book, so
 * getAllStudyOfBook returns a list and updateStudy rewrites every row of a book. In the normal
 * path, each read or write method opens the database through the SQLiteOpenHelper and closes it
 * before returning.
 */
package fennodor.bookModule.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fennodor.bookModule.model.StudyState;

import java.io.File;
import java.util.ArrayList;

public class StudySQLiteHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    public static String tableName = "myStudy";
    public static String bookIdColumn = "bookId";
    public static String startDateColumn = "startDate";
    public static String endDateColumn = "endDate";
    public static String startPercentageColumn = "startPercentage";
    public static String endPercentageColumn = "endPercentage";
    public static String isSampleColumn = "isSample";

    public StudySQLiteHelper(Context context) {
        // Database file name and schema version 1. onCreate runs only when the file does not yet
        // exist, and onUpgrade is empty, so raising the version leaves an existing table
        // unchanged.
        super(context, "studyDB.db", null, 1);

    }

    /**
     * Returns true whenever the file existed before the delete call, and false when there was
     * nothing to delete.
     */
    public static boolean deleteDatabaseExisted(Context context) {
        File myDBPath = context.getDatabasePath("studyDB.db");
        if (myDBPath.exists()) {
            myDBPath.delete();
            return true;
        }
        return false;
    }

    /**
     * Fills and returns the same object it was given. The sample flag counts as true only when
     * stored as 1.
     */
    public final StudyState readState(Cursor cursor, StudyState state) {
        state.setBookId(cursor.getString(cursor.getColumnIndex(bookIdColumn)));
        state.setStartDate(cursor.getLong(cursor.getColumnIndex(startDateColumn)));
        state.setEndDate(cursor.getLong(cursor.getColumnIndex(endDateColumn)));
        state.setStartPercentage(cursor.getFloat(cursor.getColumnIndex(startPercentageColumn)));
        state.setEndPercentage(cursor.getFloat(cursor.getColumnIndex(endPercentageColumn)));
        state.setSample(cursor.getInt(cursor.getColumnIndex(isSampleColumn)) == 1);

        return state;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement ID is the only unique key. bookId has no constraint, so repeated
        // addStudy calls for one book create separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + bookIdColumn + " TEXT," + startDateColumn + " TEXT," + endDateColumn
                + " TEXT," + startPercentageColumn + " INTEGER," + isSampleColumn + " INTEGER," + endPercentageColumn + " INTEGER);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Always inserts a new row and never checks isInList. Returns true once insert has been
     * called, and false if an exception is thrown.
     */
    public boolean addStudy(StudyState state) {
        try {
            database = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(bookIdColumn, state.getBookId());
            values.put(startDateColumn, state.getStartDate());
            values.put(endDateColumn, state.getEndDate());
            values.put(startPercentageColumn, state.getStartPercentage());
            values.put(endPercentageColumn, state.getEndPercentage());
            values.put(isSampleColumn, state.isSample() ? 1 : 0);

            database.insert(tableName, null, values);
            return true;

        } catch (Exception e) {
            database.close();
            return false;
        } finally {
            database.close();
        }
    }

    /**
     * The context argument is not used. The delete statement clears all rows but keeps the table.
     */
    public void deleteAllRecord(Context context) {
        try {
            database = getWritableDatabase();
            database.execSQL("delete from " + tableName);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when the table has no rows. With no ORDER BY, the order is whatever
     * SQLite returns.
     */
    public ArrayList<StudyState> getAllStudy() {

        String query = "SELECT * FROM " + tableName;

        database = getReadableDatabase();

        Cursor cursor = database.rawQuery(query, null);

        ArrayList<StudyState> allDate = new ArrayList<>();
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                StudyState state = new StudyState();
                state = readState(cursor, state);
                allDate.add(state);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return allDate;
    }

    /**
     * The book id is bound as a query argument rather than concatenated into the SQL.
     */
    public ArrayList<StudyState> getAllStudyOfBook(String bookId) {

        String query = "SELECT * FROM " + tableName +
                "  " + "where " +
                bookIdColumn + "=?";

        database = getReadableDatabase();

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bookId)});

        ArrayList<StudyState> allDate = new ArrayList<>();
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                StudyState state = new StudyState();
                state = readState(cursor, state);
                allDate.add(state);
            }
        }
        if (cursor != null)
            cursor.close();
        database.close();
        return allDate;
    }

    /**
     * Sets every row of the book to the same values; for example, two stored sessions end up
     * identical. Returns true when at least one row changed, and false when the book has no row,
     * in which case addStudy is the way to create one.
     */
    public boolean updateStudy(StudyState state) {
        database = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(bookIdColumn, state.getBookId());
        values.put(startDateColumn, state.getStartDate());
        values.put(endDateColumn, state.getEndDate());
        values.put(startPercentageColumn, state.getStartPercentage());
        values.put(endPercentageColumn, state.getEndPercentage());
        values.put(isSampleColumn, state.isSample() ? 1 : 0);

        int row = database.update(tableName, values, (bookIdColumn + "=?"),
                new String[]{String.valueOf(state.getBookId())});
        if (row > 0) {
            database.close();
            return true;
        }
        database.close();
        return false;
    }

    /**
     * Runs the same query as getAllStudyOfBook, but only whether the cursor has zero rows decides
     * the result.
     */
    public Boolean isInList(String bookId) {
        String query = "SELECT * FROM " + tableName +
                "  " + "where " +
                bookIdColumn + "=?";
        database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bookId)});
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            database.close();
            return false;
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return true;
    }

}
