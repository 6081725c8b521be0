/*
 * Runs the game screen. onCreate records this instance in gActivity, measures the screen for ad
 * placement and starts SDKWrapper. Every later lifecycle callback calls the superclass first and
 * then the SDKWrapper method of the same name. The game's scripts reach Java through the static
 * JavaFun and showNativeAd, which move onto the UI thread and call SDKWrapper; JSFun goes the
 * other way, evaluating a script call on the GL thread. The banner refresh is a static Handler and
 * Runnable pair that reposts itself, so it is not tied to one activity instance.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.sihai.lianxianlaile.mi.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen: hosts the engine's GL view, forwards its lifecycle to SDKWrapper, and is the
 * bridge between the game's scripts and the ads.
 */
public class AppActivity extends Cocos2dxActivity {

    /** Local class name of the activity paused last; MyApplication sets it. */
    public static String ActivityName;

    /**
     * Set in onCreate. The static JavaFun and showNativeAd dereference it, so they must not be
     * called before the first onCreate.
     */
    public static AppActivity gActivity;

    /** True once this activity has started the ads. */
    public boolean adInit = false;

    /** Px that move a banner container from the top of the screen to its bottom edge. */
    public int bannerY;

    /** A screen shorter than 16:9, with no room for the big native ad. */
    public boolean isSmall;

    /**
     * Handler() binds to the looper of the thread that first loads this class, and bannerRefresh's
     * posts run on that looper.
     */
    private static final Handler bannerHandler = new Handler();

    // Shows the banner, then again every bannerRef ms.
    private static final Runnable bannerRefresh = new Runnable() {
        @Override
        public void run() {
            SDKWrapper.getInstance().refBanner();
            // bannerRef is read on every run, so a new value takes effect from the next post. The
            // chain goes on until case 31 removes it.
            bannerHandler.postDelayed(this, SDKWrapper.getInstance().bannerRef);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gActivity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example at xhdpi with a 780 dp tall screen and a 64 dp banner_height: 1560 - 128 = 1432
        // px.
        bannerY = metrics.heightPixels - getResources().getDimensionPixelSize(R.dimen.banner_height);
        // Compares height/width with 16/9 by cross-multiplying in ints. 1560 x 720 px gives 14040
        // < 11520, false; 470 x 320 px gives 4230 < 5120, true.
        isSmall = metrics.heightPixels * 9 < metrics.widthPixels * 16;
        // Both measurements are taken before SDKWrapper starts, so they are ready for the ads it
        // places.
        adInit = true;
        SDKWrapper.getInstance().init(this, this);
        SDKWrapper.getInstance().LoadBanner();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The engine's view and this activity are handed to SDKWrapper as the view is made; the
        // view goes back to the engine unchanged.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    /** Called by the game's scripts: 1 play the reward video, 2 reload it, 3 close the full-screen
     * native ad, 31 show the banner and refresh it every bannerRef ms. */
    public static void JavaFun(final int code) {
        // The scripts call from the engine's thread, and ad views may only be touched on the UI
        // thread; when the caller is already on the UI thread, the Runnable runs at once. Codes
        // other than 1, 2, 3 and 31 do nothing.
        gActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 1:
                        SDKWrapper.getInstance().playVideo();
                        break;
                    case 2:
                        SDKWrapper.getInstance().reLoadVideo();
                        break;
                    case 3:
                        SDKWrapper.getInstance().closeNativeAd();
                        break;
                    case 31:
                        // Removing any pending run first keeps a second 31 from starting a second,
                        // parallel refresh chain.
                        bannerHandler.removeCallbacks(bannerRefresh);
                        // Runs the first refresh inline, and that run posts the next one.
                        bannerRefresh.run();
                        break;
                }
            }
        });
    }

    /** Called by the game's scripts: shows the full-screen native ad at y px. */
    public static void showNativeAd(final int y) {
        gActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // y is passed through as given; AdsTest sees it as the ad container's
                // translationY.
                SDKWrapper.getInstance().showNativeAd(y);
            }
        });
    }

    /** Tells the game's scripts JSFun(name, value), on the engine's GL thread. */
    public void JSFun(final String name, final int value) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // name goes between quotes unescaped, so it must hold no quote or backslash. Name
                // "video" and value 1 give JSFun("video", 1).
                Cocos2dxJavascriptJavaBridge.evalString("JSFun(\"" + name + "\", " + value + ")");
            }
        });
    }

    @Override
    protected void onResume() {
        // Like every forwarding callback below, this calls super first, so the engine handles the
        // event before SDKWrapper does.
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SDKWrapper.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKWrapper.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKWrapper.getInstance().onStart();
    }
}
