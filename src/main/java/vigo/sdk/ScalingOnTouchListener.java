/*
 * Gives touched views a press effect. On touch down the view shrinks slightly, and on release or
 * cancel it animates back to full size, with each animation taking 80 ms.
 */
package vigo.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public class ScalingOnTouchListener implements View.OnTouchListener {

    private void animateScale(View v, float scaleX, float scaleY, long duration) {
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(v, "scaleX", scaleX).setDuration(duration);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(v, "scaleY", scaleY).setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(xAnimator).with(yAnimator);
        animatorSet.start();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != null && event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Shrinks to 98% of the width and 92% of the height, so the squeeze is
                    // stronger vertically.
                    animateScale(v, 0.98f, 0.92f, 80);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animateScale(v, 1.0f, 1.0f, 80);
                    break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
