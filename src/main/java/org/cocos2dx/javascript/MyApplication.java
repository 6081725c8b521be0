/*
 * Runs once per process at startup. It installs multidex, pre-initializes Umeng analytics with the
 * Config key and channel, and turns on automatic page collection. It then initializes the
 * game-center SDK with the app id and key, and the result arrives in a listener. It also registers
 * lifecycle callbacks that log each activity transition under TAG. On every pause, they store the
 * paused activity's local class name in the static AppActivity.ActivityName, so other code can
 * read which activity last left the foreground.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends Application {

    /**
     * Log tag for the lifecycle callbacks; the SDK init result is logged under a separate literal
     * tag instead.
     */
    private static final String TAG = "天天消";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        UMConfigure.preInit(this, Config.UM_ID, Config.UM_CHANNEL);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Config.APP_ID); // 应用ID
        appInfo.setAppKey(Config.APP_KEY); // 应用appKey
        // Success or failure of the SDK setup is known only inside finishInitProcess, not when
        // Init returns, so code needing the SDK ready must wait for that callback.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
            }

            @Override
            public void finishInitProcess(List<String> errMsg, int errCode) {
                // errCode 0 is success; any other code is logged with errMsg.
                Log.e("连线来了", errCode == 0 ? "Init success" : "Init failed: " + errCode + " " + errMsg);
            }
        });
        // These callbacks fire for every activity of the app, ProActivity included, for the rest
        // of the process's life; saving instance state is the one event left unlogged.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.e(TAG, "onActivityCreated: " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Log.e(TAG, "onActivityStarted: " + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.e(TAG, "onActivityResumed: " + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.e(TAG, "onActivityPaused: " + activity.getLocalClassName());
                // Example: if ProActivity is closed while another activity lies beneath it,
                // ProActivity pauses first, so the field holds ProActivity's name even as the
                // other activity resumes; it tracks the last paused activity, not the current one.
                AppActivity.ActivityName = activity.getLocalClassName();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Log.e(TAG, "onActivityStopped: " + activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Log.e(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
            }
        });
    }
}
