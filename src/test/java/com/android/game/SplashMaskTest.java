/*
 * Robolectric tests of the splash mask singleton. One test shows the mask over the game activity's
 * content view and checks that a full-height child with a bitmap background was added. It then
 * hides the mask and checks that the child stays attached until the main looper is advanced, after
 * which it is removed. The other test checks that the mask's layout params also fill a plain
 * RelativeLayout.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import priteVio.SplashMask;

@RunWith(RobolectricTestRunner.class)
public class SplashMaskTest {

    @Test
    public void maskCoversTheGameViewUntilItFadesOut() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // The game view is the first child of android.R.id.content, which is the view the activity
        // set as its content.
        ViewGroup gameView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        SplashMask.getInstance().show(activity, gameView);
        assertEquals(1, gameView.getChildCount());
        View mask = gameView.getChildAt(0);
        assertTrue(mask.getBackground() instanceof BitmapDrawable);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mask.getLayoutParams().height);

        SplashMask.getInstance().hide();
        // hide() does not detach the mask at once: it is still a child here, so its removal waits
        // on main-looper work.
        assertSame(gameView, mask.getParent());
        // Advancing the main looper's virtual clock by 1000 ms runs the pending fade-out and
        // removal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(mask.getParent());
        assertEquals(0, gameView.getChildCount());
    }

    @Test
    public void maskFillsARelativeLayoutContainer() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);

        SplashMask.getInstance().show(activity, container);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().height);
    }
}
