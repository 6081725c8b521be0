// Stand-in for the Xiaomi ad mediation SDK's interstitial ad, which cannot be had here: showing
// reports "shown" on the main thread, and the ad keeps its listener so a test can play a user's
// close.
package com.xiaomi.ad.mediation.interstitialad;

import android.os.Handler;
import android.os.Looper;

public class MMInterstitialAd {

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int position, String des);
    }

    public AdInsertActionListener listener;

    public void show(final AdInsertActionListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
