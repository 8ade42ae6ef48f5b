/*
 * Answers bounding-rectangle queries by translating each requested type through
 * BoundingRectTypes.toPlatformType and reading the rectangles from the inherited displayCutout
 * field, with or without regard to visibility; both constructors only pass their arguments to the
 * base.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends WindowInsetsBase {
    public BoundingRectsInsets(InsetsHost insetsHost, WindowInsets windowInsets) {
        super(insetsHost, windowInsets);
    }

    @Override
    public List<Rect> getBoundingRectsForType(int i) {
        return this.displayCutout.getBoundingRects(BoundingRectTypes.toPlatformType(i));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        int platformType;
        platformType = BoundingRectTypes.toPlatformType(i);
        return displayCutout.getBoundingRectsIgnoringVisibility(platformType);
    }

    /**
     * Overridden with an empty body, so calling it leaves these insets unchanged.
     */
    @Override
    public void consumeDisplayCutout() {
    }

    public BoundingRectsInsets(InsetsHost insetsHost, BoundingRectsInsets boundingRectsInsets) {
        super(insetsHost, boundingRectsInsets);
    }
}
