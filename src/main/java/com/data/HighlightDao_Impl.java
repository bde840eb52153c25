/*
 * Stores and reads Highlight rows in the SQLite table Highlight through Room. The constructor
 * builds an insert adapter, a delete adapter, an update adapter and two reusable delete
 * statements, all tied to the same RoomDatabase. Each write method wraps its statement in a
 * transaction that ends in a finally block, so a thrown error rolls the write back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, walk the cursor and copy each column into a new
 * Highlight by column name, turning integer flags into Boolean and state text into AnnotationState
 * through one shared MyTypeConverter. getAllValid instead returns LiveData that re-runs its query
 * whenever the Highlight table changes.
 */
package com.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HighlightDao by building its adapters and shared statements once in the constructor
 * and reusing them for every call made on this instance.
 */
public final class HighlightDao_Impl implements HighlightDao {
  /**
   * The database that every adapter, statement and query in this class runs against; each write
   * method begins and ends its transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE; only insert uses it.
   */
  public final EntityInsertionAdapter<Highlight> __insertionAdapterOfHighlight;

  /**
   * Deletes by rowId alone, so every other field of the passed Highlight is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Highlight> __deletionAdapterOfHighlight;

  /**
   * Rewrites all thirteen columns of the row whose rowId equals the object's rowId.
   */
  public final EntityDeletionOrUpdateAdapter<Highlight> __updateAdapterOfHighlight;

  /**
   * Converts between AnnotationState and the text in the state column. The adapters, both delete
   * statements and every read share this one instance, so a state written here reads back through
   * the same mapping.
   */
  public final MyTypeConverter __myTypeConverter = new MyTypeConverter();

  /**
   * Compiled statement for deleteCloudAnt, acquired before each call and released after it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCloudAnt;

  /**
   * Compiled statement for deleteAllDeleted, acquired and released the same way as the one above.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDeleted;

  public HighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies its SQL through createQuery and its per-object binding
    // through bind; Room compiles the SQL on first use and reuses the compiled statement
    // afterwards.
    this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // The thirteen column names and the thirteen placeholders follow the same order as the
        // bind positions below, and moving one without the other writes values into the wrong
        // columns. nullif(?, 0) turns a rowId of 0 into NULL so SQLite can pick the key when rowId
        // is an integer primary key. A rowId such as 7 is written as 7, and OR REPLACE first
        // removes any existing row that conflicts with it, then inserts the new one.
        return "INSERT OR REPLACE INTO `Highlight` (`rowId`,`bookId`,`textNote`,`displayText`,`index`,`start`,`end`,`color`,`colorId`,`isPublic`,`cloudId`,`date`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        // rowId is a primitive long here and is never bound as NULL directly; only the nullif
        // above turns a 0 into NULL.
        stmt.bindLong(1, value.getRowId());
        // Every nullable field from here on uses the same pattern: a null getter result binds SQL
        // NULL, and anything else binds the value at its fixed position.
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getTextNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextNote());
        }
        if (value.getDisplayText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayText());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIndex());
        }
        if (value.getStart() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEnd());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColor());
        }
        if (value.getColorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorId());
        }
        final Integer _tmp;
        // Three-way mapping: true binds 1, false binds 0 and null binds NULL. The read side treats
        // any non-zero integer as true, so the mapping round-trips.
        _tmp = value.isPublic() == null ? null : (value.isPublic() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCloudId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        final String _tmp_1;
        // The converter chooses the stored text. If it returns null for a state, the column gets
        // NULL, and later queries that compare state with = or != will never match that row.
        _tmp_1 = __myTypeConverter.fromState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row, so deleting a Highlight whose rowId is not in the table
        // changes nothing and raises no error.
        return "DELETE FROM `Highlight` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        // The single placeholder takes the object's rowId, for example 12 deletes row 12.
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, and the transaction
        // in update then rolls back. The WHERE placeholder is the fourteenth binding.
        return "UPDATE OR ABORT `Highlight` SET `rowId` = ?,`bookId` = ?,`textNote` = ?,`displayText` = ?,`index` = ?,`start` = ?,`end` = ?,`color` = ?,`colorId` = ?,`isPublic` = ?,`cloudId` = ?,`date` = ?,`state` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        // Same column order and null handling as the insert adapter; position 1 writes the rowId
        // back onto the row.
        stmt.bindLong(1, value.getRowId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getTextNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextNote());
        }
        if (value.getDisplayText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayText());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIndex());
        }
        if (value.getStart() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEnd());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColor());
        }
        if (value.getColorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorId());
        }
        final Integer _tmp;
        _tmp = value.isPublic() == null ? null : (value.isPublic() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCloudId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        final String _tmp_1;
        _tmp_1 = __myTypeConverter.fromState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // The fourteenth binding selects the row. It reads the same getRowId as position 1, so
        // this update never moves a row to a different key: a Highlight with rowId 12 updates row
        // 12 and leaves it as 12. If no row 12 exists, nothing changes and no error is raised.
        stmt.bindLong(14, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteCloudAnt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows of one book in one state but keeps rows whose cloudId is the text '-1'.
        // In SQL a NULL cloudId makes the != test unknown rather than true, so rows with no
        // cloudId are kept too.
        final String _query = "delete from Highlight where bookId = ? and cloudId != '-1' and state = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of one book in one state, whatever its cloudId.
        final String _query = "delete from Highlight where bookId = ? and state = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Highlight highlight) {
    // Room's check that this blocking call is not made while a suspending transaction is running
    // on the database.
    __db.assertNotSuspendingTransaction();
    // If the adapter's insert throws, setTransactionSuccessful is skipped, and endTransaction in
    // the finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHighlight.insert(highlight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Highlight highlight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the rowId and runs the delete. Its affected-row count is discarded, so
      // callers cannot tell whether a row existed.
      __deletionAdapterOfHighlight.handle(highlight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Highlight highlight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded here as well, so an update of a missing rowId completes
      // silently.
      __updateAdapterOfHighlight.handle(highlight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCloudAnt(final String bookId, final AnnotationState state) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if the shared one is already
    // in use. Binding happens before the transaction, and the release in the finally block returns
    // the statement even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCloudAnt.acquire();
    int _argIndex = 1;
    // A null bookId binds NULL. Because "bookId = NULL" is never true in SQL, the delete then
    // removes nothing.
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final String _tmp;
    // A state that the converter maps to null likewise matches no row, so nothing is deleted.
    _tmp = __myTypeConverter.fromState(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but this method does not pass it
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is handed back once the
      // transaction is closed.
      __preparedStmtOfDeleteCloudAnt.release(_stmt);
    }
  }

  @Override
  public void deleteAllDeleted(final String bookId, final AnnotationState state) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release order as deleteCloudAnt, without the
    // cloudId filter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeleted.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = __myTypeConverter.fromState(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDeleted.release(_stmt);
    }
  }

  @Override
  public List<Highlight> getAllInTable(final String bookId) {
    // Returns every row of one book in every state, including rows that the state filter in
    // getAllValid would hide.
    final String _sql = "SELECT * FROM Highlight WHERE bookId = ?";
    // acquire takes a pooled query object sized for one argument. It must be released exactly
    // once, which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId matches no row and yields an empty list rather than an exception.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread and returns a live cursor; the false flag asks DBUtil not to
    // copy the cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than by position, so a SELECT * with a different
      // column order still maps correctly. A missing column throws before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTextNote = CursorUtil.getColumnIndexOrThrow(_cursor, "textNote");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // The list is presized to the row count so it does not grow during the loop; zero rows give
      // an empty list.
      final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Highlight _item;
        _item = new Highlight();
        final int _tmpRowId;
        // rowId is read with getInt and no isNull check because the Highlight field it fills is a
        // primitive int.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpTextNote;
        _tmpTextNote = _cursor.getString(_cursorIndexOfTextNote);
        _item.setTextNote(_tmpTextNote);
        final String _tmpDisplayText;
        _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        _item.setDisplayText(_tmpDisplayText);
        final Integer _tmpIndex;
        // Nullable integer columns are checked with isNull first because getInt cannot express
        // NULL. A NULL start, for example, stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmpIndex);
        final Integer _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getInt(_cursorIndexOfStart);
        }
        _item.setStart(_tmpStart);
        final Integer _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpColorId;
        _tmpColorId = _cursor.getString(_cursorIndexOfColorId);
        _item.setColorId(_tmpColorId);
        final Boolean _tmpIsPublic;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublic);
        }
        // Any non-zero value reads as true: a stored 1 or 2 gives true, 0 gives false and NULL
        // gives null.
        _tmpIsPublic = _tmp == null ? null : _tmp != 0;
        _item.setPublic(_tmpIsPublic);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final AnnotationState _tmpState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        // The state text goes back through the same converter used for writing, so the round trip
        // depends on fromState and toState agreeing.
        _tmpState = __myTypeConverter.toState(_tmp_1);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Highlight> getList(final String bookId, final AnnotationState state) {
    // Unlike getAllInTable, this query filters on an exact state. bookId is bound first and state
    // second to match the placeholder order.
    final String _sql = "SELECT * FROM Highlight WHERE bookId = ? and state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final String _tmp;
    // If the converter returns null for this state, NULL is bound, "state = NULL" never matches,
    // and the result is an empty list.
    _tmp = __myTypeConverter.fromState(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTextNote = CursorUtil.getColumnIndexOrThrow(_cursor, "textNote");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Highlight _item;
        _item = new Highlight();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpTextNote;
        _tmpTextNote = _cursor.getString(_cursorIndexOfTextNote);
        _item.setTextNote(_tmpTextNote);
        final String _tmpDisplayText;
        _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        _item.setDisplayText(_tmpDisplayText);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmpIndex);
        final Integer _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getInt(_cursorIndexOfStart);
        }
        _item.setStart(_tmpStart);
        final Integer _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpColorId;
        _tmpColorId = _cursor.getString(_cursorIndexOfColorId);
        _item.setColorId(_tmpColorId);
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPublic);
        }
        // Same non-zero-is-true rule as getAllInTable, so both reads map a stored flag alike.
        _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setPublic(_tmpIsPublic);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final AnnotationState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __myTypeConverter.toState(_tmp_2);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countHighlights() {
    // Counts the rows of all books, with no filter.
    final String _sql = "SELECT COUNT(*) from Highlight";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, but if the cursor were empty this check would still fall
      // back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Highlight isExist(final String cloudId) {
    // LIMIT 1 without ORDER BY means that when several rows share a cloudId, the query does not
    // fix which one is returned.
    final String _sql = "SELECT * FROM Highlight WHERE cloudId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cloudId matches no row, so the method returns null.
    if (cloudId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cloudId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTextNote = CursorUtil.getColumnIndexOrThrow(_cursor, "textNote");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final Highlight _result;
      // With no matching row the result is null rather than an exception, so callers must test it
      // for null.
      if(_cursor.moveToFirst()) {
        _result = new Highlight();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpTextNote;
        _tmpTextNote = _cursor.getString(_cursorIndexOfTextNote);
        _result.setTextNote(_tmpTextNote);
        final String _tmpDisplayText;
        _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        _result.setDisplayText(_tmpDisplayText);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        _result.setIndex(_tmpIndex);
        final Integer _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getInt(_cursorIndexOfStart);
        }
        _result.setStart(_tmpStart);
        final Integer _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
        }
        _result.setEnd(_tmpEnd);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpColorId;
        _tmpColorId = _cursor.getString(_cursorIndexOfColorId);
        _result.setColorId(_tmpColorId);
        final Boolean _tmpIsPublic;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublic);
        }
        _tmpIsPublic = _tmp == null ? null : _tmp != 0;
        _result.setPublic(_tmpIsPublic);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final AnnotationState _tmpState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __myTypeConverter.toState(_tmp_1);
        _result.setState(_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Highlight>> getAllValid(final String bookId, final AnnotationState state) {
    // Returns the rows of one book whose state differs from the given one. A row whose state
    // column is NULL is excluded because "state != ?" against NULL is unknown. Passing a state
    // that converts to null excludes every row.
    final String _sql = "SELECT * FROM Highlight WHERE bookId = ? and state != ?";
    // This query object is bound once here and reused on every re-run of the callable below, so it
    // is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = __myTypeConverter.fromState(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // createLiveData watches the Highlight table. While the LiveData is observed, each change to
    // that table re-runs call() on Room's query executor and posts the new list. The false flag
    // means call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Highlight"}, false, new Callable<List<Highlight>>() {
      @Override
      public List<Highlight> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because this body runs later on a
        // background thread, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfTextNote = CursorUtil.getColumnIndexOrThrow(_cursor, "textNote");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
          final int _cursorIndexOfPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Highlight _item;
            _item = new Highlight();
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpTextNote;
            _tmpTextNote = _cursor.getString(_cursorIndexOfTextNote);
            _item.setTextNote(_tmpTextNote);
            final String _tmpDisplayText;
            _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            _item.setDisplayText(_tmpDisplayText);
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            _item.setStart(_tmpStart);
            final Integer _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
            }
            _item.setEnd(_tmpEnd);
            final Integer _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            }
            _item.setColor(_tmpColor);
            final String _tmpColorId;
            _tmpColorId = _cursor.getString(_cursorIndexOfColorId);
            _item.setColorId(_tmpColorId);
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPublic);
            }
            _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setPublic(_tmpIsPublic);
            final String _tmpCloudId;
            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final AnnotationState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __myTypeConverter.toState(_tmp_2);
            _item.setState(_tmpState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query when the callable is finalized; until then it stays out of the
        // pool.
        _statement.release();
      }
    });
  }
}
