// Stand-in for the Cocos2d-x engine's activity, which cannot be had here: it builds the GL view
// through onCreateView() and sets it as content, and runs tasks for the engine's GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's activity nests this view inside a FrameLayout it builds.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** The stand-in draws nothing and has no GL thread of its own: the task runs at once. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
