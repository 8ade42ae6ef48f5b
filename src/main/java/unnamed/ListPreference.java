package unnamed;

import java.util.Map;

/** A choice among {@link #choices}: their labels by key, in the order they are shown. */
public final class ListPreference {
    public final Choices choices;

    public ListPreference(Choices choices) {
        this.choices = choices;
    }

    public static final class Choices {
        public final Map labels;

        public Choices(Map labels) {
            this.labels = labels;
        }
    }
}
