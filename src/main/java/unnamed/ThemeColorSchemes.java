/*
 * Builds SparseIntArray color tables keyed 0 to 5 from app resources, in light, dark and AMOLED
 * variants. Each builder puts the global accent at key 3 through addAccent and resolves keys 0, 1,
 * 2 and 4 through NeoApp.appContext. Key 5 holds 1 for light and 0 otherwise. The three static
 * fields are built when the class loads, so NeoApp.appContext must be set before the class is
 * first used. schemeFor picks a variant by night mode and builds a fresh table on each call.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import com.eltato.feeder.NeoApp;
import com.eltato.neofeed.R;

public abstract class ThemeColorSchemes {
    public static final SparseIntArray lightScheme = createLightScheme();
    public static final SparseIntArray darkScheme = createDarkScheme();
    public static final SparseIntArray amoledScheme = createAmoledScheme();

    /**
     * Overwrites key 3 of the given array, resolving the color through NeoApp.appContext rather
     * than any caller context.
     */
    public static void addAccent(SparseIntArray colorScheme) {
        Context context = NeoApp.appContext;
        int accentColor = context.getColor(R.color.globalAccent);


        colorScheme.put(3, accentColor);
    }

    /**
     * Keys 0 and 4 use the platform's pure black; keys 1 and 2 match the dark scheme's on-surface
     * colors.
     */
    public static SparseIntArray createAmoledScheme() {
        SparseIntArray colorScheme = new SparseIntArray();
        addAccent(colorScheme);

        Context context = NeoApp.appContext;
        colorScheme.put(0, context.getColor(android.R.color.black));
        context = NeoApp.appContext;
        colorScheme.put(1, context.getColor(R.color.m3_sys_color_dynamic_dark_on_surface));
        context = NeoApp.appContext;
        colorScheme.put(2, context.getColor(R.color.m3_sys_color_dynamic_dark_on_surface_variant));
        context = NeoApp.appContext;
        colorScheme.put(4, context.getColor(android.R.color.black));
        colorScheme.put(5, 0);
        return colorScheme;
    }

    public static SparseIntArray createDarkScheme() {
        SparseIntArray colorScheme = new SparseIntArray();
        addAccent(colorScheme);

        Context context = NeoApp.appContext;
        colorScheme.put(0, context.getColor(R.color.m3_sys_color_dynamic_dark_surface_container));
        context = NeoApp.appContext;
        colorScheme.put(1, context.getColor(R.color.m3_sys_color_dynamic_dark_on_surface));
        context = NeoApp.appContext;
        colorScheme.put(2, context.getColor(R.color.m3_sys_color_dynamic_dark_on_surface_variant));
        context = NeoApp.appContext;
        colorScheme.put(4, context.getColor(R.color.m3_sys_color_dynamic_dark_background));
            colorScheme.put(5, 0);
        return colorScheme;
    }

    public static SparseIntArray createLightScheme() {
        SparseIntArray colorScheme = new SparseIntArray();
        addAccent(colorScheme);
        Context context = NeoApp.appContext;
        colorScheme.put(0, context.getColor(R.color.m3_sys_color_dynamic_light_surface_container));
        context = NeoApp.appContext;
        colorScheme.put(1, context.getColor(R.color.m3_sys_color_dynamic_light_on_surface));
        context = NeoApp.appContext;
        colorScheme.put(2, context.getColor(R.color.m3_sys_color_dynamic_light_on_surface_variant));
        context = NeoApp.appContext;
        colorScheme.put(4, context.getColor(R.color.m3_sys_color_dynamic_light_background));
            // This 1, against 0 in the dark and AMOLED builders, is the only entry that is not a
            // resolved color.
            colorScheme.put(5, 1);
        return colorScheme;
    }

    public static SparseIntArray schemeFor(Context context, boolean amoled) {
        // uiMode & 48 keeps the night-mode bits, and 32 means night mode is on. AMOLED is returned
        // only when night mode and the flag both hold, so amoled = true in day mode still yields
        // the light scheme.
        if (32 == (context.getResources().getConfiguration().uiMode & 48) && amoled) {
            return createAmoledScheme();
        }
        // Reads the configuration again; night mode gives the dark table, anything else the light
        // one.
        return 32 == (context.getResources().getConfiguration().uiMode & 48) ? createDarkScheme() : createLightScheme();
    }

}
