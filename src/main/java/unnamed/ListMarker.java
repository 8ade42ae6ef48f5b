/*
 * Builds list item prefixes. Type 0 gives a bullet, and any other type gives a number equal to
 * index plus style.
 */
package unnamed;

public final class ListMarker {
    public final byte type;

    public ListMarker(byte type) {
        this.type = type;
    }

    public final String formatMarker(BlockType typographySpans, int index, int style) {
        byte type = this.type;
        typographySpans.getClass();
        switch (type) {
            case 0:
                return "• ";
            default:
                // For example, index 2 and style 1 give "3. ".
                return ((index + style) + ". ");
        }
    }
}
