// Stand-in for the Cocos2d-x engine's bridge to the game's scripts, which are not part of this
// project: it logs each script it is given under its own tag, in place of evaluating it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 1;
    }
}
