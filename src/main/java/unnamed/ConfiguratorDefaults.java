package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons that the app's Java code builds once and keeps. */
public final class ConfiguratorDefaults {
    private ConfiguratorDefaults() {}

    public static ImageVector FeedSource;
}
