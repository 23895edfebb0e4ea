/*
 * Draws three circles in a row that shrink to 30% size and grow back in a staggered, endless loop.
 * Each circle has its own animator, whose listener writes that circle's scale into scales and
 * invalidates. drawSpinner then reads scales to size each circle about its own centre.
 */
package spinkit.bounce;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spinkit.AnimatedSpinnerDrawable;

public class ThreeBounceDrawable extends AnimatedSpinnerDrawable {
    public float[] scales = new float[]{1.0f, 1.0f, 1.0f};

    public void drawSpinner(Canvas canvas, Paint paint) {
        // For 100×100 bounds: radius is (100-8)/6 ≈ 15.33 and startX is 50-30.67-4 ≈ 15.33. The
        // centres land near 15.33, 50 and 84.67, so the circles span 0 to 100 with 4-pixel gaps,
        // and the middle one is centred.
        float radius = (Math.min(this.bounds.width(), this.bounds.height()) - 8.0f) / 6.0f;
        float startX = (((float) (this.bounds.width() / 2)) - (2.0f * radius)) - 4.0f;
        float centerY = (float) (this.bounds.height() / 2);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(((((float) i) * radius) * 2.0f) + (((float) i) * 4.0f) + startX, centerY);
            canvas.scale(this.scales[i], this.scales[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
        }
    }

    public ArrayList<ValueAnimator> createAnimators() {
        // Start delays of 120, 240 and 360 ms offset each circle's 750 ms 1.0→0.3→1.0 cycle. The
        // delay applies only before the first cycle, and repeats keep the offset. A repeat count
        // of -1 is ValueAnimator.INFINITE.
        final int[] delays = new int[]{120, 240, 360};
        ArrayList<ValueAnimator> animators = new ArrayList();
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
            animator.setDuration(750);
            animator.setRepeatCount(-1);
            animator.setStartDelay((long) delays[i]);
            AnimatorUpdateListener listener = new AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // index is captured once per loop pass, so each listener updates only its own
                    // circle.
                    ThreeBounceDrawable.this.scales[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    ThreeBounceDrawable.this.invalidateSelf();
                }
            };
            this.updateListeners.put(animator, listener);
            animators.add(animator);
        }
        return animators;
    }
}
