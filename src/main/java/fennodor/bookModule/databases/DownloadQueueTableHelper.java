/*
 * Keeps a queue of tracks in DownloadQueueTable, one row per track holding its book and part ids
 * and names. insertToDB adds a row, or refreshes the existing one with the same unique track id.
 * The readers rebuild MediaTrack objects through fillTrack. The delete methods remove rows by
 * unique id, by book, or all at once. Every call reopens the database through the shared dbHelper
 * and stores the handle in the database field.
 */
package fennodor.bookModule.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import fennodor.bookModule.model.MediaTrack;

import java.util.ArrayList;

 public class DownloadQueueTableHelper {
    public static final String TABLE_NAME = "DownloadQueueTable";
    public static final String ID = "_id";
    public static final String BOOK_ID = "bookId";
    public static final String PART_ID = "partID";
    public static final String PART_NAME = "partName";
    public static final String UNIQUE_TRACK_ID = "uniquePartId";
    public static final String BOOK_NAME = "bookName";
    public static final String UNIQUE_TRACK_NAME = "uniquePartName";

    public Context context;

    public AudioPlayerDBHelper dbHelper = null;
    public SQLiteDatabase database;

    public static DownloadQueueTableHelper instance;

    /**
     * Synchronized lazy creation. The context from the first call is kept for the life of the
     * instance.
     */
    public static synchronized DownloadQueueTableHelper getInstance(Context context) {

        if (instance == null) {
            instance = new DownloadQueueTableHelper(context);
        }
        return instance;
    }

    public DownloadQueueTableHelper(Context context) {
        this.context = context;
        dbHelper = new AudioPlayerDBHelper(this.context);
    }

    /**
     * Returns every queued track, higher _id values first. An empty table or any exception gives
     * an empty list.
     */
    public ArrayList<MediaTrack> getQueuedList() {
        ArrayList<MediaTrack> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            database = dbHelper.getWritableDatabase();


            cursor = database.rawQuery("Select * from " + TABLE_NAME + " " + " order by " + ID + " DESC", null);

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
     * Same as getQueuedList, but limited to rows with this book id.
     */
    public ArrayList<MediaTrack> getQueuedListWithID(String bookId) {
        ArrayList<MediaTrack> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            String queryString = "Select * from " + TABLE_NAME + " where " + BOOK_ID + " = ? order by " + ID + " DESC";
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
     * Updates or inserts by unique track id. If isInList finds a row with that id, the row is
     * updated; otherwise a new row is inserted. A null unique id makes isInList throw; the inner
     * catch prints the exception and nothing is written. An empty id makes isInList return false,
     * so each such call inserts another row.
     */
    public void insertToDB(MediaTrack track) {
        try {
            database = dbHelper.getWritableDatabase();
            if (track == null) return;
            try {
                ContentValues values = new ContentValues();
                values.put(BOOK_ID, track.getBookId());
                values.put(BOOK_NAME, track.getBookName());
                values.put(PART_NAME, track.getTrackName());
                values.put(PART_ID, track.getTrackId());
                values.put(UNIQUE_TRACK_ID, track.getUniqId());
                values.put(UNIQUE_TRACK_NAME, track.getUniqName());
                values.put("isUseInSub", track.isUseInSub() ? 1 : 0);

                boolean isInList = isInList(track.getUniqId());


                if (isInList) {
                    database.update(TABLE_NAME, values, UNIQUE_TRACK_ID + " = ?", new String[]{track.getUniqId()});
                } else {
                    database.insert(TABLE_NAME, null, values);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills only the queue columns. Every other MediaTrack field keeps whatever value the object
     * already held.
     */
    public final MediaTrack fillTrack(Cursor cursor, MediaTrack track) {
        track.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        track.setBookId(cursor.getString(cursor.getColumnIndex(BOOK_ID)));
        track.setBookName(cursor.getString(cursor.getColumnIndex(BOOK_NAME)));
        track.setTrackName(cursor.getString(cursor.getColumnIndex(PART_NAME)));
        track.setTrackId(cursor.getString(cursor.getColumnIndex(PART_ID)));
        track.setUniqId(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_ID)));
        track.setUniqName(cursor.getString(cursor.getColumnIndex(UNIQUE_TRACK_NAME)));
        track.setUseInSub(cursor.getInt(cursor.getColumnIndex("isUseInSub")) == 1);
        return track;
    }

    /**
     * Returns false for an empty id without querying. A null id throws NullPointerException from
     * isEmpty.
     */
    public Boolean isInList(String uniqueID) {
        if (uniqueID.isEmpty())
            return false;
        database = dbHelper.getWritableDatabase();
        Cursor mCursor = database.rawQuery("SELECT * FROM " + TABLE_NAME +
                " where " + UNIQUE_TRACK_ID + " = ?", new String[]{uniqueID});
        if (mCursor != null && mCursor.getCount() == 0) {
            mCursor.close();
            return false;

        }
        if (mCursor != null) mCursor.close();
        return true;


    }

    /**
     * Returns true when the queue holds at least one row for this book. isInListWithBookId runs
     * the same query.
     */
    public Boolean bookHasFileInList(String bookId) {
        if (bookId.isEmpty())
            return false;
        database = dbHelper.getWritableDatabase();
        Cursor mCursor = database.rawQuery("SELECT * FROM " + TABLE_NAME +
                " where " + BOOK_ID + " = ?", new String[]{bookId});
        if (mCursor != null && mCursor.getCount() == 0) {
            mCursor.close();
            return false;

        }
        if (mCursor != null) mCursor.close();
        return true;


    }

    public Boolean isInListWithBookId(String bookID) {
        if (bookID.isEmpty())
            return false;
        database = dbHelper.getWritableDatabase();
        Cursor mCursor = database.rawQuery("SELECT * FROM " + TABLE_NAME +
                " where " + BOOK_ID + " = ?", new String[]{bookID});
        int count = mCursor.getCount();

        if (mCursor != null && mCursor.getCount() == 0) {
            mCursor.close();
            return false;

        }
        if (mCursor != null) mCursor.close();
        return true;


    }

    /**
     * Removes a book's queued rows by two routes. A background task on AsyncTask's serial executor
     * lists the rows and deletes each by unique id, while the calling thread immediately deletes
     * all rows with this book id. The two run in no fixed order, and whichever runs second finds
     * fewer rows or none. deleteFromQueue matches only on unique id, so rows of other books that
     * share such an id are also removed.
     */
    public void deleteWithBookId(String bookID) {
        try {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        ArrayList<MediaTrack> queuedListWithID = getQueuedListWithID(bookID);
                        for (MediaTrack m : queuedListWithID) {
                            String uniqId = m.getUniqId();
                            deleteFromQueue(m.getUniqId());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);


            database = dbHelper.getWritableDatabase();

            // The subquery selects the ids of this book's rows, which yields the same rows as a
            // plain bookId = ? condition.
            database.delete(TABLE_NAME, "_id IN (SELECT " + ID + " FROM " + TABLE_NAME + "  where " + BOOK_ID + " = ?)", new String[]{"" + bookID});

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true if at least one row with this unique id was deleted. A null or empty id returns
     * false without a query.
     */
    public boolean deleteFromQueue(String uniquePartId) {
        if (uniquePartId == null || uniquePartId.equals("") || uniquePartId.isEmpty())
            return false;
        database = dbHelper.getWritableDatabase();

        boolean update = database.delete(TABLE_NAME, UNIQUE_TRACK_ID + "=?", new String[]{uniquePartId}) > 0;
        return update;
    }

    /**
     * Clears every queued row but keeps the table. Failures are printed and swallowed.
     */
    public void deleteTable() {
        try {
            database = dbHelper.getWritableDatabase();
            database.execSQL("delete from " + TABLE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Partial-name lookup that works like getTrackFile in the core helper. The last matching row
     * fills the result, no match returns an empty MediaTrack, and errors are not caught.
     */
    public MediaTrack getTrackFile(String partName) {
        MediaTrack track = new MediaTrack();
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " " +
                " where " + PART_NAME + " like ?", new String[]{"%" + partName + "%"});
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                fillTrack(cursor, track);

            }
        }
        closeCursor(cursor);
        return track;

    }

    /**
     * Closes a non-null cursor. Unlike the core helper's closeCursor, it calls no hook.
     */
    public final void closeCursor(Cursor c) {


        if (c != null) {
            c.close();
        }

    }
}
