/*
 * Opens and versions the AudioPlayer.db SQLite database holding three audio tables: RecentPlay,
 * CoreBookPlay and DownloadQueueTable. A fresh install runs onCreate, which builds all three
 * tables with every current column from the static create SQL strings. Older installs reach the
 * same columns through the ALTER TABLE steps in onUpgrade. getDB takes the writable database from
 * SQLiteOpenHelper and then calls openDataBase, which replaces the database field with a handle
 * opened at dbPath. close shuts the field's handle before the helper's own.
 */
package fennodor.bookModule.databases;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class AudioPlayerDBHelper extends SQLiteOpenHelper {
    //region Constants & Fields
    private static final String DATABASE_NAME = "AudioPlayer.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions, so any
     * column added to a create SQL string needs a matching ALTER in every branch there.
     */
    private static final int DATABASE_VERSION = 4;
    public String dbPath = "";
    public SQLiteDatabase database;
    /**
     * Column name shared by all three tables' create SQL and by the upgrade ALTER statements.
     */
    public static final String IS_USE_IN_SUB = "isUseInSub";

    //endregion

    public AudioPlayerDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


    /**
     * Deletes the database file by name without closing open handles; returns true whenever the
     * file existed, whatever File.delete reports.
     */
    public static boolean deleteDatabaseExisted(Context context) {
        File dbfile = context.getDatabasePath(DATABASE_NAME);
        if (dbfile.exists()) {
            dbfile.delete();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * The database field ends up holding the handle from openDataBase; if that open throws, the
     * exception is printed and the field keeps the handle from getWritableDatabase.
     */
    public SQLiteDatabase getDB() {
        database = this.getWritableDatabase();
        openDataBase();
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failing CREATE is printed and swallowed, so the helper still records the new version
        // without that table.
        try {
            db.execSQL(createRecentPlayTableSql());
            db.execSQL(createCoreBookPlayTableSql());
            db.execSQL(createDownloadQueueTableSql());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one branch runs, so each branch applies every change from its starting version up
        // to 4. Starting from 3 adds only isUseInSub. Starting from 2 also adds
        // RecentPlay.track_size and CoreBookPlay.downloadUrl. Starting from 1 also adds
        // FileDescription to CoreBookPlay and RecentPlay.
        if (newVersion > oldVersion) {
            // Each ALTER runs on its own, so one that fails (e.g. on a column that is already
            // there) does not keep the remaining columns from being added.
            if (oldVersion == 3) {
                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE DownloadQueueTable " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
            } else if (oldVersion == 2) {
                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE DownloadQueueTable " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");


                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN track_size LONG DEFAULT 0");

                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN downloadUrl TEXT DEFAULT ''");
            } else if (oldVersion == 1) {
                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");
                execIgnoringError(db, "ALTER TABLE DownloadQueueTable " +
                        "ADD COLUMN " + IS_USE_IN_SUB + " INTEGER DEFAULT 0");

                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN downloadUrl TEXT DEFAULT ''");

                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN track_size LONG DEFAULT 0");


                execIgnoringError(db, "ALTER TABLE CoreBookPlay " +
                        "ADD COLUMN FileDescription TEXT DEFAULT ''");

                execIgnoringError(db, "ALTER TABLE RecentPlay " +
                        "ADD COLUMN FileDescription TEXT DEFAULT ''");
            }
        }
    }

    /**
     * Runs one statement and prints any SQLException instead of throwing, so onUpgrade continues
     * and the version is still raised.
     */
    private static void execIgnoringError(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dbPath read-write and stores the handle in database; any failure, including a path
     * that cannot be opened, is caught and printed here.
     */
    public void openDataBase() throws SQLException {
        try {
            String path = dbPath;
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //region create tables
    public static String createDownloadQueueTableSql() {
        // DownloadQueueTable uses AUTOINCREMENT ids, unlike the plain INTEGER PRIMARY KEY of the
        // other two tables; every column is NOT NULL, so inserts must supply isUseInSub.
        String query = "";
        query += "CREATE TABLE DownloadQueueTable (";
        query += "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,";
        query += "bookName TEXT NOT NULL,";
        query += "bookId TEXT NOT NULL,";
        query += "partName TEXT NOT NULL,";
        query += "uniquePartId TEXT NOT NULL,";
        query += "uniquePartName TEXT NOT NULL,";
        query += IS_USE_IN_SUB + " INTEGER NOT NULL,";
        query += "partID TEXT NOT NULL";
        query += ");";
        return query;
    }

    /**
     * This column order applies only to new installs; upgraded databases get isUseInSub,
     * downloadUrl and FileDescription appended by onUpgrade with defaults. downloadUrl is the only
     * column here without NOT NULL.
     */
    public static String createCoreBookPlayTableSql() {
        String query = "";
        query += "CREATE TABLE CoreBookPlay (";
        query += "_id INTEGER NOT NULL PRIMARY KEY,";
        query += "bookName TEXT NOT NULL,";
        query += "indexKey INTEGER NOT NULL,";
        query += "bookId TEXT NOT NULL,";
        query += "partName TEXT NOT NULL,";
        query += "partID TEXT NOT NULL,";
        query += "uniquePartId TEXT NOT NULL,";
        query += "track_size LONG NOT NULL,";
        query += "uniquePartName TEXT NOT NULL,";
        query += "fileUrl TEXT NOT NULL,";
        query += "note TEXT NOT NULL,";
        query += "duration TEXT NOT NULL,";
        query += "FileDescription TEXT NOT NULL,";
        query += "path TEXT NOT NULL,";
        query += "crc TEXT NOT NULL,";
        query += "audioProgress TEXT NOT NULL,";
        query += "audioProgressSec INTEGER NOT NULL,";
        query += "lastPlayTime TEXT NOT NULL,";
        query += "sectionNumber TEXT NOT NULL,";
        query += "isReading INTEGER NOT NULL,";
        query += "isSample INTEGER NOT NULL,";
        query += "downloadUrl TEXT,";
        query += IS_USE_IN_SUB + " INTEGER NOT NULL,";
        query += "bookImage TEXT NOT NULL,";
        query += "isFavorite INTEGER NOT NULL";
        query += ");";
        return query;
    }

    /**
     * Every column is NOT NULL; track_size and FileDescription reach older databases through
     * onUpgrade.
     */
    public static String createRecentPlayTableSql() {
        String query = "";
        query += "CREATE TABLE RecentPlay (";
        query += "_id INTEGER NOT NULL PRIMARY KEY,";
        query += "bookName TEXT NOT NULL,";
        query += "bookId TEXT NOT NULL,";
        query += "partName TEXT NOT NULL,";
        query += "partID TEXT NOT NULL,";
        query += "fileUrl TEXT NOT NULL,";
        query += "note TEXT NOT NULL,";
        query += "duration TEXT NOT NULL,";
        query += "FileDescription TEXT NOT NULL,";
        query += "path TEXT NOT NULL,";
        query += "crc TEXT NOT NULL,";
        query += "uniquePartId TEXT NOT NULL,";
        query += "uniquePartName TEXT NOT NULL,";
        query += "audioProgress TEXT NOT NULL,";
        query += "audioProgressSec INTEGER NOT NULL,";
        query += "track_size LONG NOT NULL,";
        query += "lastPlayTime TEXT NOT NULL,";
        query += "sectionNumber TEXT NOT NULL,";
        query += "isReading INTEGER NOT NULL,";
        query += "indexKey INTEGER NOT NULL,";
        query += "isSample INTEGER NOT NULL,";
        query += IS_USE_IN_SUB + " INTEGER NOT NULL,";
        query += "bookImage TEXT NOT NULL,";
        query += "isFavorite INTEGER NOT NULL";
        query += ");";
        return query;
    }
//endregion

}
