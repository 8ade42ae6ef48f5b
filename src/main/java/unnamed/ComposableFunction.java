/*
 * Two-argument function type over FunctionBase, taking and returning untyped objects.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ComposableFunction extends FunctionBase {
    Object invoke(Object p1, Object p2);
}
