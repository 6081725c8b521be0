// Stand-in for the Xiaomi ad mediation SDK's reward video loader, which cannot be had here: a load
// answers on the main thread after LOAD_MILLIS with one ad, or with an MMAdError when fill is off.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        MMAdConfig.answer(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()),
                () -> listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.NO_FILL)));
    }
}
