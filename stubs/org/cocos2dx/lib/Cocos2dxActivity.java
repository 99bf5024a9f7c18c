/*
 * Stand-in for the Cocos engine's activity. The engine (GL view, renderer, script runtime) is not
 * part of this project: this plain Activity only makes a root FrameLayout its content view and
 * runs "GL thread" work on the main looper, so the game's Java side can start and run.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        // Posts the runnable to the main thread, unlike Cocos2d-x, which queues it on the GL
        // view's render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
