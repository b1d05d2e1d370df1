/*
 * Process-wide singleton that covers a container with a full-size view drawn from the
 * launcher_mask drawable and later fades it out. Call show before hide: show stores the new view
 * in maskView, and hide animates that view to transparent over 500 ms, then removes it from its
 * parent and clears the field. Calling show again before hide replaces the reference and leaves
 * the earlier mask attached.
 */
package priteVio;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class SplashMask {

    /**
     * The static instance holds maskView, a View tied to an Activity, until the fade in hide ends.
     */
    @SuppressLint("StaticFieldLeak")
    private static SplashMask INSTANCE = new SplashMask();

    private View maskView;

    public static SplashMask getInstance() {
        return INSTANCE;
    }

    /**
     * Params are chosen by container type so the mask fills it: centered match-parent for
     * FrameLayout, match-parent aligned to the bottom for RelativeLayout, and the view's own
     * params otherwise.
     */
    public void show(Activity activity, ViewGroup container) {
        maskView = createMaskView(activity);

        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            );
            container.addView(maskView, params);
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(maskView, params);
        } else {
            container.addView(maskView);
        }
    }

    private View createMaskView(Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The fallback addView in show passes no params, so these are the ones it uses.
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackgroundResource(R.drawable.launcher_mask);
        return relativeLayout;
    }

    public void hide() {
        // Does nothing if no mask is shown or it is already detached.
        if (maskView != null && maskView.getParent() != null) {
            maskView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Checked again because the view may be detached during the 500 ms
                            // fade; the field is cleared either way, so a later hide does nothing.
                            if (maskView != null && maskView.getParent() != null) {
                                ((ViewGroup) maskView.getParent()).removeView(maskView);
                            }
                            maskView = null;
                        }

                        // A canceled fade leaves the view attached, at partial alpha, with
                        // maskView still set.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        }
    }

}
