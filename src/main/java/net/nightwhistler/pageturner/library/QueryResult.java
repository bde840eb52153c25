package net.nightwhistler.pageturner.library;

import android.database.Cursor;

/**
 * Represents the result of a query over the Library.
 * Note that this class is not thread-safe; be sure not to manipulate
 * the cursor across multiple threads.
 */
public abstract class QueryResult<T> {

    public Cursor cursor;
    public int limit = -1;

    public QueryResult(Cursor cursor) {
        this.cursor = cursor;
        // Starts on the first row, so hasNext is false for an empty cursor.
        this.cursor.moveToFirst();
    }

    public abstract T convertRow( Cursor cursor );

    public void close() {
        this.cursor.close();
    }

    /**
     * Moves the shared cursor, which also changes what hasNext reports.
     */
    public T getItemAt(int offset) {
        this.cursor.moveToPosition(offset);
        return convertRow(this.cursor);
    }

    public int getSize() {

        int cursorSize = this.cursor.getCount();

        // A limit of -1 means no limit; otherwise the count is capped, e.g. 50 rows with limit 20
        // gives 20.
        if ( limit == -1 || cursorSize <= limit ) {
            return cursorSize;
        } else {
            return limit;
        }
    }

    public boolean hasNext() {
        return ! this.cursor.isAfterLast();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
