/*
 * Base for animated loading spinners drawn as a Drawable. Subclasses supply a list of
 * ValueAnimators and a drawing routine, while this class holds the shared paint, alpha and bounds
 * and runs the start and stop lifecycle. start creates the animators once, attaches the listener
 * the subclass registered for each animator in updateListeners, and starts them. In
 * ThreeBounceDrawable those listeners store the animated value and call invalidateSelf, which
 * leads draw to call drawSpinner again.
 */
package spinkit;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AnimatedSpinnerDrawable extends Drawable implements Animatable {
    /**
     * A shared zero-size Rect used until the first onBoundsChange, so drawSpinner sees width and
     * height 0 rather than null.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ArrayList<ValueAnimator> animators;
    public int alpha = 255;
    public Rect bounds = EMPTY_BOUNDS;
    public Paint paint;
    public boolean started;
    /**
     * Filled by subclasses in createAnimators and keyed by animator. start re-attaches these
     * listeners on every start, because stop strips all listeners from running animators.
     */
    public HashMap<ValueAnimator, AnimatorUpdateListener> updateListeners = new HashMap();

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawSpinner(Canvas canvas, Paint paint);

    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copied into a new Rect, so later changes to the caller's Rect do not affect drawing.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public AnimatedSpinnerDrawable() {
        this.paint = new Paint();
        this.paint.setColor(-1);
        this.paint.setStyle(Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        drawSpinner(canvas, this.paint);
    }

    public int getOpacity() {
        return -1;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getAlpha() {
        return this.alpha;
    }

    /**
     * started is set after the first call, so createAnimators runs once per drawable, and later
     * starts reuse the same animators and listener map.
     */
    public void start() {
        if (!this.started) {
            this.animators = createAnimators();
            this.started = true;
        }
        if (this.animators != null) {
            // Only the first animator is checked to tell whether the set is already running
            Iterator it = this.animators.iterator();
            Object firstStarted = null;
            if (it.hasNext()) {
                firstStarted = Boolean.valueOf(((ValueAnimator) it.next()).isStarted());
            }
            // If the first animator has not started, every animator gets its listener and is
            // started. If the list is empty the loop does nothing. A set whose first animator is
            // already started is left alone.
            if (!((Boolean)(firstStarted == null ? Boolean.valueOf(false) : firstStarted == null ? null : firstStarted)).booleanValue()) {
                for (int i = 0; i < this.animators.size(); i++) {
                    ValueAnimator valueAnimator = (ValueAnimator) this.animators.get(i);
                    AnimatorUpdateListener animatorUpdateListener = (AnimatorUpdateListener) this.updateListeners.get(valueAnimator);
                    if (animatorUpdateListener != null) {
                        valueAnimator.addUpdateListener(animatorUpdateListener);
                    }
                    valueAnimator.start();
                }
                invalidateSelf();
            }
        }
    }

    /**
     * end() jumps each running animator to its final value. Removing listeners first keeps that
     * final value out of the drawing state. Animators that never started are skipped.
     */
    public void stop() {
        if (this.animators != null) {
            for (ValueAnimator valueAnimator : this.animators) {
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.end();
                }
            }
        }
    }

    /**
     * Only the first animator is consulted. ValueAnimator reports not running during its start
     * delay, so right after start() a delayed first animator makes this return false.
     */
    public boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        Iterator it = this.animators.iterator();
        Object firstRunning = it.hasNext() ? Boolean.valueOf(((ValueAnimator) it.next()).isRunning()) : null;
        if (firstRunning == null) {
            firstRunning = Boolean.valueOf(false);
        }
        return ((Boolean) firstRunning).booleanValue();
    }
}
