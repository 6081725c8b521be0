// Stand-in for the Xiaomi ad mediation SDK's native (feed) ad, which cannot be had here: its texts
// and images are empty, registering its views reports "shown" on the main thread, and it keeps its
// listener so a test can play what a user does.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public FeedAdInteractionListener listener;

    public MMAdImage getIcon() {
        return null;
    }

    public List<MMAdImage> getImageList() {
        return Collections.emptyList();
    }

    public String getDescription() {
        return "";
    }

    public String getCTAText() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public void registerView(Context context, ViewGroup container, ViewGroup customContainer,
                             List<View> clickViews, List<View> creativeViews,
                             FrameLayout.LayoutParams logoParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(MMFeedAd.this);
            }
        });
    }

    public void destroy() {
    }
}
