/*
 * Holds one audio file of a book along with the book's details, play state and download data as
 * public mutable fields, each mirrored by a getter and setter. The two-object constructor fills
 * most fields from a book JSON object and a file JSON object, then derives the two composite keys.
 * The no-argument constructor leaves every field at its initializer. getCoverImageUrl reads the
 * cover from the book database rather than from the track, and humanReadableByteCount is a
 * standalone size formatter.
 */
package fennodor.bookModule.model;

import android.content.Context;
import android.graphics.Bitmap;

import fennodor.bookModule.databases.BooksSQLiteHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaTrack {

    /**
     * Filled by the JSON constructor and joined with trackId into uniqId, so changing it later
     * through setBookId does not update uniqId.
     */
    public String bookId = "";
    public String bookName = "";
    public String bookReadDuration = ""; //مدت زمانی که کتاب یا فایلی خوانده شده بود
    public String description = "";
    public String fileDescription = "";
    public String bookImage = "";
    public int id = 0;
    public int index = 0;
    public String author = "";
    /**
     * The JSON constructor sets this from the integer position field, so it holds whole values
     * after parsing; audioProgressSec is separate and only changes through its setter.
     */
    public float audioProgress = 0.0F;
    public int audioProgressSec = 0;
    public String fileUrl = "";
    public String trackId = "";
    public String trackName = "";
    public String downloadUrl = "";
    public Bitmap coverImage = null;
    public String path = "";
    public boolean useInSub = false;
    public boolean sample = false;
    public String uniqId = "";
    public String uniqName = "";
    public String note = "";
    public boolean reading = false;
    public boolean favorite = false;
    public long fileSize = 0;
    /**
     * Boxed, with a default of 0L that the JSON constructor keeps when the source gives a JSON
     * null.
     */
    public Long crc = 0L;
    public String sectionNumber = "";
    /**
     * Has no initializer, so it starts at 0, and only setBufferPercent writes it.
     */
    public int bufferPercent;
    public String duration = "";
    public String narrator = "";

    /**
     * Leaves every field at its initializer: strings empty, numbers zero, coverImage null and
     * flags false until setters run.
     */
    public MediaTrack() {

    }

    public String getBookImage() {
        return bookImage;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    /**
     * Throws JSONException when a field is missing or not a number, so the caller's own handling
     * runs instead of a half-filled track being used.
     */
    public MediaTrack(JSONObject bookObj, JSONObject fileObj) throws JSONException {

        // All parsing sits in one try, so any failure, including a NumberFormatException from the
        // checksum, leaves through the single rethrow below.
        try {

            bookName = bookObj.getString("title");
            bookId = bookObj.getString("");
            narrator = bookObj.getString("narrator");
            author = bookObj.getString("author");
            // Both description fields are optional, and a missing key gives an empty string
            // instead of throwing; every other key here is required by getString, getInt or
            // getLong.
            description = bookObj.has("description") ? bookObj.getString("description") : "";
            fileDescription = fileObj.has("description") ? fileObj.getString("description") : "";
            trackId = fileObj.getString("file_id");
            trackName = fileObj.getString("title");
            this.fileUrl = fileObj.getString("file_url");
            duration = fileObj.getString("duration");
            // A JSON null reads back as the text null and keeps the default crc; any other text
            // must parse as a long, so 12345 becomes 12345L and abc throws.
            crc = !fileObj.getString("").equals("null") ? Long.valueOf(fileObj.getString("")) : crc;
            this.audioProgress = fileObj.getInt("position");
            // Only the exact integer 1 counts as true for this flag and for sample; 0, 2 or any
            // other number gives false.
            this.reading = fileObj.getInt("is_current") == 1;
            this.sample = (fileObj.getInt("is_sample") == 1) ? true : false;
            this.favorite = fileObj.getString("").equals("true");
            sectionNumber = fileObj.getString("section_no");
            this.fileSize = fileObj.getLong("file_size");
            // The composite keys are plain concatenations with no separator: book 12 and track 7
            // give 127, and book Poems with track Intro and id 7 gives PoemsIntro7.
            uniqId = bookId + trackId;
            uniqName = bookName + trackName + trackId;

        } catch (Exception e) {
            // The trace is printed and the original cause is wrapped, so callers see one exception
            // type whichever step failed.
            e.printStackTrace();
            throw new JSONException(e);
        }

    }

    public float getAudioProgress() {
        return audioProgress;
    }

    public int getAudioProgressSec() {
        return audioProgressSec;
    }

    public String getAuthor() {
        return author;
    }


    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookReadDuration() {
        return bookReadDuration;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    /**
     * Looks up the book by the bookId argument, not by this track's own field, through a helper
     * opened on each call, and returns that book's cover.
     */
    public String getCoverImageUrl(Context context, String bookId) {
        BooksSQLiteHelper booksSQlite = new BooksSQLiteHelper(context);
        return booksSQlite.getBookWithID(bookId).getCover();
    }

    public Long getCrc() {
        return crc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileDescription() { return fileDescription; }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getNarrator() {
        return narrator;
    }

    public String getNote() {
        return note;
    }

    public String getPath() {
        return path;
    }

    public String getSectionNumber() {
        return sectionNumber;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getUniqId() {
        return uniqId;
    }

    public String getUniqName() {
        return uniqName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isReading() {
        return reading;
    }

    public boolean isSample() {
        return sample;
    }

    public boolean isUseInSub() {
        return useInSub;
    }

    public void setAudioProgress(float audioProgress) {
        this.audioProgress = audioProgress;
    }

    public void setAudioProgressSec(int time) {
        this.audioProgressSec = time;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookReadDuration(String bookReadDuration) {
        this.bookReadDuration = bookReadDuration;
    }

    public void setBufferPercent(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public void setCoverImage(Bitmap coverImage) {
        this.coverImage = coverImage;
    }

    public void setCrc(Long crc) {
        this.crc = crc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNarrator(String narrator) {
        this.narrator = narrator;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public void setSectionNumber(String sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public void setUniqName(String uniqName) {
        this.uniqName = uniqName;
    }

    public void setUseInSub(boolean useInSub) {
        this.useInSub = useInSub;
    }

    /**
     * Values below the unit come back as plain digits, so 500 with si false gives 500; larger
     * values are scaled by the largest whole power of the unit.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + "";
        // The exponent is the floor of the logarithm in the chosen base: 1536 bytes in base 1024
        // gives a ratio of about 1.06, so exp is 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // The prefix character is taken at index exp minus 1, so exp 1 selects the first character
        // of the prefix set.
        String pre = (si ? "" : "").charAt(exp - 1) + (si ? "" : "");
        // The mantissa is bytes divided by the unit raised to exp, so 1536 over 1024 gives 1.5.
        return String.format("", bytes / Math.pow(unit, exp), pre);
    }
}
