/*
 * Stores and reads per-track rows of the CoreBookPlay table, turning each row into a MediaTrack
 * and back. Read methods build a query, pass each cursor row to fillTrack, and close the cursor
 * with closeCursor. Write methods fill ContentValues from a MediaTrack and then call
 * onWriteComplete. Every method reopens the database through the shared dbHelper and stores the
 * handle in the database field, so all calls on one instance share that field. Rows are found by
 * book id plus track id, by unique track id, or by part of a track name, and flags are stored as 1
 * or 0.
 */
package fennodor.bookModule.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fennodor.bookModule.helper.CoreMediaContentHelper;
import fennodor.bookModule.model.MediaTrack;

import java.util.ArrayList;

public class CoreBookTableHelper {
    /**
     * The column names below serve as ContentValues keys on write and as getColumnIndex lookups in
     * fillTrack, so renaming one changes the schema this class expects on both paths.
     */
    public static final String TABLE_NAME = "CoreBookPlay";
    public static final String ID = "_id";
    public static final String BOOK_ID = "bookId";
    public static final String INDEX = "indexKey";
    public static final String TRACK_ID = "partID";
    public static final String TRACK_NAME = "partName";
    public static final String UNIQUE_TRACK_NAME = "uniquePartName";
    public static final String UNIQUE_TRACK_ID = "uniquePartId";
    public static final String AUTHOUR = "author";
    public static final String FILE_URL = "fileUrl";
    public static final String PATH = "path";
    public static final String BOOK_NAME = "bookName";
    public static final String NARRATOR = "narrator";
    public static final String IS_FAVORITE = "isFavorite";
    public static final String NOTE = "note";
    public static final String CRC = "crc";
    public static final String DURATION = "duration";
    public static final String FILE_DESCRIPTION = "FileDescription";
    public static final String SECTION_NUMBER = "sectionNumber";
    public static final String LAST_PLAY_TIME = "lastPlayTime";
    public static final String TRACK_SIZE = "track_size";
    public static final String BOOK_IMAGE = "bookImage";
    public static final String IS_SAMPLE = "isSample";
    public static final String IS_READING = "isReading";
    public static final String AUDIO_PROGRESS = "audioProgress";
    public static final String AUDIO_PROGRESS_SEC = "audioProgressSec";
    public static final String DOWNLOAD_URL = "downloadUrl";

    public Context context;

    public AudioPlayerDBHelper dbHelper = null;
    public SQLiteDatabase database;

    /**
     * Created lazily by getInstance. The constructor is public, so callers may also build separate
     * instances, each with its own dbHelper.
     */
    public static CoreBookTableHelper instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. The instance keeps the
     * context from the first call and ignores contexts passed later.
     */
    public static synchronized CoreBookTableHelper getInstance(Context context) {

        if (instance == null) {
            instance = new CoreBookTableHelper(context);
        }
        return instance;
    }

    public CoreBookTableHelper(Context context) {
        this.context = context;
        dbHelper = new AudioPlayerDBHelper(this.context);
    }

    /**
     * Removes every row but keeps the table. Errors are printed and swallowed, so the caller
     * cannot tell whether the delete succeeded.
     */
    public void deleteTable() {
        try {
            database = dbHelper.getWritableDatabase();
            database.execSQL("delete from " + TABLE_NAME);
            onWriteComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////  Get  ////
    ////////////////////////////////////////////////////////////////////////////////////
    public ArrayList<MediaTrack> getAudioList(String bookId) {
        // Returns one book's tracks in ascending indexKey order, which is the index value passed
        // to insertAudio. No rows, or any exception, gives an empty list and never null. The id is
        // joined to an empty string, so a null bookId is sent as the text null.
        ArrayList<MediaTrack> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String queryString = "Select * from " + TABLE_NAME + " where " + BOOK_ID + " = ? order by " + INDEX + " ASC";
            database = dbHelper.getWritableDatabase();
            cursor = database.rawQuery(queryString, new String[]{"" + bookId});
            if (cursor != null && cursor.getCount() != 0) {

                while (cursor.moveToNext()) {
                    MediaTrack track = new MediaTrack();
                    fillTrack(cursor, track);
                    list.add(track);
                }


            }
            // closeCursor runs on both the normal path and the catch path, so the cursor is closed
            // even if fillTrack throws.
            closeCursor(cursor);


        } catch (Exception e) {
            closeCursor(cursor);
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same flow as getAudioList, but it keeps only rows whose isFavorite is 1. There is no ORDER
     * BY, so rows come back in whatever order SQLite returns them.
     */
    public ArrayList<MediaTrack> getFavList(String bookId) {
        ArrayList<MediaTrack> list = new ArrayList<>();

        Cursor cursor = null;

        try {
            String queryString = "Select * from " + TABLE_NAME + " where " + BOOK_ID + " = ? AND " + IS_FAVORITE + "=1";
            database = dbHelper.getWritableDatabase();
            cursor = database.rawQuery(queryString, new String[]{"" + bookId});
            if (cursor != null && cursor.getCount() != 0) {

                while (cursor.moveToNext()) {
                    MediaTrack track = new MediaTrack();
                    fillTrack(cursor, track);
                    list.add(track);
                }


            }
            closeCursor(cursor);


        } catch (Exception e) {
            closeCursor(cursor);
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns true when at least one row with this book id and track id has isFavorite = 1. A
     * query failure is printed and reported as false.
     */
    public boolean getIsFavorite(MediaTrack track) {

        Cursor cursor = null;
        try {

            String queryString = "Select * from " + TABLE_NAME + " where " + BOOK_ID + "=? AND " + TRACK_ID + "=? AND " + IS_FAVORITE + "=1";
            database = dbHelper.getWritableDatabase();
            cursor = database.rawQuery(queryString, new String[]{"" + track.getBookId(), "" + track.getTrackId()});
            if (cursor != null && cursor.getCount() >= 1) {
                closeCursor(cursor);
                return true;

            }
            closeCursor(cursor);


        } catch (Exception e) {
            closeCursor(cursor);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Matches any track name containing partName, because the value is wrapped as %partName%, so a
     * % or _ inside partName also acts as a wildcard. The same MediaTrack is refilled for each
     * matching row, so the last row wins. For example, "Part 1" matches both "Part 1" and "Part
     * 10", and the result holds whichever comes last. With no match the caller gets an empty new
     * MediaTrack. There is no try block, so database errors reach the caller.
     */
    public MediaTrack getTrackFile(String partName) {
        MediaTrack track = new MediaTrack();
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " " +
                " where " + TRACK_NAME + " like ?", new String[]{"%" + partName + "%"});
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                fillTrack(cursor, track);

            }
        }
        closeCursor(cursor);
        return track;

    }

    /**
     * Compares the given value with the uniquePartId column. As in getTrackFile, the last matching
     * row fills the result and no match returns an empty MediaTrack.
     */
    public MediaTrack getUniqueTrackFile(String bookId) {
        MediaTrack track = new MediaTrack();
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " " +
                " where " + UNIQUE_TRACK_ID + " = ?", new String[]{"" + bookId});
        if (cursor != null && cursor.getCount() != 0) {

            while (cursor.moveToNext()) {
                fillTrack(cursor, track);

            }

        }
        closeCursor(cursor);
        return track;

    }

    /**
     * Copies one cursor row into track by column name and returns that same object. The
     * isFavorite, isReading, isSample and isUseInSub flags read true only for the value 1.
     * isUseInSub has no constant, so its literal name must match the one used in insertAudio and
     * updateAudioRecord.
     */
    public final MediaTrack fillTrack(Cursor cursor, MediaTrack track) {
        track.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        track.setBookId(cursor.getString(cursor.getColumnIndex(BOOK_ID)));
        track.setBookName(cursor.getString(cursor.getColumnIndex(BOOK_NAME)));
        track.setTrackName(cursor.getString(cursor.getColumnIndex(TRACK_NAME)));
        track.setTrackId(cursor.getString(cursor.getColumnIndex(TRACK_ID)));
        track.setUniqId(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_ID)));
        track.setUniqName(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_NAME)));
        track.setFileUrl(cursor.getString(cursor.getColumnIndex(FILE_URL)));
        track.setNote(cursor.getString(cursor.getColumnIndex(NOTE)));
        track.setPath(cursor.getString(cursor.getColumnIndex(PATH)));
        track.setDuration(cursor.getString(cursor.getColumnIndex(DURATION)));
        track.setFileDescription(cursor.getString(cursor.getColumnIndex(FILE_DESCRIPTION)));
        track.setFavorite(cursor.getInt(cursor.getColumnIndex(IS_FAVORITE)) == 1);
        track.setReading(cursor.getInt(cursor.getColumnIndex(IS_READING)) == 1);
        track.setSample(cursor.getInt(cursor.getColumnIndex(IS_SAMPLE)) == 1);
        track.setUseInSub(cursor.getInt(cursor.getColumnIndex("isUseInSub")) == 1);
        track.setAudioProgress(cursor.getFloat(cursor.getColumnIndex(AUDIO_PROGRESS)));
        track.setAudioProgressSec(cursor.getInt(cursor.getColumnIndex(AUDIO_PROGRESS_SEC)));
        track.setCrc(cursor.getLong(cursor.getColumnIndex(CRC)));
        track.setSectionNumber(cursor.getString(cursor.getColumnIndex(SECTION_NUMBER)));
        track.setBookImage(cursor.getString(cursor.getColumnIndex(BOOK_IMAGE)));
        track.setFileSize(cursor.getLong(cursor.getColumnIndex(TRACK_SIZE)));
        track.setIndex(cursor.getInt(cursor.getColumnIndex(INDEX)));
        track.setDownloadUrl(cursor.getString(cursor.getColumnIndex(DOWNLOAD_URL)));
        return track;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////  Insert  ////
    /////////////////////////////////////////////////////////////////////////////////////
    public void insertAudio(MediaTrack track, int index) {
        // Inserts one row built from track and stores index in indexKey, which drives
        // getAudioList's order. A null track writes nothing. This method makes no duplicate check;
        // isInList tests for an existing book and track pair. insertOrThrow raises on a failed
        // insert, and that exception is printed and swallowed, so onWriteComplete still runs.
        String insertedId;
        try {
            database = dbHelper.getWritableDatabase();

            if (track != null) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(BOOK_ID, track.getBookId());
                    values.put(INDEX, index);
                    values.put(BOOK_NAME, track.getBookName());
                    values.put(BOOK_IMAGE, track.getBookImage());
                    values.put(TRACK_SIZE, track.getFileSize());
                    values.put(TRACK_NAME, track.getTrackName());
                    values.put(FILE_URL, track.getFileUrl());
                    values.put(TRACK_ID, track.getTrackId());
                    values.put(UNIQUE_TRACK_ID, track.getUniqId());
                    values.put(UNIQUE_TRACK_NAME, track.getUniqName());
                    values.put(NOTE, track.getNote());
                    values.put(CRC, track.getCrc());
                    values.put(DURATION, track.getDuration());
                    values.put(FILE_DESCRIPTION, track.getFileDescription());
                    values.put(SECTION_NUMBER, track.getSectionNumber());
                    // The path is not taken from the track but rebuilt from its book id and track
                    // id by CoreMediaContentHelper, so the stored path follows that helper's rule.
                    values.put(PATH, CoreMediaContentHelper.Companion.getAudioFilePath(track.getBookId(), track.getTrackId()));
                    // Progress values are stored as strings; fillTrack reads them back with
                    // getFloat and getInt.
                    values.put(AUDIO_PROGRESS, "" + track.getAudioProgress());
                    values.put(AUDIO_PROGRESS_SEC, "" + track.getAudioProgressSec());
                    // Insert time in epoch milliseconds; updateAudioRecentPlay refreshes it.
                    values.put(LAST_PLAY_TIME, "" + System.currentTimeMillis());
                    values.put(IS_FAVORITE, track.isFavorite() ? 1 : 0);
                    values.put(IS_READING, track.isReading() ? 1 : 0);
                    values.put(IS_SAMPLE, track.isSample() ? 1 : 0);
                    values.put("isUseInSub", track.isUseInSub() ? 1 : 0);


                    insertedId = "" + database.insertOrThrow(TABLE_NAME, null, values);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        onWriteComplete();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////  Update  ////
    ///////////////////////////////////////////////////////////////////////////////////
    public boolean updateFavorites(MediaTrack trackFile, int fav) {
        // Writes fav as given into isFavorite on the row matching book id and track id. Only 1
        // reads back as a favorite. Returns true if any row changed. There is no try block, so
        // database errors propagate to the caller.
        database = dbHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put(IS_FAVORITE, fav);

        int update = database.update(TABLE_NAME, values2, "bookId" + " = ?  AND " + TRACK_ID + " = ?", new String[]{"" + trackFile.getBookId(), "" + trackFile.getTrackId()});
        onWriteComplete();
        return update > 0;
    }

    /**
     * Refreshes the descriptive fields and the derived path on the row keyed by track id and book
     * id. It leaves index, progress, download URL and every flag except isUseInSub untouched. A
     * null track skips the update, but onWriteComplete still runs.
     */
    public void updateAudioRecord(MediaTrack track) {
        try {
            database = dbHelper.getWritableDatabase();
            if (track != null) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(BOOK_IMAGE, track.getBookImage());
                    values.put(TRACK_NAME, track.getTrackName());
                    values.put(FILE_URL, track.getFileUrl());
                    values.put(UNIQUE_TRACK_NAME, track.getUniqName());
                    values.put(NOTE, track.getNote());
                    values.put(CRC, track.getCrc());
                    values.put(PATH, CoreMediaContentHelper.Companion.getAudioFilePath(track.getBookId(), track.getTrackId()));
                    values.put("isUseInSub", track.isUseInSub() ? 1 : 0);

                    int update = database.update(TABLE_NAME, values, "  " + TRACK_ID + " = ? AND " + BOOK_ID + "=  ?", new String[]{"" + track.getTrackId(), "" + track.getBookId()});


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        onWriteComplete();

    }

    /**
     * Saves playback state, meaning progress and the favorite and reading flags, and stamps
     * lastPlayTime with the current epoch milliseconds. Row matching and error handling are the
     * same as in updateAudioRecord.
     */
    public void updateAudioRecentPlay(MediaTrack track) {
        try {
            database = dbHelper.getWritableDatabase();
            if (track != null) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(AUDIO_PROGRESS, "" + track.getAudioProgress());
                    values.put(AUDIO_PROGRESS_SEC, "" + track.getAudioProgressSec());
                    values.put(LAST_PLAY_TIME, "" + System.currentTimeMillis());
                    values.put(IS_FAVORITE, track.isFavorite() ? 1 : 0);
                    values.put(IS_READING, track.isReading() ? 1 : 0);

                    int update = database.update(TABLE_NAME, values, "  " + TRACK_ID + " = ? AND " + BOOK_ID + "=  ?", new String[]{"" + track.getTrackId(), "" + track.getBookId()});


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        onWriteComplete();


    }

    /**
     * Sets only downloadUrl on the row keyed by track id and book id. If no row matches, nothing
     * changes and no error is raised.
     */
    public void updateTrackDownloadUrl(MediaTrack track) {
        try {
            database = dbHelper.getWritableDatabase();
            if (track != null) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(DOWNLOAD_URL, track.getDownloadUrl());

                    String updatedId = "" + database.update(TABLE_NAME, values, "  " + TRACK_ID + " = ? AND " + BOOK_ID + "=  ?", new String[]{"" + track.getTrackId(), "" + track.getBookId()});

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        onWriteComplete();

    }

    /**
     * Stores progress as numbers and leaves lastPlayTime alone, unlike updateAudioRecentPlay.
     * Returns true if a row with this book id and track id changed.
     */
    public boolean updateLastProgress(MediaTrack trackFile) {
        database = dbHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put(AUDIO_PROGRESS, trackFile.getAudioProgress());
        values2.put(AUDIO_PROGRESS_SEC, trackFile.getAudioProgressSec());
        int update = database.update(TABLE_NAME, values2, "bookId" + " = ?  AND " + TRACK_ID + " = ?", new String[]{"" + trackFile.getBookId(), "" + trackFile.getTrackId()});
        onWriteComplete();
        return update > 0;
    }

    /**
     * Sets crc on every row with this unique track id. A null or empty id returns false before the
     * database is opened.
     */
    public boolean updateCrc(String uniquePartId, String crc) {
        if (uniquePartId == null || uniquePartId.equals("") || uniquePartId.isEmpty()) return false;
        database = dbHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put(CRC, crc);
        int update = database.update(TABLE_NAME, values2, UNIQUE_TRACK_ID + " = ?", new String[]{uniquePartId});
        onWriteComplete();
        return update > 0;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////  Other  ////
    /////////////////////////////////////////////////////////////////////////////////////
    public Boolean isInList(MediaTrack track) {

        // Returns true when a row with this track id and book id exists. It returns false only
        // when the cursor is non-null and has zero rows.
        database = dbHelper.getWritableDatabase();
        Cursor mCursor = database.rawQuery("SELECT * FROM " + TABLE_NAME +
                " where " + TRACK_ID + " = ? AND " + BOOK_ID + " = ?", new String[]{"" + track.getTrackId(), "" + track.getBookId()});
        if (mCursor != null && mCursor.getCount() == 0) {
            closeCursor(mCursor);
            return false;

        }
        closeCursor(mCursor);
        return true;


    }

    /**
     * Null-safe close used by every reader. It also calls onWriteComplete, so reads trigger that
     * hook as well.
     */
    public final void closeCursor(Cursor c) {


        if (c != null) {
            c.close();
        }
        onWriteComplete();
    }

    /**
     * Called after writes and after cursor closes; its body is empty, so calling it has no effect.
     */
    public final void onWriteComplete() {


    }


}
