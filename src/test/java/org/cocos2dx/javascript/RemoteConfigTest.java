/*
 * Serves the remote config from MockWebServer over HTTPS, with a certificate made for each test.
 * The certificate is trusted by swapping the JVM-wide default socket factory that
 * HttpsURLConnection uses. Each test then starts AppActivity and checks what the config changed:
 * audit mode, the banner refresh and the native-ad close delay, and that the banner starts even
 * when the body is not JSON.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The remote config, read over HTTPS from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private final MockWebServer server = new MockWebServer();
    private SSLSocketFactory defaultFactory;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        // A fresh self-signed certificate for localhost, matching the host in REMOTE_CFG_URL.
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(localhost).build().sslSocketFactory(), false);
        server.start();
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Default trust is swapped for one that trusts only this certificate. The old factory is
        // kept so tearDown can restore it for later tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(localhost.certificate()).build().sslSocketFactory());
        // The port is known only once the server has started.
        Config.REMOTE_CFG_URL = "https://localhost:" + server.getPort() + "/config.json";
    }

    @After
    public void tearDown() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.shutdown();
    }

    @Test
    public void configOfThisVersionTurnsOnAuditModeAndSetsTheAdTimes() throws Exception {
        serve(config(versionName()));
        Game.start();
        // takeRequest also proves that the app asked for this path.
        assertEquals("/config.json", server.takeRequest().getPath());
        assertTrue(SplashActivity.isAudit);
        // bannerRefreshTime 45 s becomes 45000 ms, and interstitialAdXDelay 3.5 becomes
        // nativeCloseDelayTime.
        assertEquals(45000, SDKWrapper.getInstance().bannerRef);
        assertEquals(3.5, SDKWrapper.getInstance().nativeCloseDelayTime, 0);
        assertNotNull(SDKWrapper.getInstance().view_native_banner);
    }

    @Test
    public void configOfAnotherVersionLeavesAuditModeOff() throws Exception {
        // Appending .1 guarantees a mismatch with the installed versionName.
        serve(config(versionName() + ".1"));
        Game.start();
        assertFalse(SplashActivity.isAudit);
        assertEquals(45000, SDKWrapper.getInstance().bannerRef);
    }

    @Test
    public void configThatIsNotJsonIsLoggedAndTheBannerStillStarts() throws Exception {
        serve("<html>");
        Game.start();
        // The parse failure is logged with the exception's class, matched by prefix.
        assertTrue(Game.logged(SDKWrapper.TAG, "parseCfg: 解析失败！！！org.json.JSONException"));
        assertNotNull(SDKWrapper.getInstance().view_native_banner);
        assertFalse(SplashActivity.isAudit);
    }

    private void serve(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private static String config(String ignoreVersion) {
        return "{\"ignoreVersion\": \"" + ignoreVersion + "\", \"bannerRefreshTime\": 45,"
                + " \"interstitialAdXDelay\": 3.5, \"bannerOverlap\": 50}";
    }

    private static String versionName() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
    }
}
