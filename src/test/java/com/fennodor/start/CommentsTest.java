/*
 * Exercises a book's comment list, reached from the book page's rating row. The first test signs
 * in as user 5201, writes a rated comment in the comment dialog and checks that the list shows it
 * with the writer's name. The second records another user's comment's like and dislike counts,
 * then taps and reopens the list. Going back and opening the list again reloads it, so later
 * counts come from a fresh list rather than the tapped row's own update. The helpers comments, row
 * and count open the list, find a comment's row and read a counter as a number.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 8: a book's comments from its page's rating row; a comment written there shows in the list
 * at once. Then likes and dislikes: the same tap again takes each back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentsTest {

    /**
     * Text of a comment by another user, present before the test runs, used to find that comment's
     * row.
     */
    private static final String OTHERS = "صدای راوی گرم و گیراست.";

    @Test
    public void aCommentWrittenInTheListShowsThereWithItsWritersName() throws Exception {
        FragmentActivity main = UserSteps.startSignedIn(5201, "listener-device-token", true);
        Steps.tapText(main.getWindow().getDecorView(), "شاهنامه (صوتی)");
        Fragment list = comments(main);
        String shown = Steps.texts(list.requireView());
        // The whole shown text is the assert message, so a failure prints what was on screen.
        assertTrue(shown, shown.contains("نظرهای کاربران دربارهٔ شاهنامه (صوتی)"));
        // The other user's comment must be visible before anything is written.
        Steps.shownText(list.requireView(), OTHERS);

        Steps.tap(list.requireView(), "submitBTNComment");
        // The dialog is looked up by its tag "commentDialog" in the activity's fragment manager.
        View dialog = Steps.dialog(main.getSupportFragmentManager(), "commentDialog");
        ((RatingBar) Steps.find(dialog, "rateBar")).setRating(4);
        ((EditText) Steps.find(dialog, "userCommentDialog")).setText("روایتی شنیدنی، با صدایی گرم");
        // The dialog's submit button has the same id name as the list's, so it is tapped under the
        // dialog's root, not the page.
        Steps.tap(dialog, "submitBTNComment");

        // The page is fetched again, so the check reads whatever fragment shows after submitting.
        shown = Steps.texts(Steps.page(main).requireView());
        assertTrue(shown, shown.contains("روایتی شنیدنی، با صدایی گرم"));
        // The writer's name of the signed-in user must appear with the new comment.
        assertTrue(shown, shown.contains("شنوندهٔ نمونه"));
    }

    @Test
    public void likeAndDislikeAreTakenBackByTheSameTap() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        Steps.tapText(main.getWindow().getDecorView(), "شاهنامه (صوتی)");
        View row = row(comments(main), OTHERS);
        int likes = count(row, "like_comment_count");
        int dislikes = count(row, "dislike_comment_count");

        Steps.tap(row, "layout_like_comment");
        // One like adds exactly one to the count shown in the row.
        assertEquals(likes + 1, count(row, "like_comment_count"));
        // The same like tap again takes the like back; the dislike tap that follows adds a
        // dislike.
        Steps.tap(row, "layout_like_comment");
        Steps.tap(row, "layout_dislike_comment");
        // Back and reopen, so the counts below come from a freshly loaded list.
        main.onBackPressed();
        ProgramRun.settle();
        row = row(comments(main), OTHERS);
        assertEquals(likes, count(row, "like_comment_count"));
        // Net result: the like was taken back and one dislike remains.
        assertEquals(dislikes + 1, count(row, "dislike_comment_count"));

        // Tapping dislike again takes it back, so both counts return to their starting values.
        Steps.tap(row, "layout_dislike_comment");
        main.onBackPressed();
        ProgramRun.settle();
        row = row(comments(main), OTHERS);
        assertEquals(likes, count(row, "like_comment_count"));
        assertEquals(dislikes, count(row, "dislike_comment_count"));
    }

    /** From the book's page, its rating row opens the comment list. */
    private static Fragment comments(FragmentActivity main) throws Exception {
        // After tapping the rating row, Steps.page returns the fragment now on top, which must be
        // the comment list.
        Steps.tap(Steps.page(main).requireView(), "rateFrame");
        Fragment list = Steps.page(main);
        assertEquals("CommentListFragment", list.getClass().getSimpleName());
        return list;
    }

    /** The list row showing this comment. */
    private static View row(Fragment list, String comment) {
        View view = Steps.shownText(list.requireView(), comment);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static int count(View row, String idName) {
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(((TextView) Steps.find(row, idName)).getText()).toCharArray()) {
            // Character.isDigit accepts any Unicode digit and getNumericValue turns it into 0 to
            // 9, so Arabic-Indic digits become ASCII digits; any other character is kept, so a
            // label beside the number makes parseInt throw.
            digits.append(Character.isDigit(c) ? Character.getNumericValue(c) : c);
        }
        return Integer.parseInt(digits.toString());
    }
}
