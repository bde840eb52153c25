/*
 * SQLite store in fcmqueue.db for the push hashes of opened notifications that still await an
 * APPOPEN report. addData inserts a hash once, getAllData returns every hash in table order, and
 * deleteRow removes a hash after the server confirms it. Each of these methods opens the database
 * into the shared database field and closes it before returning, so no connection is held between
 * calls.
 */
package fennodor.main.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FCMOpenQueueHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    /**
     * These names are concatenated into every SQL string here, so changing one changes both the
     * schema from onCreate and every query.
     */
    public static String tableName = "myBooks";
    public static String hashColumn = "pushHash";
    public static String timeColumn = "openTime";
    /**
     * Set by each public method; isHashQueued reads it without opening it, so it works only while
     * addData holds it open.
     */
    public SQLiteDatabase database;

    public FCMOpenQueueHelper(Context context) {
        super(context, "fcmqueue.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The AUTOINCREMENT ID keeps insertion order; the openTime column is never written by this
        // class.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + hashColumn + " TEXT,"
                + timeColumn + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * Returns false only when the cursor exists and has no rows; any match, or a null cursor,
     * counts as queued.
     */
    public final Boolean isHashQueued(String pushHash) {
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + "  where " + hashColumn + " = ?",
                new String[]{String.valueOf(pushHash)});
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            return false;
        }
        if (cursor != null) cursor.close();
        return true;
    }

    public boolean addData(String pushHash) {
        boolean success = false;
        try {
            database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(hashColumn, pushHash);

            // The duplicate check keeps one row per hash, so a notification tapped twice before a
            // flush is queued once.
            if (!isHashQueued(pushHash)) {
                database.insert(tableName, null, contentValues);
            }
            // success is true even when the hash was already present and nothing was inserted.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
        } finally {
            database.close();
        }

        return success;
    }

    /**
     * Builds an SQL string literal by doubling single and double quotes; null or the text "null"
     * becomes ''. For example, O'Neil becomes 'O''Neil'.
     */
    public final String quoteValue(String value) {
        if (value == null || value.equals("null")) {
            return "''";
        }

        return "'" + value.replace("'", "''").replace("\"", "\"\"") + "'";
    }

    public boolean deleteRow(String where) {
        boolean flag = false;
        database = this.getWritableDatabase();

        // delete returns the number of rows removed, and any positive count counts as success.
        if (database.delete(tableName, hashColumn + "=" + quoteValue(where), null) > 0) {
            flag = true;
        }
        database.close();
        return flag;
    }

    public ArrayList<String> getAllData() {
        database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);
        ArrayList<String> myBooksId = new ArrayList<>();
        // An empty table gives an empty list, which flushOpenQueue treats as nothing to send.
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                String valueId = cursor.getString(cursor.getColumnIndex(hashColumn));
                myBooksId.add(valueId);
            }
        }
        if (cursor != null) cursor.close();
        database.close();
        return myBooksId;
    }
}
