/*
 * Implements a three-argument Kotlin function whose body is chosen by the byte kind. The five
 * branches draw a weather card, a location-permission prompt, an overlay-permission prompt, a
 * navigation tab label, or a three-segment contrast picker. invoke receives a receiver scope, the
 * Composer and an int change bitmask. Each branch casts captured to the type it needs, asks
 * shouldExecute whether to emit or skip to the group end, and returns Unit. Layout nodes are
 * emitted by hand and closed with endNode in reverse nesting order. Click handlers are kept in
 * remembered slots so that later recompositions reuse them instead of allocating new ones.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.eltato.feeder.ui.navigation.NavItem;
import com.eltato.feeder.ui.navigation.TabHostKt;
import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function3;

/**
 * One instance serves exactly one branch for its whole life, because kind and captured are final
 * and invoke reads both on every call.
 */
public final class ComposableLambda2 implements Function3 {
   /**
    * Selects the branch in invoke: 1, 10, 12 and 13 have their own bodies and every other value
    * falls to the contrast picker. It must agree with the runtime type of captured, or the cast at
    * the top of the branch throws ClassCastException.
    */
   public final byte kind;
   /**
    * The one value the body closes over: WeatherData for kind 1, ManagedActivityResultLauncher for
    * 12, Context for 13, NavItem for 10, and MutableDoubleState for any other kind.
    */
   public final Object captured;

   /**
    * Stores both values as given, with no check that they match, so a bad pairing only shows up
    * when invoke runs.
    */
   public ComposableLambda2(byte kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // These shared values are read on every call even when the chosen branch needs none of them.
      // nodeFactory is passed to createNode whenever a layout block is inserted for the first
      // time.
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
      Modifier base = Modifier.Companion;
      // Sentinel that rememberedValue returns for a slot that has never been written; comparing
      // against it by identity is how the branches detect first composition.
      Object empty = Composer.Companion.getEmpty();
      Unit done = Unit.INSTANCE;
      Object target = this.captured;
      // The kind picks which merged lambda body runs.
      switch (this.kind) {
         // The app kinds 10 (the tab label), 1, 12, 13 (the weather cards) and the
         // default body (the contrast row built as kind 21) stay here. The library kinds 2,
         // 4, 5, 7-9 and 14-20 (and the (ks3, js3) constructor that only kind 9 used) moved,
         // unchanged, to ComposableLambda2LibraryParts.java, which is kept out of the build; the app
         // kinds 0, 3, 6 and 11, which nothing in the build creates, are in
         // ComposableLambda2LaterParts.java.
         case 1: {
            WeatherData weather = (WeatherData) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // Calling getClass on a null scope throws NullPointerException here, before any
            // composition work, so a null receiver fails fast. The scope itself is not otherwise
            // used in this branch.
            scope.getClass();
            // Bit 0 and bit 4 of changed are tested together. For example, changed = 16 gives 16 &
            // 0x11 = 16, so shouldRun is false; changed = 17 gives 17, so shouldRun is true, as
            // does changed = 0.
            boolean shouldRun = (changed & 0x11) != 16;
            Composer impl = composer;
            // When shouldExecute returns false, the else branch calls skipToGroupEnd and the whole
            // card keeps its previous output.
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               // fillWidth is reused below: once under the 14 dp padding for the card itself, then
               // alone for the header row and the current-conditions row, so both rows span the
               // padded width.
               Modifier fillWidth = WeatherUiKt.fillMaxWidth();
               Modifier cardModifier = WeatherUiKt.dpPadding(fillWidth, 14.0F);
               Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
               // The outer card is a top-arranged, start-aligned column; the rows below are its
               // children because they are emitted before this node's endNode.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, impl, 0);
               // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)); for
               // example, a key of 0x1_0000_0002 gives 1 ^ 2 = 3.
               int hash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               // The modifier is materialized against the composer before the node starts, so
               // composed modifiers are resolved in the current composition context.
               Modifier materialized = ComposedModifierKt.materializeModifier(impl, cardModifier);
               ComposeUiNode.Companion.getClass();
               // Each layout block follows the same order: startReusableNode, then
               // createNode(nodeFactory) or useNode depending on getInserting(), then the policy,
               // locals, hash and modifier setters. The blocks below
               // repeat this order and should keep it.
               impl.startReusableNode();
               // getInserting is true on first composition, when a new node must be built from
               // nodeFactory. On later passes the existing node is reused and only the setters
               // below update it.
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               // The four setter functions are fetched once and reused for every nested node in
               // this branch; each WeatherNodes.set call receives one of them together with the
               // value for the current node.
               Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               WeatherNodes.set(impl, setPolicy, columnPolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               WeatherNodes.set(impl, setLocals, locals);
               // Boxed because the setter takes an Object argument; the nested blocks below rely
               // on the same autoboxing implicitly.
               Integer hashValue = hash;
               Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               WeatherNodes.set(impl, setHash, hashValue);
               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               WeatherNodes.set(impl, setModifier, materialized);
               Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               // SpaceBetween pushes the location group to the start and the max/min text to the
               // end of the header row.
               MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, impl, 54);
               int headerHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
               // The header row fills the width so that SpaceBetween has room to separate its two
               // children.
               Modifier headerModifier = ComposedModifierKt.materializeModifier(impl, fillWidth);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, headerPolicy);
               WeatherNodes.set(impl, setLocals, headerLocals);
               WeatherNodes.set(impl, setHash, headerHash);
               WeatherNodes.set(impl, setModifier, headerModifier);
               Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
               // The location row uses the unmodified base modifier, so it is only as wide as its
               // icon, spacer and city name.
               MeasurePolicy locationPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
               int locationHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locationLocals = impl.getCurrentCompositionLocalMap();
               Modifier locationModifier = ComposedModifierKt.materializeModifier(impl, base);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, locationPolicy);
               WeatherNodes.set(impl, setLocals, locationLocals);
               WeatherNodes.set(impl, setHash, locationHash);
               WeatherNodes.set(impl, setModifier, locationModifier);
               // Location pin drawn at 16 dp in the theme primary color, followed by a 4 dp gap
               // before the city name.
               WeatherUiKt.WeatherIcon(PainterResources_androidKt.painterResource(R.drawable.ic_weather_location, impl, 0), WeatherUiKt.dpSize(base, 16.0F), WeatherUiKt.primaryColor(impl, 0), impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpWidth(base, 4.0F), impl, 0);
               // The fields read here are used after the location row closes: conditionCode
               // selects the icon and description, and unit is appended to every temperature.
               String location = weather.cityName;
               int conditionCode = weather.weatherCode;
               // The array is allocated here but filled only after the location row ends; nothing
               // reads it before the stringResource call.
               Object[] range = new Object[2];
               String unit = weather.unit;
               TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodyMedium();
               FontWeight textWeight = FontWeight.Companion.getSemiBold();
               // Passing 0L as the color leaves the caller to pick the text color, while the
               // semibold weight and bodyMedium style are set explicitly.
               WeatherUiKt.WeatherText(location, 0L, textWeight, titleStyle, impl, 0);
               // Closes the location row, so the max/min text that follows becomes the second
               // child of the header row.
               impl.endNode();
               // Two format arguments go to weather_max_min, maximum first, then minimum. Each is
               // the value rounded to a whole number with the unit string appended.
               range[0] = MathKt.roundToInt(weather.maxTemp) + unit;
               // roundToInt rounds to the nearest integer, with ties rounded up. For example,
               // maxTemp 21.6 and minTemp 13.5 with unit "°C" give "22°C" and "14°C". A NaN value
               // throws IllegalArgumentException.
               range[1] = MathKt.roundToInt(weather.minTemp) + unit;
               // The max/min string is resolved from resources with the two formatted values as
               // its arguments.
               String rangeText = StringResources_androidKt.stringResource(R.string.weather_max_min, range, impl, 0);
               TextStyle rangeStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodySmall();
               WeatherUiKt.WeatherText(rangeText, WeatherUiKt.onSurfaceVariantColor(impl, 0), null, rangeStyle, impl, 0);
               // Closes the header row. The 8 dp spacer and the current-conditions row that follow
               // are therefore children of the outer card column.
               impl.endNode();
               SpacerKt.Spacer(WeatherUiKt.dpHeight(base, 8.0F), impl, 0);
               MeasurePolicy currentPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
               int currentHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap currentLocals = impl.getCurrentCompositionLocalMap();
               // The current-conditions row fills the width, which gives the weighted temperature
               // column the space left over after the icon, spacer and details column.
               Modifier currentModifier = ComposedModifierKt.materializeModifier(impl, fillWidth);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, currentPolicy);
               WeatherNodes.set(impl, setLocals, currentLocals);
               WeatherNodes.set(impl, setHash, currentHash);
               WeatherNodes.set(impl, setModifier, currentModifier);
               // The icon resource depends on both the condition code and the day/night flag, so
               // the same code can show a different drawable at night.
               Painter conditionIcon = PainterResources_androidKt.painterResource(ResourceIds.weatherIcon(conditionCode, weather.isDay), impl, 0);
               Modifier conditionIconSize = WeatherUiKt.dpSize(base, 44.0F);
               // Both the large condition icon and the small humidity and wind icons receive this
               // 0L color value.
               long noTint = 0L;
               WeatherUiKt.WeatherIcon(conditionIcon, conditionIconSize, noTint, impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpWidth(base, 12.0F), impl, 0);
               // With weight 1 and fill true, the temperature column takes all row width not used
               // by the 44 dp icon, the 12 dp spacer and the details column, which pushes the
               // details column to the end.
               Modifier weightModifier = RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
               MeasurePolicy temperaturePolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, impl, 0);
               int temperatureHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap temperatureLocals = impl.getCurrentCompositionLocalMap();
               Modifier temperatureModifier = ComposedModifierKt.materializeModifier(impl, weightModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, temperaturePolicy);
               WeatherNodes.set(impl, setLocals, temperatureLocals);
               WeatherNodes.set(impl, setHash, temperatureHash);
               WeatherNodes.set(impl, setModifier, temperatureModifier);
               // The current temperature uses the same rounding and unit suffix as the max/min
               // pair; for example, 18.5 becomes "19" followed by the unit.
               WeatherUiKt.WeatherText(MathKt.roundToInt(weather.temperature) + unit, 0L, textWeight, MaterialTheme.INSTANCE.getTypography(impl, 0).getHeadlineSmall(), impl, 0);
               // The condition code is mapped to a string resource id, so the description follows
               // the device locale.
               String description = StringResources_androidKt.stringResource(ResourceIds.weatherDescription(conditionCode), impl, 0);
               TextStyle descriptionStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodySmall();
               WeatherUiKt.WeatherText(description, WeatherUiKt.onSurfaceVariantColor(impl, 0), null, descriptionStyle, impl, 0);
               impl.endNode();
               // The details column aligns its children to the end. Its humidity and wind rows
               // therefore line up along the card's trailing edge.
               MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getEnd(), impl, 48);
               int detailsHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap detailsLocals = impl.getCurrentCompositionLocalMap();
               Modifier detailsModifier = ComposedModifierKt.materializeModifier(impl, base);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, detailsPolicy);
               WeatherNodes.set(impl, setLocals, detailsLocals);
               WeatherNodes.set(impl, setHash, detailsHash);
               WeatherNodes.set(impl, setModifier, detailsModifier);
               MeasurePolicy humidityPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
               int humidityHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap humidityLocals = impl.getCurrentCompositionLocalMap();
               Modifier humidityModifier = ComposedModifierKt.materializeModifier(impl, base);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, humidityPolicy);
               WeatherNodes.set(impl, setLocals, humidityLocals);
               WeatherNodes.set(impl, setHash, humidityHash);
               WeatherNodes.set(impl, setModifier, humidityModifier);
               WeatherUiKt.WeatherIcon(PainterResources_androidKt.painterResource(R.drawable.ic_weather_humidity, impl, 0), WeatherUiKt.dpSize(base, 13.0F), noTint, impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpWidth(base, 3.0F), impl, 0);
               // Humidity is concatenated as given with a percent sign, with no rounding; for
               // example, 65 becomes "65%".
               String humidityText = weather.humidity + "%";
               TextStyle humidityStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodySmall();
               WeatherUiKt.WeatherText(humidityText, WeatherUiKt.onSurfaceVariantColor(impl, 0), null, humidityStyle, impl, 0);
               impl.endNode();
               SpacerKt.Spacer(WeatherUiKt.dpHeight(base, 4.0F), impl, 0);
               MeasurePolicy windPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, impl, 48);
               int windHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap windLocals = impl.getCurrentCompositionLocalMap();
               Modifier windModifier = ComposedModifierKt.materializeModifier(impl, base);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, setPolicy, windPolicy);
               WeatherNodes.set(impl, setLocals, windLocals);
               WeatherNodes.set(impl, setHash, windHash);
               WeatherNodes.set(impl, setModifier, windModifier);
               WeatherUiKt.WeatherIcon(PainterResources_androidKt.painterResource(R.drawable.ic_weather_wind, impl, 0), WeatherUiKt.dpSize(base, 13.0F), noTint, impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpWidth(base, 3.0F), impl, 0);
               // Wind speed is rounded and always labelled "km/h" whatever the unit string is; for
               // example, 12.4 becomes "12 km/h".
               String windText = MathKt.roundToInt(weather.windSpeed) + " km/h";
               TextStyle windStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodySmall();
               WeatherUiKt.WeatherText(windText, WeatherUiKt.onSurfaceVariantColor(impl, 0), null, windStyle, impl, 0);
               impl.endNode();
               // The four endNode() calls here close, in order, the wind row, the details column,
               // the current-conditions row and the outer card column. Each closes one g0 block
               // opened above. Adding or removing a block needs a matching change here.
               impl.endNode();
               impl.endNode();
               impl.endNode();
            } else {
               // Reached when shouldExecute returns false; the group is skipped as a whole, so
               // none of the node blocks above are visited.
               impl.skipToGroupEnd();
            }

            return done;
         }
         case 12: {
            // The launcher is both what changedInstance compares and what the click handler wraps.
            ManagedActivityResultLauncher request = (ManagedActivityResultLauncher) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun;
            // Same skip test as the weather card: shouldRun is false only when bit 4 is set and
            // bit 0 is clear, for example when changed is 16.
            if ((changed & 0x11) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            Composer impl = composer;
            // When this returns false, the prompt is skipped. Otherwise one padded column is
            // emitted, holding the message, a 12 dp gap and the button.
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               Modifier padded = WeatherUiKt.dpPadding(base, 16.0F);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getStart(), impl, 0);
               int hash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
               ComposeUiNode.Companion.getClass();
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Integer hashValue = hash;
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
               // Message resolved from resources with default color, weight and style, all passed
               // as 0L or null.
               WeatherUiKt.WeatherText(StringResources_androidKt.stringResource(R.string.weather_location_permission_required, impl, 0), 0L, null, null, impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpHeight(base, 12.0F), impl, 0);
               // This check uses changedInstance rather than changed. The stored handler is rebuilt only when that
               // check reports a change or the slot is empty.
               boolean requestChanged = impl.changedInstance(request);
               Object onClick = impl.rememberedValue();
               if (requestChanged || onClick == empty) {
                  // The handler captures the current launcher, so a new launcher instance gets a
                  // new handler. The byte tag selects which behaviour of PermissionHandler this
                  // instance uses.
                  onClick = new PermissionHandler(request, (byte) 0);
                  impl.updateRememberedValue(onClick);
               }

               // The button content comes from a shared static field, and the click action is the
               // remembered handler cast to Function0.
               ButtonKt.Button((Function0) onClick, null, false, null, null, null, null, null, null, IconColors.locationButtonContent, impl, 805306368, 510);
               // Closes the single padded column; nothing else is emitted in this branch.
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return done;
         }
         case 13: {
            // The context is kept by the remembered click handler, so a new context instance
            // causes a new handler to be built.
            Context context = (Context) target;
            ColumnScope scope = (ColumnScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun;
            if ((changed & 0x11) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            Composer impl = composer;
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               Modifier padded = WeatherUiKt.dpPadding(base, 16.0F);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getStart(), impl, 0);
               int hash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
               ComposeUiNode.Companion.getClass();
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Integer hashValue = hash;
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
               WeatherNodes.set(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
               // Same layout as the location prompt. Only the message resource, the captured value
               // and the button content differ.
               WeatherUiKt.WeatherText(StringResources_androidKt.stringResource(R.string.draw_permission_required, impl, 0), 0L, null, null, impl, 0);
               SpacerKt.Spacer(WeatherUiKt.dpHeight(base, 12.0F), impl, 0);
               boolean contextChanged = impl.changedInstance(context);
               Object onClick = impl.rememberedValue();
               // As with the launcher in kind 12, the handler is rebuilt when changedInstance
               // reports a different context, or when the slot is still empty.
               if (contextChanged || onClick == empty) {
                  onClick = new OverlayPermission(context, (byte) 4);
                  impl.updateRememberedValue(onClick);
               }

               // Draw-permission button content, with the same flag values as the location button.
               ButtonKt.Button((Function0) onClick, null, false, null, null, null, null, null, null, IconColors.drawButtonContent, impl, 805306368, 510);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return done;
         }
         // Renders just the tab label inside an animated-visibility scope; the scope is checked
         // for null and not otherwise used.
         case 10: {
            NavItem item = (NavItem) target;
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               // getTitle returns a string resource id, which is resolved here so the label
               // follows the current locale.
               TabHostKt.TabLabelText(StringResources_androidKt.stringResource(item.getTitle(), impl, 0), impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return done;
         }
         // The default body: the contrast segments of the settings screen's theme card (built as
         // kind 21 by ComposeLambda kind 4).
         default: {
            // Holds the contrast level, which is both read to pick the selected segment and handed
            // to every click handler.
            MutableDoubleState state = (MutableDoubleState) target;
            SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            // When the scope bits (mask 6) are still unknown, the composer compares the scope. It
            // sets 4 if the scope changed and 2 if it did not, so the skip test below can account
            // for the receiver.
            if ((changed & 6) == 0) {
               if (composer.changed(scope)) {
                  changed |= 4;
               } else {
                  changed |= 2;
               }
            }

            boolean shouldRun;
            // Skipping is only possible when changed & 0x13 is exactly 18. For example, scope
            // unchanged (2) plus bit 4 gives 18 and allows a skip, while scope changed (4) plus
            // bit 4 gives 20 and forces a run.
            if ((changed & 0x13) != 18) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            // runFlag is the lowest bit of changed, passed with shouldRun to shouldExecute.
            int runFlag = changed & 1;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun, runFlag)) {
               // Selection uses exact double equality against 0.0, 0.5 and 1.0. Any other stored
               // value, such as 0.25, leaves all three segments unselected.
               boolean zeroSelected = state.getDoubleValue() == 0.0;
               BorderStroke zeroBorder = SegmentColors.borderStroke(0L, 0.0F);
               SegmentColors defaults = SegmentColors.INSTANCE;
               SegmentedButtonColors zeroColors = SegmentColors.colors(SegmentColors.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), impl, 0);
               Shape zeroShape = MaterialTheme.INSTANCE.getShapes(impl, 0).getExtraLarge();
               // The three segments read three remembered slots in a fixed order. Reordering or
               // conditionally skipping a segment would hand each slot to the wrong handler.
               Object onZero = impl.rememberedValue();
               if (onZero == Composer.Companion.getEmpty()) {
                  // Unlike kinds 12 and 13, this slot is not keyed on the state object; the
                  // handler built on first composition is kept for as long as the slot exists.
                  onZero = new ClickableProgress(state, (byte) 0);
                  impl.updateRememberedValue(onZero);
               }

               Function0 zeroAction = (Function0) onZero;
               Function2 zeroLabel = ProgressLambda.zeroLabel;
               // The scope bits (changed & 0xe) are carried into the SegmentedButton flags. The
               // first of the three segments fixes the flag value that all three reuse.
               int flags = changed & 0xe | 0xc00180;
               SegmentedButtonKt.SegmentedButton(scope, zeroSelected, zeroAction, zeroShape, null, false, zeroColors, zeroBorder, null, null, null, zeroLabel, impl, flags, 48, 920);
               // Middle segment: same colors, border and shape as the first, with its own
               // remembered handler and label.
               boolean halfSelected = state.getDoubleValue() == 0.5;
               BorderStroke halfBorder = SegmentColors.borderStroke(0L, 0.0F);
               SegmentedButtonColors halfColors = SegmentColors.colors(SegmentColors.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), impl, 0);
               Shape halfShape = MaterialTheme.INSTANCE.getShapes(impl, 0).getExtraLarge();
               // Second remembered slot; its handler carries tag 1 for the middle segment.
               Object onHalf = impl.rememberedValue();
               if (onHalf == Composer.Companion.getEmpty()) {
                  onHalf = new ClickableProgress(state, (byte) 1);
                  impl.updateRememberedValue(onHalf);
               }

               SegmentedButtonKt.SegmentedButton(scope, halfSelected, (Function0) onHalf, halfShape, null, false, halfColors, halfBorder, null, null, null, ProgressLambda.halfLabel, impl, flags, 48, 920);
               // Third segment, selected only when the state holds exactly 1.0.
               boolean fullSelected = state.getDoubleValue() == 1.0;
               BorderStroke fullBorder = SegmentColors.borderStroke(0L, 0.0F);
               SegmentedButtonColors fullColors = SegmentColors.colors(SegmentColors.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), SegmentColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(impl, 0)), impl, 0);
               Shape fullShape = MaterialTheme.INSTANCE.getShapes(impl, 0).getExtraLarge();
               Object onFull = impl.rememberedValue();
               if (onFull == Composer.Companion.getEmpty()) {
                  onFull = new ClickableProgress(state, (byte) 2);
                  impl.updateRememberedValue(onFull);
               }

               // Last segment; its handler carries tag 2 and it shows the full label.
               SegmentedButtonKt.SegmentedButton(scope, fullSelected, (Function0) onFull, fullShape, null, false, fullColors, fullBorder, null, null, null, ProgressLambda.fullLabel, impl, flags, 48, 920);
            } else {
               // Skips all three segments when shouldExecute returns false, leaving the previous
               // selection display in place.
               impl.skipToGroupEnd();
            }

            // Every branch returns the same Unit instance, because the function's value is not
            // used; only the composition side effects matter.
            return done;
         }
      }
   }
}
