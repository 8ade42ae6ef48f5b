/*
 * Defines the about entries, each pairing a string resource, an icon and a navigation route to
 * open. The licenses and open-source entries share one info icon. The changelog entry uses a list
 * icon that the static block either takes from IconCache.listDashes or builds from path
 * coordinates and stores there. CHANGELOG is final but assigned only at the end of that block,
 * once its icon exists.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.eltato.feeder.ui.compose.icon.Phosphor;
import com.eltato.feeder.ui.compose.icon.phosphor.InfoKt;
import com.eltato.feeder.ui.navigation.NavRoute;
import com.eltato.neofeed.R;

public final class AboutItem {
    public static final AboutItem LICENSES = new AboutItem(R.string.about_licenses, InfoKt.getInfo(Phosphor.INSTANCE), NavRoute.License.INSTANCE);
    public static final AboutItem CHANGELOG;
    public static final AboutItem OPEN_SOURCE = new AboutItem(R.string.about_open_source, InfoKt.getInfo(Phosphor.INSTANCE), NavRoute.OpenSource.INSTANCE);
    public final int titleRes;
    public final ImageVector icon;
    public final NavRoute onClick;

    public AboutItem(int titleRes, ImageVector icon, NavRoute onClick) {
        // The getClass call makes a null route fail here with a NullPointerException. The title
        // and icon are stored without any check.
        onClick.getClass();
        this.titleRes = titleRes;
        this.icon = icon;
        this.onClick = onClick;
    }

    static {
        // Builds the changelog icon once and caches it
        ImageVector changelog = IconCache.listDashes;
        // A value already in IconCache.listDashes is reused as it is.
        if (changelog == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("List-dashes", 24.0F, 24.0F, 256.0F, 256.0F, 0L, 0, false, 224);
            SolidColor fill = new SolidColor(-72057594037927936L);
            // The coordinates form six groups, each ending with g(). Three groups reach from x 88
            // to 216 and three from x 40 to 56, in the row bands 56–72, 120–136 and 184–200.
            // Changing one band means editing the matching pair of groups.
            PathBuilder pathBuilder = PathBuilderKt.k(88.0f, 64.0f);
            pathBuilder.f(8.0f, 8.0f, false, true, 8.0f, -8.0f);
            pathBuilder.m(216.0f, 56.0f);
            pathBuilder.f(8.0f, 8.0f, false, true, 0.0f, 16.0f);
            pathBuilder.m(96.0f, 72.0f);
            pathBuilder.e(8.0f, 8.0f, false, true, 88.0f, 64.0f);
            pathBuilder.g();
            pathBuilder.o(216.0f, 120.0f);
            pathBuilder.m(96.0f, 120.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, 16.0f);
            pathBuilder.m(216.0f, 136.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, -16.0f);
            pathBuilder.g();
            pathBuilder.o(216.0f, 184.0f);
            pathBuilder.m(96.0f, 184.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, 16.0f);
            pathBuilder.m(216.0f, 200.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, -16.0f);
            pathBuilder.g();
            pathBuilder.o(56.0f, 56.0f);
            pathBuilder.m(40.0f, 56.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, 16.0f);
            pathBuilder.m(56.0f, 72.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, -16.0f);
            pathBuilder.g();
            pathBuilder.o(56.0f, 120.0f);
            pathBuilder.m(40.0f, 120.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, 16.0f);
            pathBuilder.m(56.0f, 136.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, -16.0f);
            pathBuilder.g();
            pathBuilder.o(56.0f, 184.0f);
            pathBuilder.m(40.0f, 184.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, 16.0f);
            pathBuilder.m(56.0f, 200.0f);
            pathBuilder.f(8.0f, 8.0f, false, false, 0.0f, -16.0f);
            pathBuilder.g();
            ImageVectorBuilder.a(builder, pathBuilder.a, fill, 0.0F, 0, 4.0F, 14336);
            changelog = builder.b();
            // Storing the result means any later read of IconCache.listDashes, including the null
            // test above, finds the vector and skips this build.
            IconCache.listDashes = changelog;
        }
        // Assigned last because it needs the icon from the branch above. The icon is the same
        // object whether it was just built or taken from the cache.
        CHANGELOG = new AboutItem(R.string.about_changelog, changelog, NavRoute.Changelog.INSTANCE);
    }
}
