package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the settings page. All five sections share the same onPrimary and onSecondary callbacks.
 */
public final class SettingsPageContent implements l02 {
    public final List filterItems;
    public final Context context;
    public final List overlayItems;
    public final l02 onPrimary;
    public final List serviceItems;
    public final ArrayList weatherItems;
    public final PermissionRequest weatherConfig;
    public final l02 onSecondary;
    public final LambdaCallback weatherSource;
    public final MutableBoolean weatherUnitsA;
    public final MutableBoolean weatherUnitsB;
    public final List otherItems;

    public SettingsPageContent(LambdaCallback lambdaCallback, l02 functionReference, l02 functionReference2, PermissionRequest launcher, MutableBoolean mutableBoolean, MutableBoolean mutableBoolean2, Context context, ArrayList arrayList, List list, List list2, List list3, List list4) {
        this.overlayItems = list;
        this.onPrimary = functionReference;
        this.onSecondary = functionReference2;
        this.serviceItems = list2;
        this.filterItems = list3;
        this.context = context;
        this.weatherItems = arrayList;
        this.weatherSource = lambdaCallback;
        this.weatherUnitsA = mutableBoolean;
        this.weatherUnitsB = mutableBoolean2;
        this.weatherConfig = launcher;
        this.otherItems = list4;
    }

    @Override
    public final Object l(Object obj) {
        ((vz2) obj).getClass();
        vz2.R((vz2) obj, Integer.valueOf(R.string.pref_cat_overlay), new sl0(1746190370, true, new SettingsSectionContent(this.overlayItems, this.onPrimary, this.onSecondary, (byte) 0)), 2);
        vz2.R((vz2) obj, Integer.valueOf(R.string.title_service), new sl0(724128857, true, new SettingsSectionContent(this.serviceItems, this.onPrimary, this.onSecondary, (byte) 1)), 2);
        vz2.R((vz2) obj, Integer.valueOf(R.string.pref_cat_filters), new sl0(-1140087974, true, new FilterSectionContent(this.filterItems, this.onPrimary, this.onSecondary, this.context)), 2);
        vz2.R((vz2) obj, Integer.valueOf(R.string.pref_cat_weather), new sl0(1290662491, true, new WeatherSectionContent(this.weatherItems, this.onPrimary, this.onSecondary, this.weatherSource, this.weatherUnitsA, this.weatherUnitsB, this.weatherConfig)), 2);
        vz2.R((vz2) obj, Integer.valueOf(R.string.title_other), new sl0(-573554340, true, new SettingsSectionContent(this.otherItems, this.onPrimary, this.onSecondary, (byte) 2)), 2);
        return vh6.a;
    }
}
