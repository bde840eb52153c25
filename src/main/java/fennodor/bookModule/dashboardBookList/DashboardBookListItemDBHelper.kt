/*
 * Stores the books of user-made lists in the CustomCardItem table of the bks.db SQLite file, one
 * row per book per list, tied to a list by the cardId column. Callers share one helper through
 * getInstance. insertToDBWithId turns a HoldBook into a row, and getCustomListBooks uses
 * readBookFromCursor to turn rows back into HoldBook objects. The delete methods clear every row,
 * one list's rows, or one book in one list. Boolean fields are stored as 1 and 0 integers and read
 * back by comparing with 1.
 */
package fennodor.bookModule.dashboardBookList

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import fennodor.bookModule.model.HoldBook

/**
 * Opens bks.db at schema version 10; building an instance already touches the disk, because init
 * asks for a writable database.
 */
class DashboardBookListItemDBHelper(context: Context) :
    SQLiteOpenHelper(context, "bks.db", null, 10) {

    /**
     * Runs on every construction: asking for writableDatabase first lets SQLiteOpenHelper create
     * the file and call onCreate if needed, and CREATE TABLE IF NOT EXISTS then adds
     * CustomCardItem to an existing file that lacks it, doing nothing otherwise. createTableSql
     * works here only because it is a getter with no backing field; a stored property declared
     * below init would still be null at this point.
     */
    init {
        val db = this.writableDatabase
        db.execSQL(createTableSql)
    }

    /**
     * Fills the given HoldBook from the cursor's current row and returns that same object. The
     * cursor must already sit on a row that has every column named here, as SELECT * on this table
     * does. An INTEGER flag becomes true only when it equals 1, so 0, 2 or any other value reads
     * as false.
     */
    fun readBookFromCursor(cursor: Cursor, book: HoldBook): HoldBook {
        book.bookId = cursor.getString(cursor.getColumnIndex(bookId))
        book.bookName = cursor.getString(cursor.getColumnIndex(name))
        book.fileName = cursor.getString(cursor.getColumnIndex(fileName))
        book.path = cursor.getString(cursor.getColumnIndex(path))
        book.cover = cursor.getString(cursor.getColumnIndex(image))
        book.author = cursor.getString(cursor.getColumnIndex(author))
        book.narrator = cursor.getString(cursor.getColumnIndex(narrator))
        book.publisher = cursor.getString(cursor.getColumnIndex(publisher))
        book.price = cursor.getString(cursor.getColumnIndex(price))
        book.RTL = cursor.getInt(cursor.getColumnIndex(RTL)) == 1
        book.favorite = cursor.getInt(cursor.getColumnIndex(favorites)) == 1
        book.reading = cursor.getInt(cursor.getColumnIndex(reading)) == 1
        book.hasRead = cursor.getInt(cursor.getColumnIndex(hasRead)) == 1
        book.isDeliveredToServer = cursor.getInt(cursor.getColumnIndex(isDeliveredToServer)) == 1
        book.bought = cursor.getInt(cursor.getColumnIndex(bought)) == 1
        book.free = cursor.getInt(cursor.getColumnIndex(free)) == 1
        book.isPlusMode = cursor.getInt(cursor.getColumnIndex(isPlusMode)) == 1
        book.isSubMode = cursor.getInt(cursor.getColumnIndex(isSubMode)) == 1
        // lastModify is declared TEXT, so the Long that insertToDBWithId stores is kept as its
        // digits, and getLong parses them back.
        book.lastModify = cursor.getLong(cursor.getColumnIndex(lastModify))
        book.format = cursor.getString(cursor.getColumnIndex(format))
        book.contentType =
            cursor.getString(cursor.getColumnIndex(contentType))
        // insertToDBWithId never writes pk, so rows it creates hold NULL here; the elvis operator
        // turns that into an empty fdpp instead of null.
        cursor.getString(cursor.getColumnIndex(pk)).also {
            book.fdpp = it ?: ""
        }
        book.raps = cursor.getString(cursor.getColumnIndex(raps))
        // crc and sampleCrc are saved as the text of a Long, for example "12345", and getLong
        // reads that back as 12345.
        book.crc = cursor.getLong(cursor.getColumnIndex(crc))
        book.sampleCrc = cursor.getLong(cursor.getColumnIndex(sampleCrc))
        book.readPercentage = cursor.getInt(cursor.getColumnIndex(readPercentage))
        book.readPosition = cursor.getFloat(cursor.getColumnIndex(readPosition))
        book.percentSpain = cursor.getString(cursor.getColumnIndex(percentSpain))
        book.lastReadTime = cursor.getLong(cursor.getColumnIndex(lastReadTime))
        book.lastIndex = cursor.getInt(cursor.getColumnIndex(lastIndex))
        // Kept as the raw Int instead of being compared with 1; insertToDBWithId always stores 0
        // here.
        book.isUserBook = cursor.getInt(cursor.getColumnIndex(isUserBook))
        book.isGetSyncFromServer = cursor.getInt(cursor.getColumnIndex(isGetSyncFromServer)) == 1
        return book
    }
    /**
     * Rebuilt from the companion constants on every read. The table has an autoincrement ID, no
     * unique constraint on cardId plus bookId, and a foreign key from cardId to CustomCards.
     * Because of IF NOT EXISTS, editing columns here does not change a table that already exists.
     */
    private val createTableSql: String
        get() = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME +
                "(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                bookId + " TEXT," +
                fileName + " TEXT," +
                image + " TEXT," +
                price + " TEXT," +
                audioTotalPercent + " INTEGER ," +
                name + " TEXT," +
                author + " TEXT," +
                narrator + " TEXT ," +
                publisher + " TEXT," +
                path + " TEXT," +
                lastReadTime + " TEXT," +
                lastModify + " TEXT," +
                pk + " TEXT ," +
                format + " TEXT," +
                RTL + " INTEGER," +
                favorites + " INTEGER," +
                reading + " INTEGER," +
                hasRead + " INTEGER," +
                readPercentage + " INTEGER," +
                raps + " TEXT ," +
                sampleCrc + " TEXT," +
                crc + " TEXT," +
                isDeliveredToServer + " INTEGER," +
                isGetSyncFromServer + " INTEGER," +
                free + " INTEGER," +
                isPlusMode + " INTEGER," +
                isSubMode + " INTEGER," +
                subscriptionBookState + " TEXT," +
                isUserBook + " INTEGER," +
                bought + " INTEGER, " +
                percentSpain + " TEXT," +
                contentType + " TEXT," +
                readPosition + " REAL," +
                lastIndex + " INTEGER," +
                CARD_ID + " TEXT " +
                ", " +
                " FOREIGN KEY(" + CARD_ID + ") REFERENCES CustomCards(" + CARD_ID + ") " +
                "  " +
                ");"

    /**
     * Builds SQLite's "offset,count" form: offset 20 and limit 10 give "20,10", which skips 20
     * rows and returns the next 10. A null offset returns null, so the caller falls back to the
     * plain count.
     */
    private fun limitClause(offset: Int?, limit: Int): String? {
        var limitStr: String? = null
        if (offset != null) limitStr = offset.toString() + "," + limit
        return limitStr
    }

    fun deleteAllItem() {
        val db = this.writableDatabase
        // The where clause "1" is true for every row, so every list's rows are removed while the
        // table itself stays.
        db.delete(TABLE_NAME, "1", null)
        db.close()
    }

    fun deleteAllListItem(listId: String) {
        val db = this.writableDatabase
        // Removes every book of one list; a listId with no rows deletes nothing and raises no
        // error.
        db.delete(TABLE_NAME, "$CARD_ID=?", arrayOf(listId))
        db.close()
    }

    fun deleteOneListItem(listId: String, productId: String) {
        val db = this.writableDatabase
        // Both ids must match, and because the table allows duplicate pairs, every copy of that
        // book in that list is removed.
        db.delete(TABLE_NAME, "$CARD_ID=? AND $bookId= ?", arrayOf(listId, productId))
        db.close()
    }

    /**
     * Empties the table like deleteAllItem, but prints and swallows any exception and does not
     * close the handle.
     */
    fun deleteTable() {
        try {
            val db = this.writableDatabase
            db.execSQL("delete from " + TABLE_NAME)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns one page of a list's books; there is no ORDER BY, so SQLite picks the row order. A
     * list with no rows yields an empty ArrayList. Example: offset null with limit 10 runs LIMIT
     * 10, while offset 10 with limit 10 runs LIMIT 10,10.
     */
    fun getCustomListBooks(
        listId: String,
        offset: Int?,
        limit: Int
    ): ArrayList<HoldBook> {
        val db = this.readableDatabase
        // listId is bound through the ? placeholder; the LIMIT text is built only from Ints.
        val sqlStr = "SELECT * FROM " + TABLE_NAME + " where " + CARD_ID +" = ? LIMIT " + (limitClause(offset, limit) ?: limit.toString())
        val cursor = db.rawQuery(sqlStr, arrayOf(listId))
        val books = ArrayList<HoldBook>()
        try {
            if (cursor != null) {
                if (cursor.count == 0) {
                } else {
                    while (cursor.moveToNext()) {
                        // Each row gets a new HoldBook, so entries in the returned list share no
                        // state.
                        val book = HoldBook()
                        readBookFromCursor(cursor, book)
                        books.add(book)
                    }
                }
            }
        } finally {
            // The cursor is closed before the database, even when reading a row throws.
            cursor?.close()
            db.close()
        }
    return books
}

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Writes a new row under book.customCardID and returns true when no exception is thrown. It
     * does not look for an existing row with the same cardId and bookId; isInList can check for
     * one first. pk, raps, lastReadTime, audioTotalPercent and subscriptionBookState are not set,
     * so they stay NULL in rows made here.
     */
    fun insertToDBWithId(book: HoldBook): Boolean {
        val db = this.writableDatabase
        return try {
            val contentValues = ContentValues()
            contentValues.put(CARD_ID, book.customCardID)
            contentValues.put(name, book.bookName)
            contentValues.put(author, book.author)
            contentValues.put(narrator, book.narrator)
            contentValues.put(image, book.cover)
            contentValues.put(publisher, book.publisher)
            contentValues.put(price, book.price)
            contentValues.put(bookId, book.bookId)
            contentValues.put(path, book.path)
            contentValues.put(fileName, book.fileName)
            // Flags are written as 1 or 0 to match the == 1 checks in readBookFromCursor.
            contentValues.put(RTL, if (book.RTL) 1 else 0)
            contentValues.put(favorites, if (book.favorite) 1 else 0)
            contentValues.put(reading, if (book.reading) 1 else 0)
            contentValues.put(hasRead, if (book.hasRead) 1 else 0)
            contentValues.put(isDeliveredToServer, if (book.isDeliveredToServer) 1 else 0)
            contentValues.put(isGetSyncFromServer, if (book.isGetSyncFromServer) 1 else 0)
            contentValues.put(bought, if (book.bought) 1 else 0)
            contentValues.put(free, if (book.free) 1 else 0)
            contentValues.put(isPlusMode, if (book.isPlusMode) 1 else 0)
            contentValues.put(isSubMode, if (book.isSubMode) 1 else 0)
            contentValues.put(isUserBook, 0)
            contentValues.put(format, book.format)
            contentValues.put(contentType, book.contentType)
            contentValues.put(lastModify, book.lastModify)
            contentValues.put(readPercentage, book.readPercentage)
            contentValues.put(percentSpain, book.percentSpain)
            contentValues.put(readPosition, book.readPosition)
            contentValues.put(lastIndex, book.lastIndex)
            contentValues.put(crc, book.crc.toString())
            contentValues.put(sampleCrc, book.sampleCrc.toString())

            db.insert(TABLE_NAME, null, contentValues)
            true
        } catch (exception: Exception) {
            false
        } finally {
            db.close()
        }
    }

    /**
     * An empty cardId returns false without opening the database. Otherwise the method returns
     * true when at least one row has both ids, duplicates included.
     */
    fun isInList(cardId: String, productId: String): Boolean {
        if (cardId.isEmpty())
            return false
        val db = this.readableDatabase
        val cursor = db.rawQuery(
            "SELECT * FROM $TABLE_NAME  where $CARD_ID = ? And $bookId = ?"
            , arrayOf(cardId, productId)
        )
        if (cursor != null && cursor.count == 0) {
            cursor.close()
            return false
        } else {
            cursor?.close()
            return true
        }
    }

    /**
     * Runs only when SQLiteOpenHelper first creates bks.db; init runs the same IF NOT EXISTS
     * statement again on every construction.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createTableSql)
    }

    companion object {
        /**
         * Column and table names shared by the schema, the queries and the ContentValues keys.
         */
        const val TABLE_NAME = "CustomCardItem"
        const val ID = "Id"
        const val bookId = "bookId"
        const val fileName = "fileName"
        const val image = "image"
        const val price = "price"
        const val audioTotalPercent = "audioTotalPercent"
        const val name = "name"
        const val author = "author"
        const val narrator = "narrator"
        const val publisher = "publisher"
        const val path = "path"
        const val lastReadTime = "lastReadTime"
        const val lastModify = "lastModify"
        const val pk = "pk"
        const val format = "format"
        const val RTL = "RTL"
        const val favorites = "favorites"
        const val reading = "reading"
        const val hasRead = "hasRead"
        const val readPercentage = "readPercentage"
        const val raps = "raps"
        const val sampleCrc = "sampleCrc"
        const val crc = "crc"
        const val isDeliveredToServer = "isDeliveredToServer"
        const val isGetSyncFromServer = "isGetSyncFromServer"
        const val free = "free"
        const val isPlusMode = "isPlusMode"
        const val isSubMode = "isSubMode"
        const val subscriptionBookState = "subscriptionBookState"
        const val isUserBook = "isUserBook"
        const val bought = "bought"
        const val percentSpain = "percentSpain"
        const val contentType = "contentType"
        const val readPosition = "readPosition"
        const val lastIndex = "lastIndex"
        const val CARD_ID = "cardId"

        /**
         * Holds the helper built by the first getInstance call; only code in this class can set
         * it.
         */
        var instance: DashboardBookListItemDBHelper? = null
            private set

        @Synchronized
        fun getInstance(context: Context): DashboardBookListItemDBHelper {
            if (instance == null) {
                instance = DashboardBookListItemDBHelper(context)
            }

            return instance as DashboardBookListItemDBHelper
        }
    }
}
