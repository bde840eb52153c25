/*
 * Stores two reading sessions through StudyState's static database helpers, reads them back in
 * order and clears them. Each session carries a book id, start and end times, and start and end
 * percentages.
 */
package fennodor.bookModule.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: reading sessions are kept in studyDB until they are synced and cleared. */
@RunWith(RobolectricTestRunner.class)
public class StudyStateTest {

    private static StudyState session(String bookId, long start, long end, float from, float to) {
        StudyState state = new StudyState();
        state.setBookId(bookId);
        state.setStartDate(start);
        state.setEndDate(end);
        state.setStartPercentage(from);
        state.setEndPercentage(to);
        return state;
    }

    @Test
    public void readingSessionsAreStoredReadBackAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        StudyState.addBookStudyStateToDB(context, session("42", 1000L, 61000L, 0.1f, 0.25f));
        StudyState.addBookStudyStateToDB(context, session("42", 70000L, 90000L, 0.25f, 0.3f));

        ArrayList<StudyState> states = StudyState.getBookStudyStates(context);
        assertEquals(2, states.size());
        // Index 1 is the session added second, so the read-back keeps insertion order. Its float
        // end percentage is compared with a small tolerance.
        assertEquals("42", states.get(1).getBookId());
        assertEquals(70000L, states.get(1).getStartDate());
        assertEquals(0.3f, states.get(1).getEndPercentage(), 0.0001f);

        StudyState.deleteStudyStates(context);
        assertTrue(StudyState.getBookStudyStates(context).isEmpty());
    }
}
