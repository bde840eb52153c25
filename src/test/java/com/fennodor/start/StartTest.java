/*
 * Runs the program from its start to the last activity. It checks that this activity is
 * MainActivity and that the collected screen texts contain two Home row titles.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennodor.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the README's start command runs it: Splash, Welcome (skipped), then MainActivity
 * with Home showing the rows the backend stand-in builds from its books.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startReachesHomeWithTheStandInsRows() throws Exception {
        BackendServer.start();
        StringBuilder texts = new StringBuilder();
        // run fills texts with what each screen showed and returns the activity reached last.
        Activity last = ProgramRun.run(texts);

        assertEquals(ProgramRun.MAIN, last.getClass().getName());
        // The whole collected text is the failure message, so a failing run shows everything that
        // was on screen.
        assertTrue(texts.toString(), texts.indexOf("کتاب‌های الکترونیکی") >= 0);
        assertTrue(texts.toString(), texts.indexOf("محبوب‌ترین‌ها") >= 0);
    }
}
