/*
 * Fills a lazy list with five settings sections in a fixed order: overlay, service, filters,
 * weather, other. Each item is keyed by the string resource id of its title. Its content is a
 * composable lambda that wraps that section's item list together with the shared onPrimary and
 * onSecondary callbacks. Filters also receive the Context. Weather also receives the preferences,
 * the two unit toggle states and the result launcher.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.eltato.feeder.data.content.FeedPreferences;

import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class SettingsPageContent implements Function1<LazyListScope, Unit> {
    public final List filterItems;
    public final Context context;
    public final List overlayItems;
    public final Function1 onPrimary;
    public final List serviceItems;
    public final ArrayList weatherItems;
    public final ManagedActivityResultLauncher weatherConfig;
    public final Function6 onSecondary;
    public final FeedPreferences weatherSource;
    public final MutableState<Boolean> weatherUnitsA;
    public final MutableState<Boolean> weatherUnitsB;
    public final List otherItems;

    public SettingsPageContent(FeedPreferences weatherSource, Function1 onPrimary, Object onSecondary, ManagedActivityResultLauncher weatherConfig, MutableState<Boolean> weatherUnitsA, MutableState<Boolean> weatherUnitsB, Context context, ArrayList weatherItems, List overlayItems, List serviceItems, List filterItems, List otherItems) {
        this.overlayItems = overlayItems;
        this.onPrimary = onPrimary;
        // onSecondary arrives as Object and is cast here, so a non-Function6 argument fails at
        // construction with ClassCastException.
        this.onSecondary = (Function6) onSecondary;
        this.serviceItems = serviceItems;
        this.filterItems = filterItems;
        this.context = context;
        this.weatherItems = weatherItems;
        this.weatherSource = weatherSource;
        this.weatherUnitsA = weatherUnitsA;
        this.weatherUnitsB = weatherUnitsB;
        this.weatherConfig = weatherConfig;
        this.otherItems = otherItems;
    }

    @Override
    public final Unit invoke(LazyListScope scope) {
        // getClass() fails fast with NullPointerException when scope is null.
        scope.getClass();
        // Lazy list keys must be unique, and each of the five items uses a different title
        // resource id. A null content type leaves the items untyped.
        scope.item(Integer.valueOf(R.string.pref_cat_overlay), null, (Function3) ComposableLambdaKt.composableLambdaInstance(1746190370, true, new SettingsSectionContent(this.overlayItems, this.onPrimary, this.onSecondary, (byte) 0)));
        scope.item(Integer.valueOf(R.string.title_service), null, (Function3) ComposableLambdaKt.composableLambdaInstance(724128857, true, new SettingsSectionContent(this.serviceItems, this.onPrimary, this.onSecondary, (byte) 1)));
        // The trailing byte in the three SettingsSectionContent calls (0, 1, 2) is what tells
        // those sections apart, since they share one class.
        scope.item(Integer.valueOf(R.string.pref_cat_filters), null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1140087974, true, new FilterSectionContent(this.filterItems, this.onPrimary, this.onSecondary, this.context)));
        scope.item(Integer.valueOf(R.string.pref_cat_weather), null, (Function3) ComposableLambdaKt.composableLambdaInstance(1290662491, true, new WeatherSectionContent(this.weatherItems, this.onPrimary, this.onSecondary, this.weatherSource, this.weatherUnitsA, this.weatherUnitsB, this.weatherConfig)));
        scope.item(Integer.valueOf(R.string.title_other), null, (Function3) ComposableLambdaKt.composableLambdaInstance(-573554340, true, new SettingsSectionContent(this.otherItems, this.onPrimary, this.onSecondary, (byte) 2)));
        return Unit.INSTANCE;
    }
}
