// Stand-in for the Xiaomi ad mediation SDK's banner loader, which cannot be had here: a load
// answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final BannerAdListener listener) {
        MMAdConfig.answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd())),
                () -> listener.onBannerAdLoadError(new MMAdError(MMAdError.NO_FILL)));
    }
}
