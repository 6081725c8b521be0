// Stand-in for the Xiaomi ad mediation SDK's load error, which cannot be had here.
package com.xiaomi.ad.mediation;

public class MMAdError {

    /** The code the stand-in answers with when fill is off. */
    public static final int NO_FILL = -1;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
