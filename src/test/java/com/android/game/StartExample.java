package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priteVio.SplashMask;

/**
 * The host's part, as the README's start command runs it: the Application from the manifest starts the program,
 * the game's activity (the Cocos2d-x stand-in) comes up, and the game shows and hides the splash mask.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", context holder: " + brisaRix.AppContextHolder.getContext());
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ViewGroup gameView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("[start] game activity resumed: " + activity.getClass().getName());

        SplashMask.getInstance().show(activity, gameView);
        System.out.println("[splash] shown over the game view: children=" + gameView.getChildCount()
                + ", background=" + gameView.getChildAt(0).getBackground());
        SplashMask.getInstance().hide();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        System.out.println("[splash] after hide's fade-out: children=" + gameView.getChildCount());
    }
}
