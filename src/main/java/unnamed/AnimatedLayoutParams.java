/*
 * LinearLayout layout params extended with three per-child fields: spring, priority and
 * interpolator. Every constructor only delegates to the matching superclass constructor, so those
 * fields start as null, 0 and null and must be set afterwards.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public ArticleUpsert spring;
    public int priority;
    public Interpolator interpolator;

    public AnimatedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
