/*
 * Replays a launch step by step, for reading rather than checking. MyApplication's earlier logs
 * are printed and new ones stream to stdout. SplashActivity then runs, its started intent builds
 * AppActivity, and five seconds of looper time let loads and banner refreshes play out.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher would, under Robolectric, and prints its log. An example,
 * not a test: it asserts nothing. Run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StartApp {

    @Test
    public void start() {
        // MyApplication started before this method: print what it logged, then log on stdout.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log priorities run from VERBOSE 2 to ASSERT 7, so type - 2 indexes the letter:
            // Log.i, priority 4, prints I.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        // No server here serves the remote config: it can't be read, and the banner still starts.
        org.cocos2dx.javascript.Config.REMOTE_CFG_URL = "https://localhost:1/config.json";
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(AppActivity.class, next).setup();
        // Fake time: five seconds pass at once, enough for many 100 ms loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
