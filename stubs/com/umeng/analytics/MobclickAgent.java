// Stand-in for Umeng's analytics agent, which cannot be had here: it logs what it was given.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public enum PageMode { AUTO }

    /**
     * Here it only logs; Umeng's agent sets how page views are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode: " + mode);
    }
}
