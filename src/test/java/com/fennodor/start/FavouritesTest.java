/*
 * Checks the favourite mark on a book page. The first test marks a book if needed, finds it among
 * the favourites on My shelf and removes it there through the row's menu. The second toggles book
 * 203's mark twice, reopening the page after each tap so the mark is read from a freshly opened
 * page. marked reads which drawable resource the bookmark icon was created from, through
 * Robolectric's shadow.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soldaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 9: a book marked on its page shows among the favourites on My shelf, and leaves them through
 * the row's menu. Then the mark each tap sends: set, and unset again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest {

    private static final String BOOK = "حکایت‌های مثنوی";

    @Test
    public void aBookMarkedOnItsPageShowsOnMyShelf() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        Steps.tapText(main.getWindow().getDecorView(), BOOK);
        View page = Steps.page(main).requireView();
        // The book is marked only if it is not already, so the test holds whatever state an
        // earlier test left.
        if (!marked(page)) Steps.tap(page, "addToFav");
        assertTrue(marked(page));

        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        TabLayout tabs = (TabLayout) Steps.find(Steps.page(main).requireView(), "tabLayout");
        tabs.getTabAt(0).view.performClick();
        ProgramRun.settle();
        // A hidden login layout shows that the shelf is the signed-in one.
        assertFalse(Steps.page(main).requireView().findViewById(R.id.loginLayout).isShown());
        Steps.tapText(Steps.page(main).requireView(), main.getString(R.string.wishBooks));
        Fragment favourites = Steps.page(main);
        assertEquals("FavoritesFragment", favourites.getClass().getSimpleName());
        View row = Steps.shownText(favourites.requireView(), BOOK);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Steps.tap(row, "menu");
        // The row's menu is a dialog tagged with the adapter's name in the favourites fragment's
        // child fragment manager.
        Steps.tapText(Steps.dialog(favourites.getChildFragmentManager(), "LibraryBooksAdapter"), main.getString(R.string.removeFromFav));
        // A null text lookup means no view on the favourites page still shows the book.
        assertTrue(Steps.text(favourites.requireView(), BOOK) == null);
    }

    @Test
    public void eachTapSendsTheMarkItShows() throws Exception {
        FragmentActivity main = Steps.startSignedIn();
        View page = Steps.openBook(main, "203").requireView();
        // The starting mark is read, not assumed, so each check compares with it.
        boolean before = marked(page);
        Steps.tap(page, "addToFav");
        // The page is opened again, so the mark comes from a new page rather than the tapped
        // icon's local change.
        page = Steps.openBook(main, "203").requireView();
        assertEquals(!before, marked(page));
        Steps.tap(page, "addToFav");
        assertEquals(before, marked(Steps.openBook(main, "203").requireView()));
    }

    /** Whether the page's bookmark shows the book as a favourite. */
    private static boolean marked(View page) {
        ImageView mark = (ImageView) Steps.find(page, "addToFav");
        // Only the filled bookmark drawable counts as marked; any other drawable reads as
        // unmarked.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_product_page_fill;
    }
}
