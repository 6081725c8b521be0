// Stand-in for the Xiaomi ad mediation SDK's banner loader, which cannot be had here: a load
// answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MMAdConfig.fill) {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd()));
                } else {
                    listener.onBannerAdLoadError(new MMAdError(MMAdError.NO_FILL));
                }
            }
        }, MMAdConfig.LOAD_MILLIS);
    }
}
