/*
 * Source type that extends SizedSource and also reports an int size.
 */
package unnamed;

public interface CountedSource extends SizedSource {
    int size();
}
