/*
 * Tests where current and other lie relative to minEdge and maxEdge, under comparison flags packed
 * into gravity. isGravityMatched reads all five public fields.
 */
package unnamed;

public final class GravityFitCheck {
    public int gravity;
    public int current;
    public int other;
    public int minEdge;
    public int maxEdge;

    // Each 4-bit group of gravity lists the accepted results of one comparison
    // (1 = greater, 2 = equal, 4 = less); an empty group is not checked.
    public final boolean isGravityMatched() {
        int gravity = this.gravity;
        // Starts at 2 (equal) and keeps that value for the last group when other == maxEdge.
        int result = 2;
        if ((gravity & 7) != 0) {
            int current = this.current;
            int minEdge = this.minEdge;
            // Example: gravity 0x41 accepts current greater than minEdge and less than maxEdge.
            // With min 0, max 10 and current 5, both groups pass. With current 10, the second
            // group fails, because 2<<4 & 0x41 is 0.
            if (((current > minEdge ? 1 : current == minEdge ? 2 : 4) & gravity) == 0) {
                return false;
            }
        }

        if ((gravity & 0x70) != 0) {
            int current = this.current;
            int maxEdge = this.maxEdge;
            if (((current > maxEdge ? 1 : current == maxEdge ? 2 : 4) << 4 & gravity) == 0) {
                return false;
            }
        }

        if ((gravity & 0x700) != 0) {
            int other = this.other;
            int minEdge = this.minEdge;
            if (((other > minEdge ? 1 : other == minEdge ? 2 : 4) << 8 & gravity) == 0) {
                return false;
            }
        }

        if ((gravity & 0x7000) != 0) {
            int other = this.other;
            int maxEdge = this.maxEdge;
            if (other > maxEdge) {
                result = 1;
            } else if (other != maxEdge) {
                result = 4;
            }
            if ((result << 12 & gravity) == 0) {
                return false;
            }
        }

        // With gravity 0 no group is checked, so the result is true.
        return true;
    }
}
