// Stand-in for the Xiaomi ad mediation SDK's banner ad, which cannot be had here: showing reports
// "shown" on the main thread, and the ad keeps its listener so a test can play a user's close.
package com.xiaomi.ad.mediation.bannermimo;

import android.os.Handler;
import android.os.Looper;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int position, String des);
    }

    public AdBannerActionListener listener;

    public void show(final AdBannerActionListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
    }
}
