// Stand-in for the Xiaomi ad mediation SDK's ad image, which cannot be had here.
package com.xiaomi.ad.mediation;

public class MMAdImage {

    public String mImageUrl;

    public String getUrl() {
        return mImageUrl;
    }
}
