/*
 * Declares the callbacks a service receives: init with a Context, setGLSurfaceView with the
 * engine's view, then one method per Activity lifecycle event. Each lifecycle method is named as
 * on Activity and takes the same arguments, which SDKWrapper relays from AppActivity.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * A service that SDKWrapper loads by the class names in assets/project.json and hands the
 * activity's lifecycle to.
 */
public interface SDKClass {
    void init(Context context);

    void setGLSurfaceView(GLSurfaceView view);

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onRestart();

    void onStop();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStart();
}
