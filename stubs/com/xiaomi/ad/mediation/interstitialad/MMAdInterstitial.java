// Stand-in for the Xiaomi ad mediation SDK's interstitial loader, which cannot be had here: a load
// answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial {

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }

    public MMAdInterstitial(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final InsertAdListener listener) {
        MMAdConfig.answer(() -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd())),
                () -> listener.onInsertAdLoadError(new MMAdError(MMAdError.NO_FILL)));
    }
}
