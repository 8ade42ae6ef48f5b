/*
 * Configurator whose page constructor also calls s() on page.a; onConfigure does nothing and
 * onEntry just defers to the base.
 */
package unnamed;

public class BaseConfigurator extends ConfiguratorBase {
    public BaseConfigurator(ConfigTarget page) {
        super(page);
        page.a.s();
    }

    public BaseConfigurator() {
    }

    @Override
    public void onConfigure(ConfigTarget configurer) {
    }

    @Override
    public void onEntry(int i, EntryData label) {
        super.onEntry(i, label);
    }
}
