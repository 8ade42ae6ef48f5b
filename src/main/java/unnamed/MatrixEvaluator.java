/*
 * Animation evaluator for Matrix values that records each fraction in owner.p and builds the
 * result from both matrices' nine entries.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] endValues = new float[9];
    public final MatrixOwner owner;
    public final float[] startValues = new float[9];
    public final Matrix tempMatrix = new Matrix();

    public MatrixEvaluator(MatrixOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix matrix = (Matrix) startValue;
        Matrix matrix2 = (Matrix) endValue;
        this.owner.p = fraction;
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
        // Each entry becomes LerpUtils.e(end, start, fraction, start), written back into
        // endValues, which then feeds tempMatrix.
        for (int i = 0; i < 9; i++) {
            float[] ends = this.endValues;
            float end = ends[i];
            float start = this.startValues[i];
            ends[i] = LerpUtils.e(end, start, fraction, start);
        }
        this.tempMatrix.setValues(this.endValues);
        // The same tempMatrix is returned on every call, so callers must copy it before the next
        // evaluate overwrites it.
        return this.tempMatrix;
    }
}
