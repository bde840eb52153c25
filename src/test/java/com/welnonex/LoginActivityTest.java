/*
 * Robolectric tests launch LoginActivity from the main activity and walk its sign-in steps, which
 * are fragments swapped in and out of loginActivityContainer. screen reads the step currently
 * shown, and callers read it again after each tap because a tap can replace it.
 * BackendServer.start() supplies the SMS code it sent to a number and a Google id token. The tests
 * then check the sign-in state in UserInfoManager, whether the activity finishes, toasts and
 * broadcasts. googleSignIn pulls the Google sign-in intent out of the activities LoginActivity
 * started for a result.
 */
package com.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.UserInfoManager;
import com.fennodor.start.ProgramRun;
import com.fennodor.start.UserSteps;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.soldaria.R;

import in.aabhasjindal.otptextview.OtpTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 1: a guest at the start signs in with their mobile number and the code the SMS brings. Then
 * the rules sign-in rests on: a wrong code or password is refused (and not as a forced logout), a
 * device beyond the account's limit gets in once one of its devices is revoked, and a Google
 * account is signed in from its id token.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {

    @Test
    public void aGuestSignsInWithTheirMobileAndTheCodeSent() throws Exception {
        FragmentActivity main = UserSteps.start();
        LoginActivity login = UserSteps.launch(main, LoginActivity.class);
        askForCode(login, "09120000000");
        // The code is read from BackendServer for the same number, so the test enters exactly the
        // code the SMS would carry.
        enterCode(login, BackendServer.start().sentCode("09120000000"));

        assertTrue(UserInfoManager.Companion.userIsLogin(login));
        // Hands the login result back to the main activity, which then shows the new user on the
        // profile.
        UserSteps.returnResult(main, login);
        View profile = UserSteps.openProfile(main);
        assertEquals("کاربر نمونه", UserSteps.textOf(profile, "myName"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        LoginActivity login = UserSteps.launch(UserSteps.start(), LoginActivity.class);
        askForCode(login, "09350000001");
        StringBuilder wrong = new StringBuilder();
        // Each digit is raised by one, wrapping 9 to 0, so a code of 4829 becomes 5930: every
        // digit differs and the length stays the same.
        for (char c : BackendServer.start().sentCode("09350000001").toCharArray()) wrong.append((c - '0' + 1) % 10);
        enterCode(login, wrong.toString());

        assertFalse(UserInfoManager.Companion.userIsLogin(login));
        // The activity stays open for another try, and the toast text doubles as the assertion
        // message.
        assertFalse(login.isFinishing());
        assertTrue(UserSteps.toast(), UserSteps.toast().contains("کد واردشده درست نیست"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithoutForcingALogout() throws Exception {
        LoginActivity login = UserSteps.launch(UserSteps.start(), LoginActivity.class);
        View page = signInWithEmail(login, "reader@bookstore.example", "not-the-password");

        assertEquals(login.getString(R.string.emailError), UserSteps.textOf(page, "errorText"));
        assertFalse(UserInfoManager.Companion.userIsLogin(login));
        // Every broadcast sent is checked, and none may carry the forced-logout action.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals(KeyMapper.FORCE_LOGOUT_KEY, sent.getAction());
        }
    }

    @Test
    public void aDeviceBeyondTheLimitGetsInOnceAnotherIsRevoked() throws Exception {
        LoginActivity login = UserSteps.launch(UserSteps.start(), LoginActivity.class);
        // This account is over its device limit, so instead of finishing, the activity shows
        // RevokeDeviceFragment with the login button disabled.
        View page = signInWithEmail(login, "limited@bookstore.example", "secret4");
        assertEquals("RevokeDeviceFragment", screen(login).getClass().getSimpleName());
        View enter = UserSteps.find(page, "loginBtn");
        assertFalse(enter.isEnabled());

        // Picking a device to revoke only enables the button. Sign-in happens on the tap that
        // follows, after which the activity finishes.
        UserSteps.tapText(page, "Galaxy Tab S7");
        assertTrue(enter.isEnabled());
        assertFalse(UserInfoManager.Companion.userIsLogin(login));
        UserSteps.tap(page, "loginBtn");
        assertTrue(UserInfoManager.Companion.userIsLogin(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aGoogleAccountIsSignedInFromItsIdToken() throws Exception {
        LoginActivity login = UserSteps.launch(UserSteps.start(), LoginActivity.class);
        // a Google sign-in that was to fetch the account's data (as linking an e-mail asks), and was
        // cancelled, does not take the next one
        String[] fetched = {null};
        // The one-element array lets the lambda record a token. If it is still null at the end,
        // the later sign-in never reached this cancelled request's callback.
        login.fetchDataFromGoogle(idToken -> fetched[0] = idToken);
        // The cancel result is delivered to the sign-in intent that fetchDataFromGoogle started.
        shadowOf(login).receiveResult(googleSignIn(login).intent, Activity.RESULT_CANCELED, new Intent());
        UserSteps.tap(screen(login).requireView(), "google_sign_in_button");
        // The button tap starts a second Google sign-in, which is found by its request code.
        ShadowActivity.IntentForResult google = googleSignIn(login);

        // Google's sign-in hands back the account (in the JSON form it keeps accounts in).
        String idToken = BackendServer.start().googleIdToken("sara@gmail.example", "سارا");
        // An account is built from the JSON string holding the id token, e-mail, name, expiration
        // and granted scopes. It is returned with RESULT_OK under the "googleSignInAccount" extra,
        // the form the sign-in client reads back.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "sara").put("tokenId", idToken)
                .put("email", "sara@gmail.example").put("displayName", "سارا").put("expirationTime", "4102444800")
                .put("obfuscatedIdentifier", "sara").put("grantedScopes", new JSONArray().put("email")).toString());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // settle lets the id token be exchanged for a signed-in user before the state is checked.
        ProgramRun.settle();

        assertTrue(UserInfoManager.Companion.userIsLogin(login));
        assertNull(fetched[0]);
        // the account has no mobile number yet: the next step asks for one
        assertEquals("LoginWithMobileFragment", screen(login).getClass().getSimpleName());
    }

    /** The Google sign-in that the program started. */
    private static ShadowActivity.IntentForResult googleSignIn(LoginActivity login) {
        ShadowActivity.IntentForResult google;
        do {
            // Each call consumes one started activity, so entries with other request codes are
            // dropped until one with 9001 is found or none are left, and null fails the assertion.
            google = shadowOf(login).getNextStartedActivityForResult();
        } while (google != null && google.requestCode != 9001);
        assertNotNull("Google's sign-in started", google);
        return google;
    }

    /** The step of the sign-in shown. */
    private static Fragment screen(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.loginActivityContainer);
    }

    private static void askForCode(LoginActivity login, String mobile) throws Exception {
        View page = screen(login).requireView();
        UserSteps.type(page, "mobileValue", mobile);
        // Checking that the button is enabled before tapping makes a disabled button fail here
        // instead of letting the tap do nothing.
        assertTrue(UserSteps.find(page, "getActivateCodeBtn").isEnabled());
        UserSteps.tap(page, "getActivateCodeBtn");
    }

    private static void enterCode(LoginActivity login, String code) throws Exception {
        ((OtpTextView) UserSteps.find(screen(login).requireView(), "otp_view")).setOTP(code);
        ProgramRun.settle();
    }

    private static View signInWithEmail(LoginActivity login, String email, String password) throws Exception {
        UserSteps.tap(screen(login).requireView(), "emailSignIn");
        // The emailSignIn tap swaps in the e-mail step, so the page is read again, and again after
        // login because the result can be yet another step.
        View page = screen(login).requireView();
        UserSteps.type(page, "emailValue", email);
        UserSteps.type(page, "passValue", password);
        UserSteps.tap(page, "loginBtn");
        return screen(login).requireView();
    }
}
