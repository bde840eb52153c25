/*
 * Stand-in for the Radaee PDF SDK's bookmark helper (com.radaee.util), which is not served to
 * this build. Only the members the app and the stand-in reader call are here: bookmarks of a PDF
 * file, kept by its path in a small database at the path setDbPath gives.
 */
package com.radaee.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookmarkHandler {

    private static String dbPath;

    /** A bookmark: its zero-based page and its label. */
    public static class Bookmark {
        public int page;
        public String bmLabel;

        public Bookmark(int page, String bmLabel) {
            this.page = page;
            this.bmLabel = bmLabel;
        }
    }

    public static void setDbPath(String path) {
        dbPath = path;
    }

    private static SQLiteDatabase open() {
        new File(dbPath).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (path TEXT, page INTEGER, label TEXT)");
        return db;
    }

    /** Adds a bookmark on the page unless the file has one there; false if it had. */
    public static boolean addToBookmarks(String pdfPath, int page, String label) {
        SQLiteDatabase db = open();
        try {
            Cursor c = db.rawQuery("SELECT page FROM bookmarks WHERE path = ? AND page = ?", new String[] {pdfPath, String.valueOf(page)});
            boolean had = c.moveToFirst();
            c.close();
            if (had) return false;
            ContentValues values = new ContentValues();
            values.put("path", pdfPath);
            values.put("page", page);
            values.put("label", label);
            db.insert("bookmarks", null, values);
            return true;
        } finally {
            db.close();
        }
    }

    /** The file's bookmarks in the order they were added. */
    public static List<Bookmark> getBookmarks(String pdfPath) {
        List<Bookmark> bookmarks = new ArrayList<>();
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery("SELECT page, label FROM bookmarks WHERE path = ? ORDER BY rowid", new String[] {pdfPath});
        while (c.moveToNext()) bookmarks.add(new Bookmark(c.getInt(0), c.getString(1)));
        c.close();
        db.close();
        return bookmarks;
    }
}
