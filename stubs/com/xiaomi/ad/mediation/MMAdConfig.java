// Stand-in for the Xiaomi ad mediation SDK's load settings, which cannot be had here. It also holds
// the stand-in's switch, which a test turns off so that every load answers with an MMAdError, and
// the time a load takes, as a real one takes a round trip.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class MMAdConfig {

    public static boolean fill = true;

    public static final long LOAD_MILLIS = 100;

    /** How every stand-in load answers: on the main thread after LOAD_MILLIS, loaded while fill is
     * on, else failed. */
    public static void answer(final Runnable loaded, final Runnable failed) {
        // Every load answers after a fixed 100 ms instead of a network round trip, and fill is
        // read when the load answers, not when it is asked.
        new Handler(Looper.getMainLooper()).postDelayed(() -> (fill ? loaded : failed).run(), LOAD_MILLIS);
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount;

    // The stand-in renders no ad, so it needs neither the container nor the activity.

    public void setBannerContainer(ViewGroup container) {
    }

    public void setBannerActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }
}
