/*
 * Keeps the slider's current value together with separate extents and thumb sizes for each
 * orientation, and a drag offset plus velocity measured along the track. updateValue turns a drag
 * delta into a new offset, maps it through the usable track span into the range, and then either
 * reports the result to a callback or stores it. fraction maps the stored value back to a position
 * between the range ends. The constructor seeds the offset from the initial value's position in
 * the range.
 */
package unnamed;

/**
 * State of a slider: its value, range, orientation and drag offset.
 */
public final class SliderState implements md1 {
    public final ch0 range;
    public final float[] steps;
    public final boolean snapEnabled;
    public final nd4 valueState;
    public final i11 gestureHandler;
    public b84 orientation;
    public final od4 horizontalExtent;
    public final od4 verticalExtent;
    public final od4 horizontalThumbSize;
    public final od4 verticalThumbSize;
    public final rd4 dragging;
    public final rd4 pressed;
    public final gs3 dragMutex;
    public final nd4 offset;
    public final nd4 velocity;
    public boolean pending;

    public SliderState(float initialValue, ch0 range) {
        this.range = range;
        this.steps = new float[0];
        this.valueState = new nd4(initialValue);
        this.snapEnabled = true;
        this.horizontalExtent = new od4(0);
        this.verticalExtent = new od4(0);
        this.orientation = b84.Horizontal;
        this.pressed = bm1.Q(Boolean.FALSE);
        this.horizontalThumbSize = new od4(0);
        this.verticalThumbSize = new od4(0);
        this.dragging = bm1.Q(Boolean.FALSE);
        float f = this.range.a;
        float f2 = initialValue - f;
        float f3 = this.range.b - f;
        // Initial value 25 in a range from 0 to 100 gives (25 - 0) / (100 - 0) = 0.25; an empty
        // range gives 0 instead of dividing by zero.
        this.offset = new nd4(hk1.Q(0.0f, 0.0f, bn1.l(f3 != 0.0f ? f2 / f3 : 0.0f, 0.0f, 1.0f)));
        this.velocity = new nd4(0.0f);
        this.gestureHandler = new i11(this, (byte) 1);
        this.dragMutex = new gs3();
    }

    // Applies a raw drag delta, maps the offset back into the value range and stores or reports it
    public final void updateValue(final float delta, final l02 onChangeAction) {
        float dragMin;
        float dragMax;

        if (this.orientation == b84.Vertical) {
            // The usable track is inset by half a thumb: an extent of 200 with a thumb of 20 gives
            // dragMin 190 and dragMax 10, and dragMin never drops below 0.
            float actualSize = this.verticalExtent.j() - (this.verticalThumbSize.j() / 2.0f);
            dragMin = Math.max(actualSize, 0.0f);
            dragMax = Math.min(this.verticalThumbSize.j() / 2.0f, dragMin);
        } else {
            float actualSize = this.horizontalExtent.j() - (this.horizontalThumbSize.j() / 2.0f);
            dragMin = Math.max(actualSize, 0.0f);
            dragMax = Math.min(this.horizontalThumbSize.j() / 2.0f, dragMin);
        }

        // Pending velocity is folded into the offset once and then cleared, so it is not added
        // again on the next delta.
        this.offset.k(this.velocity.j() + (this.offset.j() + delta));
        this.velocity.k(0.0f);

        float coercedValue = rl5.e(this.offset.j(), dragMax, dragMin, this.steps);

        // With the bounds above, a coerced offset of 55 gives (55 - 10) / 180 = 0.25; a span of 0
        // yields 0.
        float span = dragMin - dragMax;
        float newValue = hk1.Q(this.range.a, this.range.b,
                bn1.l(span == 0.0f ? 0.0f : (coercedValue - dragMax) / span, 0.0f, 1.0f));

        // Nothing happens when the value is unchanged; otherwise a non-null callback receives the
        // value and valueState is not written here.
        if (newValue != this.valueState.j()) {
            if (onChangeAction != null) {
                onChangeAction.l(newValue);
            } else {
                float finalValue = newValue;
                // The constructor sets snapEnabled to true and steps to an empty array.
                if (this.snapEnabled) {
                    float snappedValue = bn1.l(newValue, this.range.a, this.range.b);
                    finalValue = rl5.e(snappedValue, this.range.a, this.range.b, this.steps);
                }
                this.valueState.k(finalValue);
            }
        }
    }

    // Position of the current value within the range, between 0 and 1
    public final float fraction() {
        float lower = this.range.a;
        float upper = this.range.b;
        float value = bn1.l(this.valueState.j(), lower, upper);
        float span = upper - lower;
        return bn1.l(span == 0.0f ? 0.0f : (value - lower) / span, 0.0f, 1.0f);
    }

    public final void setDragging(boolean value) {
        this.dragging.setValue(value);
    }

    @Override
    public final Object a(vf block, su continuation) {
        // A COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result is
        // replaced by vh6.a.
        Object mutate = a45.H(new pt1(this, block, null, (byte) 25), continuation);
        if (mutate == gv0.COROUTINE_SUSPENDED) {
            return mutate;
        }
        return vh6.a;
    }
}
