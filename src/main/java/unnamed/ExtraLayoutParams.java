/*
 * Margin layout parameters that carry an extra alignment byte and an integer order. They can be
 * built from a size, from other layout parameters, from another instance, or from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
    public byte alignment;
    /**
     * Stays 0 except in the copy constructor, which takes the source's order.
     */
    public int order = 0;

    public ExtraLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtraLayoutParams(ExtraLayoutParams extraLayoutParams) {
        super(extraLayoutParams);
        this.order = extraLayoutParams.order;
    }

    public ExtraLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
