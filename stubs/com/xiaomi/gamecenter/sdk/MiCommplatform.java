// Stand-in for the Xiaomi game center, which cannot be had here: it logs what it was given and
// answers the init listener with no errors.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i("MiCommplatform", "Init: " + appInfo);
        listener.onMiSplashEnd();
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
    }
}
