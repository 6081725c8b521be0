// Stand-in for the Xiaomi game center's init listener, which cannot be had here.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

    void onMiSplashEnd();

    void finishInitProcess(List<String> errMsg, int errCode);
}
