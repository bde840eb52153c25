/*
 * Walks the app's start the way a device would: it resets state kept in static fields, sets up
 * TLS, providers and the player binding, then builds each activity the previous one started. It
 * runs at most six screens and stops at MainActivity. Each screen's shown texts go to the console
 * and are returned, and a PNG of it goes to target/start. settle and tap are shared with the other
 * test classes, which use them after every user step.
 */
package com.fennodor.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import fennodor.main.startup.StartupManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity and follows the program's own flow: each activity that the
 * current one starts is launched in turn. Prints the visible texts of each screen and writes a
 * PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramRun {

    /**
     * Activities are loaded by name with Class.forName, so this class does not refer to their
     * types directly.
     */
    static final String LAUNCHER = "com.welnonex.SplashActivity";
    static final String MAIN = "com.welnonex.MainActivity";

    @Test
    public void start() throws Exception {
        // The collected texts are dropped; this test only needs the start to run without throwing
        // and to write its console lines and pictures.
        run(new StringBuilder());
    }

    /**
     * Follows the start up to MainActivity (with Home, its first page) and returns it; the visible
     * texts of every screen go to the console and into texts.
     */
    public static Activity run(StringBuilder texts) throws Exception {
        return run(texts, true);
    }

    /**
     * As run(texts); with settleMain false it returns MainActivity as soon as it is set up, before
     * its timers run, for a caller that watches what its first seconds show.
     */
    public static Activity run(StringBuilder texts, boolean settleMain) throws Exception {
        // The process set-up must come before the first activity, so that it finds the reset
        // statics, the TLS factory, the providers and the service binder.
        startProcess();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), Class.forName(LAUNCHER));
        Activity activity = null;
        // At most six screens are built; the loop also ends when an activity starts nothing.
        for (int screen = 1; next != null && screen <= 6; screen++) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Returned before settle, so none of MainActivity's delayed work has run yet.
            if (!settleMain && activity.getClass().getName().equals(MAIN)) {
                return activity;
            }
            settle();
            texts.append(show(screen, activity));
            if (activity.getClass().getName().equals(MAIN)) {
                break;
            }
            // getNextStartedActivity hands over the intent the activity started and removes it, so
            // each intent is followed only once.
            next = shadowOf(activity).getNextStartedActivity();
            // When nothing was started, a shown skip button is tapped; if there is none, tap
            // returns false, next stays null and the loop ends.
            if (next == null && tap(activity, "btn_skip")) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // This may be an activity other than MainActivity when six screens pass or the chain stops
        // early.
        return activity;
    }

    /**
     * Does what a new process of the program and the Android system around it have, before the
     * launcher activity starts.
     */
    static void startProcess() throws Exception {
        forgetEarlierApplication();
        trustStandIn();
        createProviders();
        bindPlayerService();
    }

    /**
     * Does for the device what the trust store setting does for the JVM: HttpsURLConnection (the
     * download services) trusts the stand-in's certificate. Robolectric's default TLS context is
     * Conscrypt's, which reads Android's CA store instead of javax.net.ssl.trustStore.
     */
    public static void trustStandIn() throws Exception {
        // Initialising with a null KeyStore makes SunJSSE use the JDK's default trust store, which
        // the javax.net.ssl.trustStore property can point elsewhere.
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trust.init((KeyStore) null);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(null, trust.getTrustManagers(), null);
        // The JDK's TLS classes set up their named groups once, on the first socket: made while
        // Conscrypt (which Robolectric puts first) is among the providers, that set-up fails.
        Provider conscrypt = Security.getProvider("Conscrypt");
        // insertProviderAt counts from 1, hence the +1; for example, Conscrypt at index 0 goes
        // back in at position 1, which is first again.
        int position = java.util.Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            // Opening and closing an unconnected socket is enough to run that one-time set-up
            // while Conscrypt is out.
            tls.getSocketFactory().createSocket().close();
        } finally {
            // In finally, so Conscrypt returns to its place even when the socket set-up throws.
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
        // Sets the default for every HttpsURLConnection made afterwards in this JVM.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /**
     * Does what Android does when the program's process starts: creates each content provider its
     * manifest declares (Picasso's gives it its context).
     */
    static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills info.providers; GET_META_DATA also loads each provider's manifest
        // meta-data, which create(provider) hands on.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            // create(provider) attaches the manifest's ProviderInfo and calls onCreate, as Android
            // does at process start.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Does what a new process has: androidx keeps the first AndroidViewModel factory it makes, with
     * that test's Application, in a static field, so later tests' view models would read the earlier
     * test's databases; the startup manager and FileProvider keep the first context the same way.
     */
    static void forgetEarlierApplication() throws Exception {
        // sInstance is a private static field, reached by reflection; once it is null, the next
        // factory is made with the current test's Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ReflectionHelpers.setStaticField(StartupManager.class, "sharedInstance", null);
        ReflectionHelpers.setStaticField(StartupManager.class, "isStartupCalling", false);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Does what the Android system does when the program binds its player service (MainActivity's
     * media browser): creates the service and hands its binder over.
     */
    static void bindPlayerService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Service> player = Class.forName("com.briteTec.manager.AudioPlayerService").asSubclass(Service.class);
        Service service = Robolectric.buildService(player).create().get();
        // The media browser action is the intent the activity's media browser binds with, so
        // onBind returns the binder that client expects.
        IBinder binder = service.onBind(new Intent("android.media.browse.MediaBrowserService"));
        // From now on, bindService for this component gets that binder at once from Robolectric's
        // shadow.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, player), binder);
    }

    /**
     * Lets the program's own timers run and its network answers (from OkHttp's threads) arrive.
     */
    public static void settle() throws InterruptedException {
        // Each of 30 rounds moves the main looper's clock 500 ms and runs what falls due, then
        // sleeps 100 ms of real time so background threads can post answers: 15 s of app time in
        // about 3 s.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    /**
     * Taps the shown view with this id name, as a user would; false when there is none.
     */
    public static boolean tap(Activity activity, String idName) throws InterruptedException {
        // An id of 0 means the name is unknown to the app, and then no lookup is made.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        // A view that exists but is not shown counts as missing, as a user could not tap it.
        if (view == null || !view.isShown()) {
            return false;
        }
        System.out.println("   (tap " + idName + ")");
        view.performClick();
        settle();
        return true;
    }

    static String show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
        // A window not yet laid out has size 0, and createBitmap throws for zero sizes, so 1 is
        // the least.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs does nothing when the folder
        // exists.
        File dir = new File("target/start");
        dir.mkdirs();
        // Files are named by screen number, so each run overwrites the previous run's pictures.
        File png = new File(dir, "screen" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getAbsolutePath());
        return texts.toString();
    }

    static void collect(View view, StringBuilder out) {
        // isShown also looks at the ancestors, so one hidden parent drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text are collected
        // as well.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append("   ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
