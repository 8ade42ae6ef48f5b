/*
 * Builds two default bundles: nine ja4 padding values packed into an x31, and eight m45 shapes
 * packed into a y31. Callers pass a bitmask whose bits mark arguments to be replaced by built-in
 * defaults; every other entry is fixed.
 */
package unnamed;

public abstract class LayoutDefaults {

    public static final z13 instance = new z13();

    static {
        f56 textStyle = f56.d;
    }
    /**
     * Bit 1 of i replaces the first argument with ja4(20, 14, 20, 14) and bit 2 replaces the
     * second with ja4(20, 10, 20, 10); i = 3 discards both passed values, i = 0 keeps both.
     */
    public static x31 defaultPaddings(ja4 paddingValues, ja4 paddingValues2, int i) {
        float f;
        ja4 paddingValues3;
        if((i & 1) != 0){
            f = 20;
            paddingValues = new ja4(f, 14, f, 14);
        }
        if((i & 2) != 0){
            f = 20;
            paddingValues2 = new ja4(f, 10, f, 10);
        }
        float f2 = 20;
        float f3 = 20;
        float f4 = 18;
        ja4 paddingValues4 = new ja4(f2, f3, f2, f4);
        float f5 = 22;
        float f6 = 20;
        float f7 = 28;
        ja4 paddingValues5 = new ja4(f5, f6, f5, f7);
        float f8 = 10;
        float f9 = 5;
        paddingValues3 = new ja4(f8, f9, f8, f9);
        float f10 = 12;
        float f11 = 6;
        ja4 paddingValues6 = new ja4(f10, f11, f10, f11);
        float f13 = 30;
        float f14 = 10;
        float f15 = 16;
        float f16 = 14;
        ja4 paddingValues7 = new ja4(f13, f14, f15, f16);
        float f17 = 20;
        float f18 = 8;
        ja4 paddingValues8 = new ja4(f17, f18, f17, f18);
        float f19 = 8;
        ja4 paddingValues9 = new ja4(f19, f19, f19, f19);
        // The x31 argument order differs from creation order: the (10, 5, 10, 5) value goes fifth,
        // after (20, 20, 20, 18) and (22, 20, 22, 28).
        return new x31(paddingValues, paddingValues2, paddingValues4, paddingValues5,
                paddingValues3, paddingValues6, paddingValues7, paddingValues8, paddingValues9);
    }

    /**
     * Only bit 2 of i is tested; when set, the second shape becomes o45.a(22) instead of the
     * passed shape. The first shape is always o45.a(0).
     */
    public static y31 defaultShapes(m45 shape, int i) {
        m45 zeroShape = o45.a(0);
        m45 selectedShape = (i & 2) != 0 ? o45.a(22) : shape;
        uf4 halfCorner = new uf4(50);
        m45 halfShape = new m45(halfCorner, halfCorner, halfCorner, halfCorner);
        m45 topShape = new m45(new sb1(28), new sb1(28), 
                new sb1(0), new sb1(0));
        m45 smallShape = o45.a(8);
        uf4 halfCorner2 = new uf4(50);
        m45 halfShape2 = new m45(halfCorner2, halfCorner2, halfCorner2, halfCorner2);
        uf4 halfCorner3 = new uf4(50);
        m45 halfShape3 = new m45(halfCorner3, halfCorner3, halfCorner3, halfCorner3);
        m45 mediumShape = o45.a(16);
        return new y31(zeroShape, selectedShape, halfShape, topShape, smallShape, halfShape2, halfShape3,
                mediumShape);
    }
}
