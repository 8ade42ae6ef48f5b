/*
 * Declares the FEED navigation item. Its static initializer builds the Compass vector from path
 * commands only when ConfiguratorDefaults.FeedSource is null, stores it there, and otherwise
 * reuses the stored vector. equals, hashCode and toString ignore all fields: every FeedDestination
 * equals every other, hashes to one constant and prints as Feed.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.eltato.feeder.ui.components.ComposableSingletonsViewWithActionBarKt;
import com.eltato.feeder.ui.navigation.NavItem;
import com.eltato.neofeed.R;

import kotlin.jvm.functions.Function2;

public final class FeedDestination extends NavItem {
    public static final FeedDestination FEED;

    static {
        ImageVector imageVector;
        ImageVector cached = ConfiguratorDefaults.FeedSource;
        // When FeedSource is already set, that vector is used unchanged and no path is built.
        if (cached == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Compass", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
            SolidColor solidColor = new SolidColor(-72057594037927936L);
            PathBuilder path = PathBuilderKt.k(128.1f, 24.0f);
            path.f(104.0f, 104.0f, true, false, 104.0f, 104.0f);
            path.e(104.2f, 104.2f, false, false, 128.1f, 24.0f);
            path.g();
            path.o(128.1f, 216.0f);
            path.f(88.0f, 88.0f, true, true, 88.0f, -88.0f);
            path.e(88.1f, 88.1f, false, true, 128.1f, 216.0f);
            path.g();
            path.o(169.9f, 75.5f);
            path.n(-62.1f, 28.2f);
            path.f(8.2f, 8.2f, false, false, -4.0f, 4.2f);
            path.m(78.3f, 167.3f);
            path.f(8.0f, 8.0f, false, false, 1.7f, 8.8f);
            path.f(8.3f, 8.3f, false, false, 5.7f, 2.3f);
            path.f(8.5f, 8.5f, false, false, 3.1f, -0.6f);
            path.n(59.4f, -25.5f);
            path.f(8.2f, 8.2f, false, false, 4.2f, -4.0f);
            path.n(28.1f, -62.2f);
            path.f(8.1f, 8.1f, false, false, -10.6f, -10.6f);
            path.g();
            path.o(139.1f, 138.8f);
            path.m(100.9f, 155.2f);
            path.m(117.3f, 117.0f);
            path.n(39.8f, -18.1f);
            path.g();
            ImageVectorBuilder.a(builder, path.a, solidColor, 0.0f, 0, 4.0f, 14336);
            imageVector = builder.b();
            // Storing the vector lets any later reader of FeedSource share it instead of
            // rebuilding it.
            ConfiguratorDefaults.FeedSource = imageVector;
        } else {
            imageVector = cached;
        }
        // Title comes from R.string.home, with the compass icon and empty content.
        FEED = new FeedDestination(R.string.home, imageVector, ComposableSingletonsViewWithActionBarKt.getEmptyContent());
    }

    @Override
    public final boolean equals(Object obj) {
        // Every FeedDestination is equal to every other regardless of its title, icon or content,
        // which keeps equals consistent with the constant hashCode.
        if (this == obj) {
            return true;
        }
        return obj instanceof FeedDestination;
    }

    @Override
    public final int hashCode() {
        return 1565192298;
    }

    @Override
    public final String toString() {
        return "Feed";
    }

    /**
     * The public constructor forwards its title resource, icon and content to NavItem unchanged;
     * instances made here still equal FEED.
     */
    public FeedDestination(int titleRes, ImageVector imageVector, Function2 content) {
        super(titleRes, imageVector, content);
    }
}
