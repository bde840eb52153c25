/*
 * Stores book records in one SQLite table and converts them to and from HoldBook objects. Lookups,
 * updates, deletes and timestamp changes all match rows on the file name column through a bound
 * parameter; this class never reads the autoincrement ID. Every method opens a database through
 * SQLiteOpenHelper, keeps it in the shared db field and closes it before returning, so no
 * connection stays open between calls. Booleans are stored as 0/1 integers and checksums as
 * decimal text.
 */
package com.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.model.HoldBook;

import java.io.File;
import java.util.ArrayList;

public class BooksSQLiteHelper extends SQLiteOpenHelper {

	/**
	 * onUpgrade is empty, so raising this number would run it without changing the schema.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "bks.db";
	/**
	 * These table and column names are used by the CREATE statement, the ContentValues keys and
	 * the getColumnIndex lookups alike. Renaming one renames it everywhere in code, but a database
	 * file that already exists keeps its old columns.
	 */
	static String tableName = "myBooks";
	static String name = "name";
	static String author = "author";
	static String image = "image";
	static String publisher = "publisher";
	static String price = "price";
	static String bookId = "bookId";
	static String path = "path";
	static String fileName = "fileName";
	static String RTL = "RTL";
	static String format = "format";
	/**
	 * The pk column holds HoldBook.fdpp, which the widget passes to the PDF reader as its "pass"
	 * extra.
	 */
	static String pk = "pk";
	static String raps = "raps";
	static String bought = "bought";
	static String sampleCrc = "sampleCrc";
	static String crc = "crc";
	static String lastModify = "lastModify";
	static String readPercentage = "readPercentage";

	static String key = "BooksSQL";
	/**
	 * Each method reassigns this field and closes it before returning, so calls on one instance
	 * must not overlap.
	 */
	SQLiteDatabase db;

	public BooksSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Removes the database file directly. The result says only whether the file existed before the
	 * call.
	 */
	public static boolean deleteDatabaseExisted(Context context) {
		File dbFile = context.getDatabasePath(DATABASE_NAME);
		if (dbFile.exists()) {
			dbFile.delete();
			return true;
		}
		return false;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// RTL, readPercentage and bought are INTEGER columns and every other field is TEXT. IF NOT
		// EXISTS lets this run safely against a file that already has the table.
		String books_table = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + "ID INTEGER PRIMARY KEY AUTOINCREMENT," + bookId + " TEXT," + fileName + " TEXT," + image + " TEXT," + price + " TEXT," + name + " TEXT," + author + " TEXT," + publisher + " TEXT," + path + " TEXT," + lastModify + " TEXT," + pk + " TEXT," + format + " TEXT," + RTL + " INTEGER,"
				+ readPercentage + " INTEGER," + raps + " TEXT," + sampleCrc + " TEXT," + crc + " TEXT," + bought + " INTEGER" + ");";

		db.execSQL(books_table);
	}

	/**
	 * At DATABASE_VERSION 1 this is not called. A higher version would leave the table exactly as
	 * it was created.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Inserts one row from book, including lastModify. Returns false only when an exception is
	 * thrown during the put or insert calls.
	 */
	public boolean addBook(HoldBook book) {
		try {
			db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(name, book.Name);
			values.put(author, book.Author);
			values.put(image, book.Image);
			values.put(publisher, book.Publisher);
			values.put(price, book.price);
			values.put(bookId, book.BookId);
			values.put(path, book.Path);
			values.put(fileName, book.filename);
			// Booleans are written as 1 or 0. getBook and getAllBooks read 1 back as true and any
			// other value as false.
			values.put(RTL, book.RTL ? 1 : 0);
			values.put(bought, book.bought ? 1 : 0);
			values.put(format, book.format);
			values.put(pk, book.fdpp);
			values.put(raps, book.raps);
			values.put(lastModify, book.lastModify);
			values.put(readPercentage, book.readPercentage);
			// Checksums are written as decimal text, so a crc of 4096 becomes "4096". The readers
			// use getLong, and SQLite converts the text back to 4096.
			values.put(crc, String.valueOf(book.crc));
			values.put(sampleCrc, String.valueOf(book.sample_crc));
			db.insert(tableName, null, values);
		} catch (Exception e) {
			db.close();
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	/**
	 * Rewrites every column except lastModify on rows that match book.filename, so the stored
	 * modify time is kept. Because the file name is both the match key and a written value, this
	 * cannot rename a row. Returns true when at least one row changed.
	 */
	public boolean updateBooks(HoldBook book) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(name, book.Name);
		values.put(author, book.Author);
		values.put(image, book.Image);
		values.put(publisher, book.Publisher);
		values.put(price, book.price);
		values.put(bookId, book.BookId);
		values.put(path, book.Path);
		values.put(fileName, book.filename);
		values.put(RTL, book.RTL ? 1 : 0);
		values.put(bought, book.bought ? 1 : 0);
		values.put(format, book.format);
		values.put(pk, book.fdpp);
		values.put(raps, book.raps);
		values.put(readPercentage, book.readPercentage);
		values.put(crc, String.valueOf(book.crc));
		values.put(sampleCrc, String.valueOf(book.sample_crc));

		// Only rows whose file name equals book.filename exactly are updated.
		int res = db.update(tableName, values, fileName + " = ?", new String[] { book.filename });
		if (res > 0) {
			db.close();
			return true;
		} else {
			db.close();
			return false;
		}
	}

	/**
	 * True if any row's file name equals _fileName.
	 */
	public Boolean isInList(String _fileName) {
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + "  where " + fileName + " = ?", new String[] { _fileName });
		// Any number of matching rows above zero makes the result true.
		if (cursor != null && cursor.getCount() == 0) {
			cursor.close();
			db.close();
			return false;
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return true;
	}

	/**
	 * Returns a new HoldBook filled from the matching row. When nothing matches, its fields keep
	 * whatever defaults HoldBook gives them.
	 */
	public HoldBook getBook(String _fileName) {
		HoldBook book = new HoldBook();
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + "  where " + fileName + " = ?", new String[] { _fileName });
		if (cursor != null && cursor.getCount() != 0) {

			// When several rows share the file name, each pass overwrites the same object, so the
			// last row read wins.
			while (cursor.moveToNext()) {
				book.BookId = cursor.getString(cursor.getColumnIndex(bookId));
				book.Name = cursor.getString(cursor.getColumnIndex(name));
				book.filename = cursor.getString(cursor.getColumnIndex(fileName));
				book.Path = cursor.getString(cursor.getColumnIndex(path));
				book.Image = cursor.getString(cursor.getColumnIndex(image));
				book.Author = cursor.getString(cursor.getColumnIndex(author));
				book.Publisher = cursor.getString(cursor.getColumnIndex(publisher));
				book.price = cursor.getString(cursor.getColumnIndex(price));
				book.format = cursor.getString(cursor.getColumnIndex(format));
				book.fdpp = cursor.getString(cursor.getColumnIndex(pk));
				book.raps = cursor.getString(cursor.getColumnIndex(raps));
				book.lastModify = cursor.getString(cursor.getColumnIndex(lastModify));
				book.crc = cursor.getLong(cursor.getColumnIndex(crc));
				book.sample_crc = cursor.getLong(cursor.getColumnIndex(sampleCrc));
				book.RTL = cursor.getInt(cursor.getColumnIndex(RTL)) == 1 ? true : false;
				book.bought = cursor.getInt(cursor.getColumnIndex(bought)) == 1 ? true : false;
				book.readPercentage = cursor.getInt(cursor.getColumnIndex(readPercentage));
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return book;
	}

	/**
	 * Deletes every row whose file name equals _fileName.
	 */
	public boolean deleteBook(String _fileName) {
		db = this.getReadableDatabase();
		// Returns true when at least one row was removed.
		int res = db.delete(tableName, fileName + " = ?", new String[] { _fileName });
		if (res > 0) {
			db.close();
			return true;
		} else {
			db.close();
			return false;
		}
	}
	
	/**
	 * Sets lastModify to time written as decimal text on matching rows, so 1700 becomes "1700". A
	 * null time is stored as the text "null" by String.valueOf. Returns true when a row changed.
	 */
	public boolean updateTimeModify(String _fileName,Long time) {
		db = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(lastModify, String.valueOf(time));
	    int res = db.update(tableName, cv, fileName + " = ?", new String[] { _fileName });
		if (res > 0) {
			db.close();
			return true;
		} else {
			db.close();
			return false;
		}
	}

	/**
	 * Builds one HoldBook per row in whatever order SQLite returns, since there is no ORDER BY. An
	 * empty table gives an empty list, not null.
	 */
	public ArrayList<HoldBook> getAllBooks() {
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName, null);
		ArrayList<HoldBook> books = new ArrayList<HoldBook>();
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				HoldBook book = new HoldBook();
				book.BookId = cursor.getString(cursor.getColumnIndex(bookId));
				book.Name = cursor.getString(cursor.getColumnIndex(name));
				book.filename = cursor.getString(cursor.getColumnIndex(fileName));
				book.Path = cursor.getString(cursor.getColumnIndex(path));
				book.Image = cursor.getString(cursor.getColumnIndex(image));
				book.Author = cursor.getString(cursor.getColumnIndex(author));
				book.Publisher = cursor.getString(cursor.getColumnIndex(publisher));
				book.price = cursor.getString(cursor.getColumnIndex(price));
				book.RTL = cursor.getInt(cursor.getColumnIndex(RTL)) == 1 ? true : false;
				book.bought = cursor.getInt(cursor.getColumnIndex(bought)) == 1 ? true : false;
				book.lastModify = cursor.getString(cursor.getColumnIndex(lastModify));
				book.format = cursor.getString(cursor.getColumnIndex(format));
				book.fdpp = cursor.getString(cursor.getColumnIndex(pk));
				book.raps = cursor.getString(cursor.getColumnIndex(raps));
				book.crc = cursor.getLong(cursor.getColumnIndex(crc));
				book.sample_crc = cursor.getLong(cursor.getColumnIndex(sampleCrc));
				book.readPercentage = cursor.getInt(cursor.getColumnIndex(readPercentage));
				books.add(book);
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return books;
	}
}
