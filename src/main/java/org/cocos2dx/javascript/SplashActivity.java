/*
 * Forwards the launch to AppActivity and finishes, and holds the static isAudit flag.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the game screen and finishes.
 */
public class SplashActivity extends Activity {

    /**
     * Audit mode, turned on when the remote config's ignoreVersion equals the app's versionName.
     */
    public static boolean isAudit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppActivity.class));
        // Finishing keeps this screen off the back stack, so Back from the game does not return to
        // it.
        finish();
    }
}
