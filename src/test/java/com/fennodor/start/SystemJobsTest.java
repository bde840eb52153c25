/*
 * Robolectric tests that start the program and drive its system-level jobs end to end: push token
 * registration and a tapped notification, box mode entered by a scanned QR code and left by hand
 * or by its countdown, a self-update download and its checksum check, the review request and
 * rating link, analytics events, and the startup delete list. Each test plays the host's part
 * itself: it calls the messaging service's callbacks, builds and starts services taken from the
 * started-service list, launches activities taken from the started-activity queue, and settles the
 * main looper after each step. freshProcess resets static state before each test and endServices
 * destroys the services a test created. nextStarted and stopped consume queue entries as they
 * search, so the order of calls matters.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorririx.ConfigClass;
import com.dorririx.DownloadAutoAppService;
import com.fennodor.FidiboxCheckerMode;
import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.helpers.UserInfoManager;
import com.google.firebase.messaging.RemoteMessage;
import com.welnonex.SplashActivity;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.com.fidiboxmodule.FidiboxConfig;
import fennodor.com.fidiboxmodule.QRActivity;
import fennodor.com.fidiboxmodule.QRBroadcastService;
import fennodor.main.push.FCMHelper;
import fennodor.main.push.FCMOpenQueueHelper;
import fennodor.main.push.MyFirebaseMessagingService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 25, 26, 28, 29 and 30 from the program's start with the backend stand-in: push (token,
 * message, tap), box mode by QR, self-update, review and rating, analytics; then the rules they
 * rest on: the startup delete list, the end of the box countdown, a checksum that does not match.
 * The test does the host's part: Firebase's token and message, the box scanning the code, creating
 * the services the program starts, launching the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemJobsTest {

    /**
     * Compared against the class names of started intents, so it must be the fully qualified name.
     */
    private static final String MAIN = ProgramRun.MAIN;
    /**
     * Kept as a string because nextStarted matches on the component's class name.
     */
    private static final String QR = "fennodor.com.fidiboxmodule.QRActivity";
    /**
     * The release link that update intents are expected to carry; the checksum test also sends it
     * as a push target.
     */
    private static final String RELEASE = "https://cdn.bookstore.example/app/latest.apk";
    /**
     * Filled by run so that endServices can destroy each controller this test created.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * A new process: nothing left from an earlier run in this JVM that a process starts without
     * (the startup manager bound to that run's context, FileProvider's roots in its folders).
     */
    @Before
    public void freshProcess() {
        // Clearing the singleton and its flag makes the next start build a new startup manager for
        // this test's application instead of reusing one bound to an earlier context.
        ReflectionHelpers.setStaticField(fennodor.main.startup.StartupManager.class, "sharedInstance", null);
        ReflectionHelpers.setStaticField(fennodor.main.startup.StartupManager.class, "isStartupCalling", false);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Drops analytics calls recorded by earlier tests, so the analytics test sees only this
        // run's events.
        SdkCalls.events.clear();
        // The tests' own HTTP calls and the program's requests both depend on the backend being
        // up.
        BackendServer.start();
    }

    @After
    public void endServices() {
        // Each controller made by run is destroyed, so no service outlives its test.
        for (ServiceController<?> service : services) service.destroy();
        // Clears any update set during the test so it cannot carry into the next one.
        ConfigClass.INSTANCE.setUPDATE(null);
    }

    // 25

    @Test
    public void pushRegistersItsTokenAndATappedMessageOpensItsBook() throws Exception {
        Activity main = ProgramRun.run(new StringBuilder());
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token callback runs on its own thread and is joined, so it is not called on the main
        // looper's thread.
        Thread firebase = new Thread(() -> messaging.onNewToken("fcm-token-25"));
        firebase.start();
        firebase.join();
        // The registration answer comes back asynchronously, so this polls while idling the main
        // looper.
        waitFor("INSTALLATION answered with a push id", FCMHelper::hasDeviceId);

        // The view "book" and target "101" are what later come back as the book_id extra of the
        // opened intent.
        JSONObject data = new JSONObject().put("alert", "گلستان رسید").put("title", "کتاب تازه")
                .put("view", "book").put("target", "101").put("push_hash", "hash-25");
        // The whole payload travels as one "data" entry holding the JSON text.
        messaging.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("data", data.toString()).build());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The notification is matched on its title extra against the payload's alert value,
            // not its title value.
            if ("گلستان رسید".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) shown = n;
        }
        assertNotNull(shown);

        // Sending the content intent is how the test stands in for the user's tap on the
        // notification.
        shown.contentIntent.send();
        ProgramRun.settle();
        // An empty open queue is taken as the sign that the open was reported and its entry
        // removed.
        assertTrue("APPOPEN counted", new FCMOpenQueueHelper(app()).getAllData().isEmpty());
        Intent open = nextStarted(MAIN);
        assertEquals("101", open.getStringExtra("book_id"));
        // Main is already running, so the intent is handed to its protected onNewIntent by
        // reflection, as Android does for a running activity.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, open));
        ProgramRun.settle();
        assertEquals("ProductOverviewFragment", topPage(main).getClass().getSimpleName());
    }

    // 26

    @Test
    public void aBoxScanningTheProfilesCodeStartsBoxModeWhichEndsByHand() throws Exception {
        Activity main = ProgramRun.run(new StringBuilder());
        // Opens the profile, where the box entry is shown.
        tap(main, "profileActionToolbar");
        // a code that a box scans as the user cancels its screen starts no box mode
        tap(main, "fidiboxContainer");
        Activity cancelled = launch(nextStarted(QR));
        TextView first = cancelled.findViewById(id(cancelled, "qr_code"));
        // The code arrives asynchronously; the test waits until its text is not empty.
        waitFor("the code is shown", () -> first.getText().length() > 0);
        // The test calls the scanner endpoint as the box would, passing the shown code as qr_id;
        // 200 means the backend accepted it.
        assertEquals(200, get("https://box.bookstore.example/scanner/scan?box=box-1&qr_id=" + first.getText()));
        tap(cancelled, "cancel");
        // Even though the code was scanned, cancelling leaves box mode off.
        assertFalse(FidiboxCheckerMode.getIsBoxMode(app()));

        tap(main, "fidiboxContainer");
        Activity qr = launch(nextStarted(QR));
        TextView code = qr.findViewById(id(qr, "qr_code"));
        waitFor("the code is shown", () -> code.getText().length() > 0);

        assertEquals(200, get("https://box.bookstore.example/scanner/scan?box=box-1&qr_id=" + code.getText()));
        // Box mode is switched on asynchronously after the scan, so the test polls for it.
        waitFor("box mode is on", () -> FidiboxCheckerMode.getIsBoxMode(app()));
        ProgramRun.settle();
        // On success the QR screen finishes itself.
        assertTrue(qr.isFinishing());
        assertFalse(FidiboxCheckerMode.getFidiBoxToken(app()).isEmpty());
        // Exactly one countdown service must have been started.
        List<Intent> countdowns = started(QRBroadcastService.class);
        assertEquals(1, countdowns.size());
        int plusTime = countdowns.get(0).getIntExtra("plusTime", 0);
        // The bounds allow at most 7,200,000 ms (two hours) and at least 7,100,001, so the value
        // may fall slightly below two hours as time passes before the countdown is started.
        assertTrue("the box's two hours: " + plusTime, plusTime > 7_100_000 && plusTime <= 7_200_000);
        assertNotNull(nextStarted("fennodor.com.fidiboxmodule.FidiboxPopupForActivateActivity"));
        // The first search consumed the activation popup; a second search finding none shows it
        // was started only once.
        assertNull(nextStarted("fennodor.com.fidiboxmodule.FidiboxPopupForActivateActivity"));
        // The countdown service is run and listed as running so that its stop can be checked
        // later.
        run(QRBroadcastService.class, countdowns.get(0));

        // With box mode on, the same entry opens the QR screen in its end state, where
        // finish_plus_mode is shown.
        tap(main, "fidiboxContainer");
        Activity end = launch(nextStarted(QR));
        tap(end, "finish_plus_mode");
        assertFalse(FidiboxCheckerMode.getIsBoxMode(app()));
        assertEquals("", FidiboxCheckerMode.getFidiBoxToken(app()));
        // stopped consumes the stop queue, so it must run after the program has had its chance to
        // stop the service.
        assertTrue("the countdown is stopped", stopped(QRBroadcastService.class));
        assertTrue(main.isFinishing());
        // Ending box mode finishes main and starts it anew with the showVitrin extra.
        assertTrue(nextStarted(MAIN).hasExtra("showVitrin"));
    }

    @Test
    public void theEndOfTheBoxCountdownEndsBoxModeThroughTheTimerPopup() throws Exception {
        Activity main = ProgramRun.run(new StringBuilder());
        // The timeout is shortened so the countdown can end within the looper idling below.
        FidiboxConfig.setBoxModeTimeOut(app(), 3000);
        // Activates box mode directly, without a scan.
        QRActivity.activate(app());
        ProgramRun.settle();
        // The countdown service is run from the first intent that started it.
        run(QRBroadcastService.class, started(QRBroadcastService.class).get(0));
        // Four seconds of idle looper time let the shortened countdown reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent popup = nextStarted("fennodor.com.fidiboxmodule.FidiboxPopupForTimerActivity");
        // The timer popup is started in its done_message mode, whose OK button is tapped next.
        assertEquals("done_message", popup.getStringExtra("popupMode"));
        tap(launch(popup), "popup_ok");
        assertFalse(FidiboxCheckerMode.getIsBoxMode(app()));
        assertTrue("the countdown is stopped", stopped(QRBroadcastService.class));
        assertTrue(main.isFinishing());
        assertTrue(nextStarted(MAIN).hasExtra("showVitrin"));
    }

    // 28

    @Test
    public void anOlderInstallDownloadsTheLatestReleaseAndOffersToInstallIt() throws Exception {
        // A lower installed version makes the program's start see the store's release as newer.
        olderInstall();
        ProgramRun.run(new StringBuilder());
        // The start itself queues the download; get(0) is the first such start.
        Intent download = started(DownloadAutoAppService.class).get(0);
        assertEquals(RELEASE, download.getStringExtra("linkOfLastVersion"));
        assertEquals("1.0", download.getStringExtra("versionOfUpdating"));
        assertTrue(download.getBooleanExtra("isSilentModeUpdate", false));
        // The service is created and started by hand because Robolectric does not run started
        // services.
        run(DownloadAutoAppService.class, download);
        ProgramRun.settle();

        File apk = new File(DownloadAutoAppService.getPathOfLastUpdate(app()));
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(apk.toPath()));
        // The CRC32 of the downloaded file, as a decimal string, must equal the fileCRC extra the
        // program passed.
        assertEquals(download.getStringExtra("fileCRC"), String.valueOf(crc.getValue()));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The install offer is read from the saved intent behind this notification's content
        // intent.
        Intent install = shadowOf(shadowOf(manager).getNotification(1113).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is offered through a content URI under the program's FileProvider authority,
        // not as a raw file path.
        assertEquals("com.fennodor.reader.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/" + apk.getName()));
    }

    /** A force_update action (here from a site link) of type popup asks first and downloads on the user's word. */
    @Test
    public void aForceUpdateActionAsksFirstAndDownloadsWhenTheUserAgrees() throws Exception {
        olderInstall();
        Activity main = ProgramRun.run(new StringBuilder());
        // A popup-type update carries its own link, version, crc and the button texts of its
        // dialog.
        JSONObject update = new JSONObject().put("type", "popup").put("version", "1.0").put("download_link", RELEASE).put("crc", "1")
                .put("message", new JSONObject().put("text", "نسخهٔ تازه").put("positive_button", "دریافت").put("negative_button", "بعداً"));
        String action = new JSONObject().put("type", "force_update").put("extra_data", new JSONObject().put("update", update)).toString();
        // The action JSON is Base64 encoded without line breaks into the path of a site link and
        // delivered to the running main activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.bookstore.example/action/" + Base64.encodeToString(action.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))));
        ProgramRun.settle();
        // The older install already triggers downloads at start, so only starts after this count
        // are attributed to the tap.
        int before = started(DownloadAutoAppService.class).size();
        // Taps the dialog's positive button, found by its text.
        Steps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "دریافت");
        List<Intent> downloads = started(DownloadAutoAppService.class);
        assertEquals(before + 1, downloads.size());
        // The default true means a missing extra would fail too; a download the user agreed to
        // must be marked as not silent.
        assertFalse(downloads.get(before).getBooleanExtra("isSilentModeUpdate", true));
        assertEquals(RELEASE, downloads.get(before).getStringExtra("linkOfLastVersion"));
    }

    @Test
    public void anUpdateWhoseChecksumDoesNotMatchIsDiscarded() throws Exception {
        // The program is not started; the push service alone handles the silent update.
        olderInstall();
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The crc given here is the value the downloaded file is checked against.
        JSONObject data = new JSONObject().put("alert", "").put("view", "silent_update").put("target", RELEASE)
                .put("extra_data", new JSONObject().put("version", "1.0").put("crc", "12345"));
        messaging.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("data", data.toString()).build());
        run(DownloadAutoAppService.class, started(DownloadAutoAppService.class).get(0));
        // The error broadcast arrives from the download's work, so the test polls for it.
        waitFor("the download fails its check", () -> broadcast(DownloadAutoAppService.NOTIFICATION_ERROR));
        ProgramRun.settle();

        // None of the traces of a good download may remain: no finish broadcast, no recorded
        // version, no install flag, no file, no install notification.
        assertFalse(broadcast(DownloadAutoAppService.FINISHED_UPDATE_DOWNLOAD_KEY));
        assertEquals("", ConfigClass.INSTANCE.getLastVersionUpdated(app()));
        assertFalse(DownloadAutoAppService.isNewVersionForInstall(app()));
        assertFalse(new File(StaticMethods.getMainStorageFolderTemp(), "bookly1.0").exists());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(1113));
    }

    // 29

    @Test
    public void theStartAsksPlayForAReviewAndProfilesRateItemOpensTheStorePage() throws Exception {
        Activity main = ProgramRun.run(new StringBuilder());
        boolean requested = false;
        // The review request is seen only through log lines tagged PlayCore; any matching line
        // counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            requested |= item.msg.contains("requestInAppReview (com.fennodor.reader)");
        }
        assertTrue("the review request reached Play's review manager", requested);

        tap(main, "profileActionToolbar");
        tap(main, "action_rate_fennodor");
        Intent rate = null;
        // Drains every started activity and keeps the last ACTION_VIEW one, which is the store
        // link.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) rate = i;
        }
        assertNotNull(rate);
        assertEquals("https://play.google.com/Home/apps/details?id=com.fennodor.reader", rate.getDataString());
    }

    // 30

    @Test
    public void theProgramsEventsAndAPaidInvoiceReachTheAnalyticsSdks() throws Exception {
        // The user is signed in before the start, so the events carry userId 5002.
        signIn(5002, "buyer-device-token");
        ProgramRun.run(new StringBuilder());
        // The device id is read after the start, when the program has set it.
        String device = new UserInfoManager(app()).getFennodorDeviceId();
        assertTrue(SdkCalls.events.toString(), SdkCalls.events.contains(
                "firebase HomePageOpen {deviceId=" + device + ", userId=5002}"));
        // AppOpen is expected with an empty deviceId, unlike the other events.
        assertTrue(SdkCalls.events.contains("firebase AppOpen {deviceId=, userId=5002}"));
        assertTrue(SdkCalls.events.contains("firebase HomeTabOnall {deviceId=" + device + ", userId=5002}"));
        // No recorded event may contain the session token text.
        assertFalse("the session token stays out of analytics", SdkCalls.events.toString().contains("buyer-device-token"));
        assertTrue(SdkCalls.events.contains("adjust v8rqwq 38000.0 IRR"));
        assertTrue(SdkCalls.events.contains("adjust 67qt89 null null"));
    }

    // the rules

    @Test
    public void theStartupDeleteListRemovesTheRefundedBooks() throws Exception {
        signIn(5002, "buyer-device-token");
        BooksSQLiteHelper library = new BooksSQLiteHelper(app());
        // Both books are stored as bought before the splash screen runs.
        library.addBook(book("103"), 1);
        library.addBook(book("105"), 1);
        // Starting from the splash screen runs the startup delete list.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ProgramRun.settle();
        assertTrue(library.isInListBookId("103"));
        // 103 is kept and 105 removed, so the list answered for user 5002 covers 105 only.
        assertFalse(library.isInListBookId("105"));
    }

    // the host's part and lookups

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a user id and token as a finished sign-in would, before anything starts.
     */
    private static void signIn(int userId, String token) {
        UserInfoManager user = new UserInfoManager(app());
        user.setUserId(userId);
        user.saveToken(token);
    }

    /** The installed build is the one before the store's latest. */
    private static void olderInstall() {
        // Edits the package manager's own record in place, so the program reads version 0 / 0.9.
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        installed.versionCode = 0;
        installed.versionName = "0.9";
    }

    /**
     * A bought epub book with a file name, enough for the library to hold it.
     */
    private static HoldBook book(String id) {
        HoldBook book = new HoldBook();
        book.bookId = id;
        book.bookName = "book " + id;
        book.format = "epub";
        book.contentType = "book";
        book.setFileName(id + ".epub");
        book.bought = true;
        return book;
    }

    /** The next activity the program started with this class, skipping others; null when none. */
    private static Intent nextStarted(String className) {
        // Each entry looked at is consumed, so an activity skipped here cannot be found by a later
        // search.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) return i;
        }
        return null;
    }

    private static boolean broadcast(String action) {
        // Reads all broadcasts sent so far without consuming them, so it can be asked again.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    /** Whether the program stopped this service (the next stop of it, skipping others). */
    private static boolean stopped(Class<? extends Service> service) {
        // Consumes stop entries as it goes, like nextStarted.
        for (Intent i; (i = shadowOf(app()).getNextStoppedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) return true;
        }
        return false;
    }

    private static List<Intent> started(Class<? extends Service> service) {
        List<Intent> intents = new ArrayList<>();
        // Does not consume; intents come back in start order, which is why callers take get(0) as
        // the first.
        for (Intent i : shadowOf(app()).getAllStartedServices()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) intents.add(i);
        }
        return intents;
    }

    /** Creates and starts a service the program started, and lists it as running, as Android does. */
    private <T extends Service> void run(Class<T> service, Intent intent) {
        // Start id 1 with no flags, as the first start of this service would get.
        services.add(Robolectric.buildService(service, intent).create().startCommand(0, 1));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), service);
        // Replaces the running list with this one service only, so the last service run is the one
        // listed.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
    }

    private static Activity launch(Intent intent) throws Exception {
        // A missing intent fails here with a clear assertion instead of a null dereference below.
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ProgramRun.settle();
        return activity;
    }

    private static int get(String url) throws Exception {
        // Only the status code is returned.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code();
    }

    private static int id(Activity activity, String name) {
        // Yields 0 when no id of that name exists, which no shown view matches.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Taps the shown view with this id, as a user would. */
    private static void tap(Activity activity, String name) throws Exception {
        // Only a visible view can be tapped; hidden ones with the same id are passed over.
        View view = shown(activity.getWindow().getDecorView(), id(activity, name));
        assertNotNull(name, view);
        view.performClick();
        ProgramRun.settle();
    }

    private static View shown(View view, int id) {
        // A hidden view ends the search of its whole subtree.
        if (!view.isShown()) return null;
        // Returns the first visible match, depth first.
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The page the user sees: the top fragment of the current tab's stack. */
    private static Fragment topPage(Activity main) {
        Fragment top = null;
        // Only the resumed tab is looked at; among its children the last non-hidden one wins.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!tab.isResumed()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) top = f;
            }
        }
        // Null when no resumed tab has a visible child.
        return top;
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each idling the main looper 200 ms and sleeping 100 ms of real time so
        // background threads can progress.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        // The condition is checked once more after the loop, so a timeout fails with the given
        // message.
        assertTrue(what, done.getAsBoolean());
    }
}
