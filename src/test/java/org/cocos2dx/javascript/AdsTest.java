/*
 * Drives the ad flows end to end under Robolectric. Each test resets shared state through Game,
 * starts AppActivity, then calls the same static entry points the scripts use and checks
 * SDKWrapper's views and fields and the script calls read back through Game.told. Ad loads come
 * from the stubbed mediation SDK, answering on the main looper after 100 ms, filled or failed by
 * MMAdConfig.fill. So the tests step time with idle and use Game.await only for work done on other
 * threads. Listeners kept on the stub ads let a test fire ad events by hand.
 */
package org.cocos2dx.javascript;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sihai.lianxianlaile.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ads that the game's scripts ask for through AppActivity.JavaFun and
 * showNativeAd, on a screen with room for the big native ad. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class AdsTest {

    /**
     * The exact strings JSFun builds: video 1 after a watched video, 0 after a skipped one, and
     * videoload 1 each time a video loads.
     */
    private static final String VIDEO_1 = "JSFun(\"video\", 1)";
    private static final String VIDEO_0 = "JSFun(\"video\", 0)";
    private static final String VIDEOLOAD_1 = "JSFun(\"videoload\", 1)";

    private SDKWrapper ads;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Static singletons and stub switches outlive a test in the same JVM, so every test starts
        // from reset.
        Game.reset();
    }

    /** The game screen started, its ads loaded, and the banner shown. */
    private void start() throws InterruptedException {
        Game.start();
        ads = SDKWrapper.getInstance();
        // 600 ms of looper time lets the loads started in onCreate answer, each 100 ms after it
        // began.
        idle(600);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due in that span, without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Shows the full-screen native ad and closes it by its close button once that shows. */
    private void showAndCloseNativeAd() {
        AppActivity.showNativeAd(0);
        idle(2000);
        ads.view_native.findViewById(R.id.close_iv_new_clone).performClick();
    }

    /** With no native ad loaded, showNativeAd shows the interstitial in its place: returns it. */
    private MMInterstitialAd showInterstitial() {
        // Clearing the loaded native ad sends showNativeAd to the interstitial. The instance is
        // taken first because dismissing it loads a replacement into mmInterstitialAd.
        ads.mAd = null;
        MMInterstitialAd interstitial = ads.mmInterstitialAd;
        AppActivity.showNativeAd(0);
        return interstitial;
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    // Banner

    @Test
    public void bannerShowsTheNativeBannerAtTheBottomWithItsCloseImage() throws InterruptedException {
        start();
        View banner = ads.view_native_banner.findViewById(R.id.native_ad_container_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Delta 0: the translation must equal bannerY exactly.
        assertEquals(AppActivity.gActivity.bannerY, banner.getTranslationY(), 0);
        ImageView close = banner.findViewById(R.id.banner_close);
        // The close image arrives through Glide off the main thread, so a plain idle may not see
        // it.
        Game.await(() -> close.getDrawable() != null);
        assertNotNull(close.getDrawable());
    }

    @Test
    public void nativeBannerThatFailsToLoadBringsTheStandardBanner() throws InterruptedException {
        start();
        // Turned off only after start, so the banner shown at start loaded, and this refresh is
        // the one that fails.
        MMAdConfig.fill = false;
        AppActivity.JavaFun(31);
        idle(200);
        assertEquals(View.GONE, visibility(ads.view_native_banner, R.id.native_ad_container_banner));
        assertEquals(View.VISIBLE, ads.view_banner.getVisibility());
    }

    @Test
    public void closedBannerIsNotRefreshedForThirtySeconds() throws InterruptedException {
        start();
        // With 10 s refreshes, JavaFun(31) clears the chain that start began and refreshes at 0,
        // then at 10, 20, 30 and 40 s. The close at 0.2 s keeps every refresh within 30 s of it
        // from showing, so at 29.2 s the banner is gone. Only the 40 s refresh, with its 100 ms
        // load, shows it by 40.4 s.
        ads.bannerRef = 10000;
        AppActivity.JavaFun(31);
        idle(200);
        ads.view_native_banner.findViewById(R.id.banner_close).performClick();
        idle(29000);
        assertEquals(View.GONE, visibility(ads.view_native_banner, R.id.native_ad_container_banner));
        idle(11200);
        assertEquals(View.VISIBLE, visibility(ads.view_native_banner, R.id.native_ad_container_banner));
    }

    // Reward video

    @Test
    public void videoWatchedToTheEndTellsTheScriptsOneAndAnotherLoads() throws InterruptedException {
        start();
        AppActivity.JavaFun(1);
        // Two videoload 1 calls are expected: one from the load at start and one from the load
        // after the video closed. await steps the looper until both have arrived.
        Game.await(() -> Collections.frequency(Game.told(), VIDEOLOAD_1) == 2);
        assertEquals(1, Collections.frequency(Game.told(), VIDEO_1));
        assertEquals(2, Collections.frequency(Game.told(), VIDEOLOAD_1));
    }

    @Test
    public void skippedVideoTellsTheScriptsZero() throws InterruptedException {
        // Set before start, since reset turned it back on. The stub video then does not end by
        // itself, and the test fires skip and close.
        MMRewardVideoAd.watchToEnd = false;
        start();
        MMRewardVideoAd video = ads.mAdVideo;
        AppActivity.JavaFun(1);
        // Runs anything already due, so the play has reached the stub before its listener is
        // driven.
        idle(0);
        video.listener.onAdVideoSkipped(video);
        video.listener.onAdClosed(video);
        Game.await(() -> Game.told().contains(VIDEO_0));
        assertTrue(Game.told().contains(VIDEO_0));
        assertFalse(Game.told().contains(VIDEO_1));
    }

    @Test
    public void withNoVideoLoadedPlayingLoadsOneAndReloadingLoadsAnother() throws InterruptedException {
        MMAdConfig.fill = false;
        start();
        // With fill off, the only script call is the failed load at start, reported as videoload
        // 0.
        assertEquals(Collections.singletonList("JSFun(\"videoload\", 0)"), Game.told());
        MMAdConfig.fill = true;
        // Playing with nothing loaded starts a load instead of playing, so videoload 1 appears but
        // video 1 does not.
        AppActivity.JavaFun(1);
        idle(200);
        assertEquals(1, Collections.frequency(Game.told(), VIDEOLOAD_1));
        assertFalse(Game.told().contains(VIDEO_1));
        AppActivity.JavaFun(2);
        idle(200);
        assertEquals(2, Collections.frequency(Game.told(), VIDEOLOAD_1));
    }

    // Full-screen native ad

    @Test
    public void nativeAdShowsAtYWithTheBannerHiddenAndItsCloseButtonsLateAndJavaFun3ClosesIt()
            throws InterruptedException {
        start();
        AppActivity.showNativeAd(300);
        View ad = ads.view_native.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(300, ad.getTranslationY(), 0);
        assertEquals(View.GONE, ads.view_native_banner.getVisibility());
        assertEquals(View.INVISIBLE, visibility(ad, R.id.close_iv_new));
        assertEquals(View.INVISIBLE, visibility(ad, R.id.close_iv_new_clone));
        // nativeCloseDelayTime is in seconds. For 3.5 this idles 3499 ms, and the next 1 ms
        // crosses the delay; the long cast drops any fraction of a millisecond.
        idle((long) (ads.nativeCloseDelayTime * 1000) - 1);
        assertEquals(View.INVISIBLE, visibility(ad, R.id.close_iv_new_clone));
        idle(1);
        assertEquals(View.VISIBLE, visibility(ad, R.id.close_iv_new));
        assertEquals(View.VISIBLE, visibility(ad, R.id.close_iv_new_clone));

        // No idle is needed: the test runs on the main thread, so runOnUiThread runs the close
        // inline.
        AppActivity.JavaFun(3);
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void closingTheNativeAdShowsTheBigNativeAdAndReloadsIt() throws InterruptedException {
        start();
        MMFeedAd shown = ads.mAd;
        showAndCloseNativeAd();
        assertEquals(View.GONE, visibility(ads.view_native, R.id.native_ad_container));
        // Closing the full-screen ad brings up the big native ad, which this 780 dp tall screen
        // has room for.
        assertEquals(View.VISIBLE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));
        idle(200);
        // A different instance proves that a new native ad loaded within 200 ms.
        assertNotSame(shown, ads.mAd);
    }

    @Test
    public void inAuditModeAClosedNativeAdReloadsAfterThirtySeconds() throws InterruptedException {
        start();
        // Set after start, so it affects only the reload after the close.
        SplashActivity.isAudit = true;
        MMFeedAd shown = ads.mAd;
        showAndCloseNativeAd();
        // 29 s after the close the old ad is still held; by 30.2 s a new one has loaded.
        idle(29000);
        assertSame(shown, ads.mAd);
        idle(1200);
        assertNotSame(shown, ads.mAd);
    }

    // Interstitial

    @Test
    public void withNoNativeAdTheInterstitialShowsAndDismissedShowsTheBigNativeAdAndAnotherLoads()
            throws InterruptedException {
        start();
        MMInterstitialAd interstitial = showInterstitial();
        idle(0);
        // The idle(0) above lets the interstitial's show callback log before this check.
        assertTrue(Game.logged(SDKWrapper.TAG, "onAdShow: 插屏展示成功"));
        assertEquals(View.GONE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));

        // The stub keeps the listener, so the test dismisses the interstitial by calling it
        // directly.
        interstitial.listener.onAdDismissed();
        assertEquals(View.VISIBLE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));
        idle(200);
        assertNotNull(ads.mmInterstitialAd);
        assertNotSame(interstitial, ads.mmInterstitialAd);
    }

    @Test
    public void withNoInterstitialLoadedTheBigNativeAdShowsAndOneLoads() throws InterruptedException {
        start();
        // With neither a native ad nor an interstitial loaded, showNativeAd falls through to the
        // big native ad and starts an interstitial load.
        ads.mAd = null;
        ads.mmInterstitialAd = null;
        AppActivity.showNativeAd(0);
        assertEquals(View.VISIBLE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));
        idle(200);
        assertNotNull(ads.mmInterstitialAd);
    }

    // Big native ad

    @Test
    public void closingTheBigNativeAdBringsTheBannerBack() throws InterruptedException {
        start();
        MMInterstitialAd interstitial = showInterstitial();
        interstitial.listener.onAdDismissed();
        // The banner stays hidden while the big native ad is up.
        assertEquals(View.GONE, ads.view_native_banner.getVisibility());

        ads.view_native_banner_big.findViewById(R.id.banner_close_big).performClick();
        assertEquals(View.GONE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));
        assertEquals(View.VISIBLE, ads.view_native_banner.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void onASmallScreenTheBannerShowsInsteadOfTheBigNativeAd() throws InterruptedException {
        start();
        showAndCloseNativeAd();
        assertEquals(View.GONE, visibility(ads.view_native_banner_big, R.id.native_ad_container_banner_big));
        assertEquals(View.VISIBLE, ads.view_native_banner.getVisibility());
    }

    @Test
    public void nativeAdsThatFailToLoadRetryOnceOnTheCopyPositionIds() throws InterruptedException {
        MMAdConfig.fill = false;
        start();
        // Long enough for the first failed loads and their retries on the copy ids, 100 ms each.
        idle(2000);
        assertNotNull(ads.mmAdFeed_copy);
        assertNotNull(ads.mmAdFeed_banner_big_copy);
        // The full-screen and the big native ad: each failed once on its own id, once on the copy's.
        assertEquals(4, ShadowLog.getLogsForTag(SDKWrapper.TAG).stream()
                .filter(item -> item.msg.matches("onFeedAdLoaded: (原生load|big)失败.*")).count());
    }
}
