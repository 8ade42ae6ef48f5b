/*
 * Read-only contract exposing a source, type, raw attribute map and symbol.
 */
package unnamed;

import java.util.Map;

public interface Descriptor {
    gp5 getSource();

    mu2 getType();

    Map getAttributes();

    kz1 getSymbol();
}
