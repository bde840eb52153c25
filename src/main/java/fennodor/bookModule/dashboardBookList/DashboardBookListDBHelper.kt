/*
 * Keeps the user's book lists in a CustomCards table inside the bks.db SQLite file, with one row
 * per list keyed by cardId. insertToDB asks hasListWithId whether to update an existing row or
 * insert a new one. readModel maps a cursor row back to a DashboardBookListModel, and the all
 * getter returns every row. Several methods close the database after use, and the next
 * readableDatabase or writableDatabase call opens it again.
 */
package fennodor.bookModule.dashboardBookList

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DashboardBookListDBHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {

        private var instance: DashboardBookListDBHelper? = null

        /**
         * Synchronized so that two threads cannot each build a helper. The first context passed is
         * kept in the static field, and later contexts are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): DashboardBookListDBHelper {
            if (instance == null) {
                instance = DashboardBookListDBHelper(context)
            }
            return instance as DashboardBookListDBHelper
        }

        const val TABLE_NAME = "CustomCards"
        private const val DATABASE_NAME = "bks.db"
        private const val DATABASE_VERSION = 10
        const val CARD_ID = "cardId"
        const val CARD_NAME = "cardName"
        const val IS_PUBLIC = "isPublic"
        const val DESCRIPTION = "description"
        const val BOOK_COUNT = "bookCount"
    }

    /**
     * onCreate runs only when bks.db is first made, so if the file already exists without this
     * table, this statement is what creates it. IF NOT EXISTS makes it harmless when the table is
     * already there.
     */
    init {
        writableDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + "("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "$CARD_ID TEXT,"
                + "$CARD_NAME TEXT,"
                + "$IS_PUBLIC INTEGER,"
                + "$BOOK_COUNT INTEGER,"
                + DESCRIPTION + " TEXT  );"

        )
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL(
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME + "("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "$CARD_ID TEXT,"
                    + "$CARD_NAME TEXT,"
                    + "$IS_PUBLIC INTEGER,"
                    + "$BOOK_COUNT INTEGER,"
                    + DESCRIPTION + " TEXT  );"

        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Upserts by cardId: an id already in the table updates that row, and any other id adds a new
     * row. A null item or null id throws inside the try and is only printed, so nothing is
     * written. An empty id makes hasListWithId return false, so each call with "" adds another
     * row.
     */
    fun insertToDB(item: DashboardBookListModel.ListDataModel?) {
        try {
            val database = writableDatabase
            val contentValues = ContentValues()
            item!!.run {
                contentValues.put(CARD_ID, item.id)
                contentValues.put(CARD_NAME, item.title)
                // The Boolean is stored as 1 or 0, and readModel turns it back by comparing with
                // 1.
                contentValues.put(IS_PUBLIC, item.isPublic)
                contentValues.put(BOOK_COUNT, item.bookCount)
                contentValues.put(DESCRIPTION, item.description)
                if (hasListWithId(item.id!!)) {
                    database?.update(
                        TABLE_NAME,
                        contentValues, "cardId = ?", arrayOf(item.id)
                    )
                } else {
                    database?.insert(TABLE_NAME, null, contentValues)
                }
                database.close()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun hasListWithId(cardId: String): Boolean {
        if (cardId.isEmpty())
            return false
        val database = readableDatabase
        val c = database!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME
                    + "  where " + CARD_ID + " = ?", arrayOf(cardId)
        )
        return if (c != null && c.count == 0) {
            c.close()
            false
        } else {
            c?.close()
            true
        }
    }
    fun getListTitle(id: String): String {
        val database = readableDatabase
        val c = database!!.rawQuery(
            "SELECT "+ CARD_NAME +" FROM " + TABLE_NAME
                    + "  where " + CARD_ID + " = ?", arrayOf(id)
        )
        // Returns the name of the first matching row, or "" when no row has this id.
        return if (c != null && c.count > 0) {
            c.moveToFirst()
            val title = c.getString(c.getColumnIndex(CARD_NAME))
            c.close()
            title
        } else {
            c?.close()
            ""
        }
    }

    private fun readModel(c: Cursor): DashboardBookListModel {
        val holdBook = DashboardBookListModel()
        // Each assignment goes through listData?., so the values are kept only if a new
        // DashboardBookListModel comes with a non-null listData.
        holdBook.listData?.id = c.getString(c.getColumnIndex(CARD_ID))
        holdBook.listData?.title = c.getString(c.getColumnIndex(CARD_NAME))
        holdBook.listData?.description = c.getString(c.getColumnIndex(DESCRIPTION))
        holdBook.listData?.bookCount = c.getInt(c.getColumnIndex(BOOK_COUNT))
        holdBook.listData?.isPublic = (c.getInt(c.getColumnIndex(IS_PUBLIC)) == 1)
        return holdBook
    }

    val all: ArrayList<DashboardBookListModel>
        get() {
            val userBooks = ArrayList<DashboardBookListModel>()
            val database = readableDatabase
            val c = database!!.rawQuery(
                "SELECT * FROM " + TABLE_NAME + " ",
                null
            )
            // There is no ORDER BY, so rows come in whatever order SQLite returns them; an empty
            // table gives an empty list.
            if (c != null && c.count != 0) {
                if (c.moveToFirst()) {
                    val book: DashboardBookListModel = readModel(c)
                    userBooks.add(book)
                    while (c.moveToNext()) {
                        userBooks.add(readModel(c))
                    }

                }
            }
            c?.close()
            database.close()
            return userBooks
        }
    fun deleteAllItem() {
        val db: SQLiteDatabase= writableDatabase
        // The where clause "1" is true for every row, so all lists are removed, but the
        // AUTOINCREMENT counter is not reset.
        db.delete(TABLE_NAME, "1", null)
        db.close()
    }

    fun deleteItem(listId: String) {
        val db: SQLiteDatabase= writableDatabase
        db.delete(TABLE_NAME, CARD_ID + "=?", arrayOf(listId))
        db.close()
    }
    fun deleteTable() {
        try {
            // Removes every row like deleteAllItem, but leaves the database open and only prints a
            // failure.
            writableDatabase!!
                .execSQL("delete from $TABLE_NAME")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
