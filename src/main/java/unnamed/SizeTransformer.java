/*
 * Transforms values for one size state, with the case picked by caseIndex. Case 0 maps a packed
 * offset through the layer's transform when the current snapshot has an enabled layer, and
 * otherwise returns the offset unchanged. Case 1 and every other value report whether the item
 * state for the state's key is anything other than Direction.NONE.
 */
package unnamed;

public final class SizeTransformer implements BodyParser {
    public final byte caseIndex;
    public final SizeState sizeSource;

    public SizeTransformer(SizeState sizeSource, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                SizeUtil offset = (SizeUtil) obj;
                SizeSnapshot snapshot = this.sizeSource.snapshot.current();
                if (snapshot == null) {
                    snapshot = null;
                }
                long packed = offset.packed;
                if (snapshot != null) {
                    LayerData layer = snapshot.layer;
                    ScaleSource scale = (ScaleSource) layer.scale;
                    long pivot = layer.pivot;
                    if ((Boolean) ((ValueProvider) layer.enabled).get()) {
                        float[] matrix = (float[]) layer.matrix;
                        long layerSize = ((PackedIntSize) ((ValueProvider) layer.size).get()).packed;
                        // The transform origin is the pivot fractions (two floats packed in the
                        // high and low 32 bits) times the layer size (two packed ints). Pivot 0.5,
                        // 0.5 on a 200 by 100 layer gives 100, 50. The scale value is used on both
                        // axes.
                        Matrices.setTransform(matrix, Float.intBitsToFloat((int) (pivot >> 32)) * (int) (layerSize >> 32), Float.intBitsToFloat((int) (pivot & 0xffffffffL)) * (int) (layerSize & 0xffffffffL), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, ((Number) scale.value()).floatValue(), ((Number) scale.value()).floatValue(), 1276);
                        // The offset's two ints are turned into floats, packed into one long,
                        // mapped through the matrix and rounded back to a packed integer offset.
                        packed = Vectors.roundOffset(Matrices.map((long) Float.floatToRawIntBits((int) (packed >> 32)) << 32 | Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL, matrix));
                    }
                }
                return new SizeUtil(packed);
            }
            case 1: {
                ItemState itemState = (ItemState) obj;
                return !itemState.stateFor(this.sizeSource.key).equals(Direction.NONE);
            }
            default: {
                ItemState itemState = (ItemState) obj;
                return !itemState.stateFor(this.sizeSource.key).equals(Direction.NONE);
            }
        }
    }
}
