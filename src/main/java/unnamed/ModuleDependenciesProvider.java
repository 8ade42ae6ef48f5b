/*
 * Produces one of three values from the held node on each call to a(), chosen by the variant byte
 * given at construction. Variant 0 gives an rm2 wrapping the node, 1 gives an ao0 combining the v
 * values of the node's dependency modules, and any other value gives node.a0(ls5.h).u.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModuleDependenciesProvider extends xu2 implements a02 {
    public final sn3 localNode;
    public final byte variant;

    public ModuleDependenciesProvider(sn3 moduleNode, byte b) {
        super(0);
        this.variant = b;
        this.localNode = moduleNode;
    }

    @Override
    public final Object a() {
        sn3 node = this.localNode;
        switch (this.variant) {
            case 0:
                return new rm2(node);
            case 1: {
                // Combines the providers of all dependency modules into one
                aa1 dependencies = node.u;
                ao0 provider;
                // When u is null, the message goes to Failures.reportMessage and null is returned
                // if that call returns.
                if (dependencies != null) {
                    List modules = dependencies.a;
                    node.C0();
                    modules.contains(node);
                    Iterator it = modules.iterator();
                    // Each element is cast to sn3 and getClass is called on it, which throws on a
                    // null element.
                    while (it.hasNext()) {
                        ((sn3) it.next()).getClass();
                    }
                    ArrayList arrayList = new ArrayList(ii0.d0(modules, 10));
                    Iterator it2 = modules.iterator();
                    while (it2.hasNext()) {
                        v94 moduleProvider = ((sn3) it2.next()).v;
                        // getClass throws NullPointerException if a module's v is null, so no null
                        // reaches the list.
                        moduleProvider.getClass();
                        arrayList.add(moduleProvider);
                    }
                    String source = "" + node.getName();
                    provider = new ao0(arrayList, source);
                } else {
                    String name = node.getName().i;
                    Failures.reportMessage(name, " were not set before querying module content", "Dependencies of module ");
                    provider = null;
                }
                return provider;
            }
            default:
                return node.a0(ls5.h).u;
        }
    }
}
