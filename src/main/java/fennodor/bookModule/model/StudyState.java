/*
 * Records one study span of a book as start and end timestamps with start and end percentages,
 * plus a sample flag. Static helpers store, clear or list these records through StudySQLiteHelper.
 * Each helper builds a fresh database helper from the given context, so callers need only a
 * Context and hold no database state.
 */
package fennodor.bookModule.model;

import android.content.Context;

import fennodor.bookModule.databases.StudySQLiteHelper;

import java.util.ArrayList;

public class StudyState {

    public long endDate = 0;
    public float endPercentage = 0;
    public String bookId = "";
    public long startDate = 0;
    public float startPercentage = 0;
    public boolean sample = false;

    public String getBookId() {
        return bookId;
    }

    public long getEndDate() {
        return endDate;
    }

    public float getEndPercentage() {
        return endPercentage;
    }

    public long getStartDate() {
        return startDate;
    }

    public float getStartPercentage() {
        return startPercentage;
    }

    public boolean isSample() {
        return sample;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndPercentage(float endPercentage) {
        this.endPercentage = endPercentage;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartPercentage(float startPercentage) {
        this.startPercentage = startPercentage;
    }

    /**
     * Passes the record to addStudy as it is; nothing here checks that end follows start.
     */
    public static void addBookStudyStateToDB(Context context, StudyState study) {
        StudySQLiteHelper studySQLiteHelper = new StudySQLiteHelper(context);
        studySQLiteHelper.addStudy(study);
    }

    /**
     * Removes every stored study record, not just one book's, since no book id is passed.
     */
    public static void deleteStudyStates(Context context) {
        StudySQLiteHelper studySQLiteHelper = new StudySQLiteHelper(context);
        studySQLiteHelper.deleteAllRecord(context);
    }

    /**
     * Returns whatever list getAllStudy builds, covering all books.
     */
    public static ArrayList<StudyState> getBookStudyStates(Context context) {
        StudySQLiteHelper studySQLiteHelper = new StudySQLiteHelper(context);
        ArrayList<StudyState> studyStates = studySQLiteHelper.getAllStudy();
        return studyStates;
    }

}
