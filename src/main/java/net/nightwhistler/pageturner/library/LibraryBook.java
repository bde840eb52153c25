/*
 * Holds one library book's details as a plain bean; every field is null until set, and nothing
 * here checks or copies the values.
 */
package net.nightwhistler.pageturner.library;

import java.util.Date;

/**
 * A book in the device's library: its file, title, author and when it was added and last read.
 */
public class LibraryBook {

    private String fileName;
    private String title;
    private String author;
    private String description;
    /**
     * Raw image bytes; the getter and setter share the same array, so changes to it through either
     * show in the other.
     */
    private byte[] coverImage;
    /**
     * Both dates are mutable Date objects stored by reference, so changing one after setting it
     * changes the book's value.
     */
    private Date addedToLibrary;
    private Date lastRead;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(byte[] coverImage) {
        this.coverImage = coverImage;
    }

    public Date getAddedToLibrary() {
        return addedToLibrary;
    }

    public void setAddedToLibrary(Date addedToLibrary) {
        this.addedToLibrary = addedToLibrary;
    }

    public Date getLastRead() {
        return lastRead;
    }

    public void setLastRead(Date lastRead) {
        this.lastRead = lastRead;
    }
}
