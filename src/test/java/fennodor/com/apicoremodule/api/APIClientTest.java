/*
 * Tests APIClient's request handling against a local HTTPS MockWebServer. setUp makes a
 * certificate for localhost, writes it to a temporary PKCS12 trust store and points the JVM's
 * trust properties at it. It then redirects APIClient's static endpoint to the server and resets
 * the shared static state: online session, failure lists and startup flag. tearDown stops the
 * server and puts the endpoint and trust properties back. Each test queues responses built by
 * answer, which the server hands out in the order queued, posts through an APIClient whose
 * listener fills AtomicReferences, and polls with waitFor until a callback arrives.
 */
package fennodor.com.apicoremodule.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReference;

import com.fennodor.helpers.KeyMapper;
import com.fennodor.helpers.UserInfoManager;

import fennodor.main.startup.StartupManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request envelope every store call goes through, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class APIClientTest {

    /**
     * These three properties are saved and restored together, using the same indexes as
     * savedTrust.
     */
    private static final String[] TRUST_PROPERTIES =
            {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private MockWebServer server;
    private Application app;
    /** The JVM's own trust settings (the backend stand-in's trust store), put back after each test. */
    private final String[] savedTrust = new String[TRUST_PROPERTIES.length];
    /**
     * The endpoint lives in static companion state that outlasts a test, so it is saved here and
     * put back in tearDown.
     */
    private String savedEndpoint;

    @Before
    public void setUp() throws Exception {
        // the client speaks TLS only: the local server gets a certificate that the JVM is told to trust
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store, which must be done before setCertificateEntry
        // can be called.
        trust.load(null, null);
        trust.setCertificateEntry("local", certificate.certificate());
        // Values are saved before they are overwritten. A null means the property was unset and is
        // cleared, not set, in tearDown.
        for (int i = 0; i < TRUST_PROPERTIES.length; i++) {
            savedTrust[i] = System.getProperty(TRUST_PROPERTIES[i]);
        }
        // The trustStore property takes a file path, so the store is written to a temporary file.
        File store = File.createTempFile("trust", ".p12");
        try (FileOutputStream out = new FileOutputStream(store)) {
            trust.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        // Port 0 picks a free port, and binding to localhost makes the host match the
        // certificate's subject alternative name.
        server.start(InetAddress.getByName("localhost"), 0);
        savedEndpoint = APIClient.Companion.getENDPOINT();
        // The server URL ends in a slash, so a call path such as user/state is requested as
        // /user/state.
        APIClient.Companion.setENDPOINT(server.url("/").toString());
        // An empty session makes a call be parked instead of sent.
        APIHelper.INSTANCE.setOnlineSession("");
        // The failure lists are static and shared, and are cleared so that index 0 refers to this
        // test's call.
        APIClient.Companion.getFailEntities().clear();
        APIClient.Companion.getFailUrl().clear();
        APIClient.Companion.getFailClients().clear();
        // a startup call left waiting by an earlier test would make the receiver ignore the next request
        StartupManager.Companion.setStartupCalling(false);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        APIClient.Companion.setENDPOINT(savedEndpoint);
        for (int i = 0; i < TRUST_PROPERTIES.length; i++) {
            if (savedTrust[i] == null) {
                System.clearProperty(TRUST_PROPERTIES[i]);
            } else {
                System.setProperty(TRUST_PROPERTIES[i], savedTrust[i]);
            }
        }
    }

    private static MockResponse answer(String error, String output) {
        // Builds the envelope the client parses: an error text, an empty message, plus mode off,
        // and output inserted as raw JSON. The error text goes in as is, so callers pass plain
        // text such as "session expired".
        return new MockResponse().setBody("{\"error\":\"" + error + "\",\"message\":\"\",\"isPlusMode\":false,"
                + "\"plusModeTimeOut\":0,\"output\":" + output + "}");
    }

    private static void waitFor(AtomicReference<?> value) throws InterruptedException {
        // Up to 200 rounds of 25 ms give about five seconds of real time. Idling the main looper
        // runs the listener callbacks that were posted to it.
        for (int i = 0; i < 200 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer reached the listener", value.get());
    }

    private static APIInterfaceListener listener(AtomicReference<JSONObject> ok, AtomicReference<JSONObject> error) {
        // Each callback stores its JSONObject in its own reference, and the reference for the
        // callback that did not fire stays null.
        return new APIInterfaceListener() {
            @Override
            public void onSuccessJSONObject(JSONObject response) {
                ok.set(response);
            }

            @Override
            public void onError(JSONObject e) {
                error.set(e);
            }
        };
    }

    @Test
    public void sessionlessCallIsParkedAndReplayedWithTheSessionOnceStartupAnswers() throws Exception {
        AtomicReference<JSONObject> parkedAnswer = new AtomicReference<>();
        APIClient parked = new APIClient(app, "user/state", false);
        parked.setListenerNew(listener(parkedAnswer, new AtomicReference<>()));
        // With no session, postData sends nothing. It records the path in failUrl and broadcasts a
        // startup request whose source is "nonSession".
        parked.postData(new APIEntity(), false, false);

        assertEquals(0, server.getRequestCount());
        assertEquals("user/state", APIClient.Companion.getFailUrl().get(0));
        Intent startup = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("nonSession", startup.getStringExtra("source_calling_startup"));

        // The program's StartupRequestReceiver picks the request up and posts app/start.
        server.enqueue(answer("", "{\"session\":\"s-1\",\"user_device_token\":\"\"}"));
        server.enqueue(answer("", "{\"result\":true}"));
        waitFor(parkedAnswer);

        RecordedRequest first = server.takeRequest();
        assertEquals("/app/start", first.getPath());
        // The startup request carries version header "2".
        assertEquals("2", first.getHeader("X-API-VERSION"));
        RecordedRequest replay = server.takeRequest();
        assertEquals("/user/state", replay.getPath());
        JSONObject body = new JSONObject(replay.getBody().readUtf8());
        // The replayed body carries the new session and env "pro", and the parked entry has been
        // removed.
        assertEquals("s-1", body.getString("session"));
        assertEquals("pro", body.getString("env"));
        assertTrue(APIClient.Companion.getFailUrl().isEmpty());
    }

    @Test
    public void aFirstStartThatFailsSendsTheOlderVersionsSignInAgain() throws Exception {
        // Credentials are stored as an older version kept them. The first start fails with a 502,
        // and a retry must send the migration fields again.
        UserInfoManager older = new UserInfoManager(app);
        older.setUserName("older@example.com");
        older.setPassword("kept-by-an-older-version");
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        StartupManager startup = new StartupManager(app);
        startup.getStartUpContent(null, "splash");
        // Polls until the session callback broadcast appears, which marks the failed start as
        // finished.
        for (int i = 0; i < 200 && shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(intent -> KeyMapper.SESSION_CALLBACK_RECEIVER.equals(intent.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // takeRequest blocks until the server has recorded the request.
        assertTrue(new JSONObject(server.takeRequest().getBody().readUtf8()).has("migrate_username"));

        server.enqueue(answer("", "{\"session\":\"s-1\",\"user_device_token\":\"\"}"));
        startup.getStartUpContent(null, "retry");
        JSONObject again = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("older@example.com", again.getString("migrate_username"));
    }

    @Test
    public void expiredSessionIsClearedAndTheCallerGetsTheError() throws Exception {
        // When the server answers "session expired", the stored session is cleared to "", the
        // error goes to onError, and a startup broadcast with source "retry" is sent.
        APIHelper.INSTANCE.setOnlineSession("old");
        server.enqueue(answer("session expired", "{}"));
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<JSONObject> error = new AtomicReference<>();
        APIClient client = new APIClient(app, "user/profile/get", false);
        client.setListenerNew(listener(ok, error));
        client.postData(new APIEntity().addParam("session", "old"), false, false);
        waitFor(error);

        assertEquals("session expired", error.get().getString("error"));
        assertEquals("", APIHelper.INSTANCE.getOnlineSession());
        assertEquals(null, ok.get());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "retry".equals(intent.getStringExtra("source_calling_startup"))));
    }

    @Test
    public void aBodyThatIsNotJsonReachesTheCallerAsAnEmptyError() throws Exception {
        APIHelper.INSTANCE.setOnlineSession("s-1");
        // A non-JSON 502 body reaches the caller through onError as an empty JSONObject, whose
        // length is 0.
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<JSONObject> error = new AtomicReference<>();
        APIClient client = new APIClient(app, "user/profile/get", false);
        client.setListenerNew(listener(ok, error));
        client.postData(new APIEntity().addParam("session", "s-1"), false, false);
        waitFor(error);

        assertEquals(0, error.get().length());
        assertEquals(null, ok.get());
    }
}
