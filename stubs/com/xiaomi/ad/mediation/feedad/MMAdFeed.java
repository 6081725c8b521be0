// Stand-in for the Xiaomi ad mediation SDK's native (feed) ad loader, which cannot be had here: a
// load answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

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
        MMAdConfig.answer(() -> listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd())),
                () -> listener.onFeedAdLoadError(new MMAdError(MMAdError.NO_FILL)));
    }
}
