/*
 * Lays out one row of items into layoutResult; extra spacing defaults to zero.
 */
package unnamed;

public interface ItemLayoutStrategy {
    default float getExtraSpacing() {
        return 0.0f;
    }

    void layoutRow(LayoutMeasurer measurer, int measureResult, int[] contentWidths, RowArrangement arrangement, int[] layoutResult);
}
