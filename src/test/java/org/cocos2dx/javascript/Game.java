package org.cocos2dx.javascript;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the app's static state made new, the game screen started, and what the
 * game's scripts were told. */
final class Game {

    static void reset() throws ReflectiveOperationException {
        Field instance = SDKWrapper.class.getDeclaredField("mInstace");
        instance.setAccessible(true);
        instance.set(null, null);
        SplashActivity.isAudit = false;
        MMAdConfig.fill = true;
        MMRewardVideoAd.watchToEnd = true;
    }

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The scripts that Java evaluated in the game, through the engine's bridge. */
    static List<String> told() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
