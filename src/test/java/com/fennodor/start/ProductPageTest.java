/*
 * Opens book pages from the signed-in home screen and checks what they show: the description rows,
 * the share chooser and the table of contents reached from the action sheet. It then checks which
 * buttons appear for a book that is bought, free, for sale, or for sale and in the subscription.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soldaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 7: a book's page from Home with the rows the stand-in builds for it, its table of contents
 * and its share; then the buttons each state of a book shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductPageTest {

    @Test
    public void homeBookShowsItsPageTableOfContentsAndShare() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        Steps.tapText(main.getWindow().getDecorView(), "شاهنامه (صوتی)");
        Fragment page = Steps.page(main);
        assertEquals("ProductOverviewFragment", page.getClass().getSimpleName());
        // Steps.texts joins the page's texts into one string, so each check is a substring match.
        String shown = Steps.texts(page.requireView());
        assertTrue(shown, shown.contains("دربارهٔ کتاب صوتی"));
        assertTrue(shown, shown.contains("روایت صوتی داستان‌های شاهنامه."));
        assertTrue(shown, shown.contains("نظر کاربران"));
        assertTrue(shown, shown.contains(main.getString(R.string.listening_audio_book)));

        Steps.tap(page.requireView(), "shareSyviLixToolbar");
        // Sharing starts a chooser that wraps the SEND intent; the link inside names book 201.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.bookstore.example/book/201"));

        // another book's page, opened on top and closed, leaves the menu to this page
        Steps.openBook(main, "101");
        // Back closes book 101's page, so this page's fragment is on top again and its more-action
        // menu answers.
        main.onBackPressed();
        ProgramRun.settle();
        Steps.tap(page.requireView(), "moreAction");
        // The action sheet is found by its tag, and its TOC row by the string resource's text.
        Steps.tapText(Steps.dialog(main.getSupportFragmentManager(), "Action Sheet"), main.getString(R.string.audio_book_toc));
        Fragment toc = Steps.page(main);
        assertEquals("BookTOCFragment", toc.getClass().getSimpleName());
        shown = Steps.texts(toc.requireView());
        assertTrue(shown, shown.contains("داستان ضحاک"));
        // Chapter durations are shown in Persian digits.
        assertTrue(shown, shown.contains("۰۰:۰۸"));
    }

    @Test
    public void buttonsFollowTheStateOfTheBook() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        // bought, and free: no buy button; get the book; no subscription button
        for (String owned : new String[] {"101", "102"}) {
            View page = Steps.openBook(main, owned).requireView();
            assertFalse(owned, shown(page, "buyBtn"));
            assertEquals(owned, main.getString(R.string.download_this), label(page, "secondaryBtn"));
            assertFalse(owned, shown(page, "subBtn"));
        }
        // for sale: buy at its price, or get the sample
        View forSale = Steps.openBook(main, "105").requireView();
        // The price is shown with Persian digits and a thousands separator.
        assertTrue(label(forSale, "buyBtn"), label(forSale, "buyBtn").contains("۶۰,۰۰۰"));
        assertEquals(main.getString(R.string.downloading_sample_book), label(forSale, "secondaryBtn"));
        assertFalse(shown(forSale, "subBtn"));
        // for sale and in the subscription: the subscription button too
        View inPlan = Steps.openBook(main, "104").requireView();
        assertTrue(shown(inPlan, "buyBtn"));
        assertEquals(main.getString(R.string.downloading_sample_book), label(inPlan, "secondaryBtn"));
        assertTrue(shown(inPlan, "subBtn"));
    }

    private static boolean shown(View page, String idName) {
        // Returns false both when no view has the id and when it or any ancestor is hidden, since
        // isShown checks the whole chain.
        View view = page.findViewById(page.getResources().getIdentifier(idName, "id", page.getContext().getPackageName()));
        return view != null && view.isShown();
    }

    private static String label(View page, String idName) {
        // The view found must be a TextView, or the cast fails.
        return String.valueOf(((TextView) Steps.find(page, idName)).getText());
    }
}
