/*
 * Checks the app as a whole under Robolectric: what MyApplication set up before any test ran, how
 * the launcher resolves and hands off, how AppActivity hosts the engine and reports the first
 * video load, the screen measurements, and ProActivity's terms page fed by its intent extras.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sihai.lianxianlaile.mi.R;

import org.cocos2dx.javascript.protocol.ProActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, launch, game screen, terms page. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The tag that MyApplication's lifecycle callbacks log under, used as it stands.
     */
    private static final String LIFECYCLE_TAG = "天天消";

    @Before
    public void setUp() throws ReflectiveOperationException {
        Game.reset();
    }

    @Test
    public void appStartInitsAnalyticsAndGameCenterAndLogsEveryLifecycle() {
        // Robolectric creates the manifest's application before each test, so its start-up calls
        // have already reached the logging stubs; logged matches by prefix.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(Game.logged("UMConfigure", "preInit: appkey=" + Config.UM_ID
                + " channel=" + Config.UM_CHANNEL));
        assertTrue(Game.logged("MobclickAgent", "setPageCollectionMode: AUTO"));
        assertTrue(Game.logged("MiCommplatform", "Init: appId=" + Config.APP_ID
                + " appKey=" + Config.APP_KEY));

        // setup runs create, start and resume; the extra pause makes MyApplication record the
        // activity name.
        Robolectric.buildActivity(ProActivity.class, terms()).setup().pause();
        assertTrue(Game.logged(LIFECYCLE_TAG, "onActivityCreated: org.cocos2dx.javascript.protocol.ProActivity"));
        assertTrue(Game.logged(LIFECYCLE_TAG, "onActivityPaused: org.cocos2dx.javascript.protocol.ProActivity"));
        assertEquals("org.cocos2dx.javascript.protocol.ProActivity", AppActivity.ActivityName);
    }

    @Test
    public void launcherOpensTheGameScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolves against the merged manifest, proving that SplashActivity carries the launcher
        // filter.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Robolectric records the started intent instead of launching it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenHostsTheGlViewAndTellsTheScriptsTheVideoLoaded() throws InterruptedException {
        AppActivity game = Game.start();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(game, AppActivity.gActivity);
        // adInit is true as soon as onCreate has returned.
        assertTrue(game.adInit);

        // Enough looper time for the video load started in onCreate to answer once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Collections.singletonList("JSFun(\"videoload\", 1)"), Game.told());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void tallScreenHasRoomForTheBigNativeAdAndBannerSitsAtTheBottom() throws InterruptedException {
        AppActivity game = Game.start();
        assertFalse(game.isSmall);
        // At xhdpi, 2 px per dp: 1560 px tall minus the 128 px banner gives 1432. Also 1560 x 9 =
        // 14040 is not below 720 x 16 = 11520, so isSmall is false.
        assertEquals(780 * 2 - 64 * 2, game.bannerY);
    }

    @Test
    public void termsPageShowsTheTitleAndLoadsTheUrlAndItsButtonClosesIt() {
        ProActivity page = Robolectric.buildActivity(ProActivity.class, terms()).setup().get();
        assertEquals("Terms", ((TextView) page.findViewById(R.id.text_privacy_title)).getText().toString());
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.web_view_container)).getChildAt(0);
        // The WebView is the container's first child, and it loaded the html extra as given.
        assertEquals("https://localhost/terms.html", shadowOf(web).getLastLoadedUrl());

        // imageButton finishes the page.
        page.findViewById(R.id.imageButton).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * The extras ProActivity reads: html is the page to load and title is the heading text.
     */
    private static Intent terms() {
        return new Intent(RuntimeEnvironment.getApplication(), ProActivity.class)
                .putExtra("html", "https://localhost/terms.html")
                .putExtra("title", "Terms");
    }
}
