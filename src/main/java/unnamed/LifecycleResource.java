/*
 * Holds an ma1 taken from the provider. d looks it up with key wa0.e and stores it. b calls a() on
 * any held value and then clears the field, so a second b call does nothing.
 */
package unnamed;

public final class LifecycleResource implements j05 {
    public final l02 provider;

    public ma1 resource;

    public LifecycleResource(l02 provider) {
        this.provider = provider;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        ma1 current = this.resource;
        if (current != null) {
            current.a();
        }
        this.resource = null;
    }

    @Override
    public final void d() {
        ma1 resource = (ma1) provider.l(wa0.e);
        this.resource = resource;
    }
}
