// Stand-in for the Xiaomi ad mediation SDK's native (feed) ad loader, which cannot be had here: a
// load answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdFeed {

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }

    public MMAdFeed(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MMAdConfig.fill) {
                    listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd()));
                } else {
                    listener.onFeedAdLoadError(new MMAdError(MMAdError.NO_FILL));
                }
            }
        }, MMAdConfig.LOAD_MILLIS);
    }
}
