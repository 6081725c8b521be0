/*
 * Shared helpers for the tests. reset puts every static the app and stubs keep back to its
 * default, and must run before each test. start builds AppActivity and waits for the remote-config
 * thread to reach the banner. await bridges real threads and Robolectric's paused main looper, and
 * told and logged read back what ShadowLog captured.
 */
package org.cocos2dx.javascript;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app's static state made new, the game screen started, and what the
 * game's scripts were told. */
final class Game {

    static void reset() throws ReflectiveOperationException {
        // Dropping the wrapper singleton keeps one test's views, loaded ads and timings out of the
        // next.
        clear(SDKWrapper.class, "mInstance");
        // Glide keeps the previous test's application and threads.
        clear(Glide.class, "glide");
        SplashActivity.isAudit = false;
        MMAdConfig.fill = true;
        MMRewardVideoAd.watchToEnd = true;
        // Nothing listens there: the config can't be read, and no test reaches another machine.
        Config.REMOTE_CFG_URL = "https://localhost:1/config.json";
    }

    /**
     * A static field takes null as the target, and setAccessible reaches private ones.
     */
    private static void clear(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field instance = type.getDeclaredField(singleton);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the game screen and waits for the thread that reads the remote config to have
     * started the banner (JavaFun(31)). */
    static AppActivity start() throws InterruptedException {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The remote-config thread posts the banner start to the main looper, so this must keep
        // stepping the looper rather than idle once.
        await(() -> SDKWrapper.getInstance().view_native_banner != null);
        return game;
    }

    /** Runs the main looper, its clock going on as real time does, until the condition holds, for
     * up to 10 s: for what other threads post. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // On timeout it just returns, and the caller's assertions then report the failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Sleeping 10 ms and then advancing 10 ms keeps the fake clock in step with real time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The scripts that Java evaluated in the game, through the engine's bridge. */
    static List<String> told() {
        List<String> scripts = new ArrayList<>();
        // In the order they were logged, which is the order they were evaluated.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** Whether a message that starts with msg was logged under tag. */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Prefix match, so a message with extra detail after it, such as an exception's text,
            // still counts.
            if (item.msg.startsWith(msg)) {
                return true;
            }
        }
        return false;
    }
}
