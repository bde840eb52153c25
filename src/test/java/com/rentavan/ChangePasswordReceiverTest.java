/*
 * Checks forced logout at the start of the program. A user id, token and saved profile are stored,
 * and then ProgramRun.run starts the program. Afterwards the user must be signed out, with id -1
 * and an empty profile. Some shown dialog must also carry the passWasChange text. The static state
 * of ChangePasswordReceiver and UserLogoutHelper is reset first because it lives beyond any single
 * activity.
 */
package com.rentavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.dorririx.UserLogoutHelper;
import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.UserInfoManager;
import com.fennodor.start.ProgramRun;
import com.fennodor.start.UserSteps;
import com.soldaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forced logout: a device whose token was revoked elsewhere (the stand-in holds it no more) is
 * told at the start (app/start's force_logout), and the receiver signs it out and clears the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordReceiverTest {

    @Test
    public void aRevokedDeviceIsSignedOutAndClearedAtTheStart() throws Exception {
        BackendServer.start();
        // a fresh process: no dialog shown yet, no profile page waiting for a sign-out
        ChangePasswordReceiver.Companion.setChangeDialogIsShown(false);
        UserLogoutHelper.logOutCallback = null;
        Application app = RuntimeEnvironment.getApplication();
        UserInfoManager user = new UserInfoManager(app);
        user.setUserId(5101);
        user.saveToken("token-revoked-on-another-device");
        // A saved profile is stored too, so the test can see it cleared to an empty string.
        UserInfoManager.Companion.setUserInfo(app, "{\"full_name\":\"کاربر تک‌دستگاهی\"}");

        Activity main = ProgramRun.run(new StringBuilder());

        assertFalse(UserInfoManager.Companion.userIsLogin(main));
        // The same UserInfoManager instance written before the run now reads -1.
        assertEquals(-1, user.getUserId());
        assertEquals("", UserInfoManager.Companion.getUserInfo(main));
        boolean told = false;
        // Checks every dialog shown, not just the latest one; any dialog whose texts include
        // passWasChange sets told.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            told |= UserSteps.allTexts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.passWasChange));
        }
        assertTrue(told);
    }
}
