/*
 * Runs StoreHelpActivity with a spot given as x, y and r in the intent and follows its two overlay
 * steps. The first overlay's hole sits over that spot, the first OK click swaps to a second
 * overlay over the bottom bar, and the second click finishes with result code 333.
 */
package com.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.soldaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Job 23: the store help shows the caller's spot, then the bottom bar, and reports 333. */
@RunWith(RobolectricTestRunner.class)
public class StoreHelpActivityTest {

    @Test
    public void helpHighlightsTheSpotThenTheBottomBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHelpActivity.class)
                .putExtra("x", 200f).putExtra("y", 300f).putExtra("r", 50f);
        ActivityController<StoreHelpActivity> controller =
                Robolectric.buildActivity(StoreHelpActivity.class, intent).setup();
        StoreHelpActivity help = controller.get();

        // The point (220, 310) is about 22 from (200, 300), while (260, 300) is 60 away, which is
        // more than the r of 50.
        assertTrue(help.firstOverlayView.isInHole(220f, 310f));
        assertFalse(help.firstOverlayView.isInHole(260f, 300f));

        help.okButton.performClick();
        assertEquals(View.INVISIBLE, help.firstOverlayView.getVisibility());
        assertEquals(View.VISIBLE, help.secondOverlayView.getVisibility());
        assertEquals(help.getString(R.string.help_bottombar), help.bottomHelpText.getText().toString());
        int width = help.getWindowManager().getDefaultDisplay().getWidth();
        int height = help.getWindowManager().getDefaultDisplay().getHeight();
        // The bottom bar's hole is probed at the display's horizontal middle, 10 pixels above its
        // bottom edge.
        assertTrue(help.secondOverlayView.isInHole(width / 2f, height - 10f));

        help.okButton.performClick();
        assertTrue(help.isFinishing());
        assertEquals(333, Shadows.shadowOf(help).getResultCode());
    }
}
