/*
 * Keeps a table of recently played audio, one row per book id when rows come from insertAudio: it
 * copies a MediaTrack's fields into ContentValues, then updates the book's row if isInList finds
 * one and inserts a new row otherwise. getLastTrack reads a book's row back into a MediaTrack
 * through readTrack. getInstance hands out one shared helper that owns a single
 * AudioPlayerDBHelper. Each operation fetches the writable database into the shared database
 * field, and cursors end in closeCursor, whose afterOperation hook does nothing, so the database
 * stays open between calls.
 */
package fennodor.bookModule.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fennodor.bookModule.helper.CoreMediaContentHelper;
import fennodor.bookModule.model.MediaTrack;

public class RecentPlayTableHelper {

    public static RecentPlayTableHelper instance;
    public final static String ID = "_id";
    public final static String TABLE_NAME = "RecentPlay";
    public Context context;
    public static final String BOOK_ID = "bookId";
    public static final String IS_SAMPLE = "isSample";
    public static final String BOOK_NAME = "bookName";
    public static final String TRACK_NAME = "partName";
    public static final String TRACK_ID = "partID";
    public static final String DURATION = "duration";
    public static final String NOTE = "note";
    public static final String FILE_URL = "fileUrl";
    public static final String PATH = "path";
    public static final String UNIQUE_TRACK_ID = "uniquePartId";
    public static final String UNIQUE_TRACK_NAME = "uniquePartName";
    public static final String SECTION_NUMBER = "sectionNumber";
    public static final String IS_READING = "isReading";
    public static final String IS_FAVORITE = "isFavorite";
    public static final String AUDIO_PROGRESS_SEC = "audioProgressSec";
    public static final String AUDIO_PROGRESS = "audioProgress";
    public static final String FILE_DESCRIPTION = "FileDescription";
    public static final String LAST_PLAY_TIME = "lastPlayTime";
    public static final String INDEX = "indexKey";
    public static final String CRC = "crc";
    public static final String BOOK_IMAGE = "bookImage";


    public AudioPlayerDBHelper dbHelper = null;
    public SQLiteDatabase database;

    public RecentPlayTableHelper(Context context) {
        this.context = context;
        dbHelper = new AudioPlayerDBHelper(this.context);
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers. Only the Context
     * passed on the first call is kept; later arguments are ignored.
     */
    public static synchronized RecentPlayTableHelper getInstance(Context context) {
        if (null == instance) {
            instance = new RecentPlayTableHelper(context);
        }
        return instance;
    }

    // The database is intentionally left open after each operation.
    public final void afterOperation() {
    }

    /**
     * Accepts a null cursor, then runs the afterOperation hook so that reads end the same way
     * writes do.
     */
    public final void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
        afterOperation();
    }

    /**
     * Copies every column of the cursor's current row into track. Flags count as true only when
     * stored as 1, matching insertAudio's 1/0 writes. Two columns are named by string literals
     * rather than constants, and getColumnIndex returns -1 for a column absent from the result.
     */
    public final void readTrack(Cursor cursor, MediaTrack track) {

        track.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        track.setBookId(cursor.getString(cursor.getColumnIndex(BOOK_ID)));
        track.setBookName(cursor.getString(cursor.getColumnIndex(BOOK_NAME)));
        track.setTrackName(cursor.getString(cursor.getColumnIndex(TRACK_NAME)));
        track.setTrackId(cursor.getString(cursor.getColumnIndex(TRACK_ID)));
        track.setFileUrl(cursor.getString(cursor.getColumnIndex(FILE_URL)));
        track.setNote(cursor.getString(cursor.getColumnIndex(NOTE)));
        track.setPath(cursor.getString(cursor.getColumnIndex(PATH)));
        track.setDuration(cursor.getString(cursor.getColumnIndex(DURATION)));
        track.setFileDescription(cursor.getString(cursor.getColumnIndex(FILE_DESCRIPTION)));
        track.setFavorite(cursor.getInt(cursor.getColumnIndex(IS_FAVORITE)) == 1);
        track.setReading(cursor.getInt(cursor.getColumnIndex(IS_READING)) == 1);
        track.setSample(cursor.getInt(cursor.getColumnIndex(IS_SAMPLE)) == 1);
        track.setAudioProgress(cursor.getFloat(cursor.getColumnIndex(AUDIO_PROGRESS)));
        track.setAudioProgressSec(cursor.getInt(cursor.getColumnIndex(AUDIO_PROGRESS_SEC)));
        track.setCrc(cursor.getLong(cursor.getColumnIndex(CRC)));
        track.setUniqId(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_ID)));
        track.setUniqName(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_NAME)));
        track.setSectionNumber(cursor.getString(cursor.getColumnIndex(SECTION_NUMBER)));
        track.setBookImage(cursor.getString(cursor.getColumnIndex(BOOK_IMAGE)));
        track.setIndex(cursor.getInt(cursor.getColumnIndex(INDEX)));
        track.setFileSize(cursor.getLong(cursor.getColumnIndex("track_size")));
        track.setUseInSub(cursor.getInt(cursor.getColumnIndex("isUseInSub")) == 1);
    }

    /**
     * Returns a fresh MediaTrack with default fields when no row matches. If several rows share
     * the book id, the loop overwrites the same object, so the last row read wins.
     */
    public MediaTrack getLastTrack(String bookID) {

        MediaTrack track = new MediaTrack();
        String query = "SELECT * FROM " + TABLE_NAME + "  " + "where " +
                BOOK_ID + " = ?";
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bookID)});
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                readTrack(cursor, track);
            }
        }
        closeCursor(cursor);
        return track;
    }

    /**
     * Only the row count matters. Any row with the track's book id makes the answer true.
     */
    public Boolean isInList(MediaTrack track) {
        String query = "SELECT * FROM " + TABLE_NAME + "  " + "where " +
                BOOK_ID + "= ?";
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(track.getBookId())});
        if (cursor != null && cursor.getCount() == 0) {
            closeCursor(cursor);
            return false;
        }
        closeCursor(cursor);
        return true;
    }

    /**
     * Upsert keyed by book id. The index argument is stored in INDEX, and the saved row always
     * reflects the most recently saved track of that book.
     */
    public void insertAudio(MediaTrack track, int index) {
        try {
            database = dbHelper.getWritableDatabase();
            if (null != track) {
                try {

                    ContentValues values = new ContentValues();
                    values.put(INDEX, index);
                    values.put(BOOK_ID, track.getBookId());
                    values.put(BOOK_NAME, track.getBookName());
                    values.put(TRACK_NAME, track.getTrackName());
                    values.put(BOOK_IMAGE, track.getBookImage());
                    values.put(FILE_URL, track.getFileUrl());
                    values.put(TRACK_ID, track.getTrackId());
                    values.put(NOTE, track.getNote());
                    values.put(CRC, track.getCrc());
                    values.put("track_size", track.getFileSize());
                    values.put(UNIQUE_TRACK_ID, track.getUniqId());
                    values.put(UNIQUE_TRACK_NAME, track.getUniqName());
                    values.put(DURATION, track.getDuration());
                    values.put(FILE_DESCRIPTION, track.getFileDescription());
                    values.put(SECTION_NUMBER, track.getSectionNumber());
                    // The path is not taken from the track. It is rebuilt from the book id and
                    // track id each time.
                    values.put(PATH, CoreMediaContentHelper.Companion.getAudioFilePath(track.getBookId(), track.getTrackId())); //Save filePath
                    // String concatenation stores the float as text, for example 0.25f becomes
                    // "0.25". readTrack reads it back with getFloat.
                    values.put(AUDIO_PROGRESS, "" + track.getAudioProgress()); //put progress float
                    values.put(AUDIO_PROGRESS_SEC, "" + track.getAudioProgressSec()); //in seconds
                    // Wall-clock milliseconds at save time, so every update refreshes it.
                    values.put(LAST_PLAY_TIME, "" + System.currentTimeMillis()); //in milliseconds

                    values.put(IS_FAVORITE, track.isFavorite() ? 1 : 0);
                    values.put(IS_READING, track.isReading() ? 1 : 0);
                    values.put(IS_SAMPLE, track.isSample() ? 1 : 0);
                    values.put("isUseInSub", track.isUseInSub() ? 1 : 0);

                    // isInList fetches the same helper's database again. Since nothing is closed
                    // in between, the database used below remains open.
                    Boolean inListB = isInList(track);

                    if (inListB) {
                        // Rewrites every column of each row with this book id, including INDEX and
                        // the track id, so a book never gains a second row here.
                        database.update(TABLE_NAME, values, BOOK_ID + "= ?",
                                new String[]{String.valueOf(track.getBookId())});
                    } else {
                        //--- insert on table RecentPlay
                        database.insert(TABLE_NAME, null, values);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        afterOperation();
    }

    public void deleteItem(String trackId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.delete(TABLE_NAME, "?=" + TRACK_ID, new String[]{String.valueOf(trackId)});
        } finally {
            afterOperation();
        }
    }

    /**
     * A null where clause deletes every row but keeps the table itself.
     */
    public void deleteTable() {
        try {
            database = dbHelper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
            afterOperation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
