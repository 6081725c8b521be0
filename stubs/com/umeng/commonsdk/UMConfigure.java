// Stand-in for Umeng's analytics set-up, which cannot be had here: it logs what it was given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    /**
     * Here it only logs the key and channel; Umeng's preInit prepares the SDK with them.
     */
    public static void preInit(Context context, String appkey, String channel) {
        Log.i("UMConfigure", "preInit: appkey=" + appkey + " channel=" + channel);
    }
}
