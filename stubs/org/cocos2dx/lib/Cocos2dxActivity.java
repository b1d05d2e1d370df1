// Stand-in for the Cocos2d-x engine's game activity (the game engine, not rebuilt): only the members the program calls.
// An Activity whose content is the game view (a FrameLayout); runOnGLThread runs the runnable at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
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
        runnable.run();
    }
}
