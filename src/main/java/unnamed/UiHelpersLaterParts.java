/*
 * Out of the build. App bodies of UiHelpers that nothing calls: ShowLabeledItem, DropdownLabel,
 * ExpandableText (source and settings rows and cards). ScreenContent (articles), CollapsibleCard (the
 * sorting-order card) and isDarkTheme (the overlay's card palettes) are in UiHelpers.java.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Three composables written against the Compose runtime's group protocol. Each opens a restart
 * group and folds its parameter comparisons into a dirty mask. It then either runs its body or
 * skips to the group end, and finally registers a restart block that calls the same function again
 * with the values it settled on.
 */
abstract class UiHelpersLaterParts {

   public static final void ShowLabeledItem(String title, String value, MutableBoolean state, String subtitle, Action onConfirm, String dismissText, Action onDismiss, Composer composer, int changed) {
      Composer2 composer2 = (Composer2) composer;
      composer2.startRestartGroup(201901829);
      // A compared parameter adds the higher of its two values when it differs from the last
      // composition and the lower when it is the same, for example 4 for a new title and 2 for an
      // unchanged one; the constant sets fixed bits for the trailing slots without comparing them.
      int dirty = changed | (composer2.changed(title) ? 4 : 2) | (composer2.changed(value) ? 32 : 16)
            | (composer2.changed(subtitle) ? 2048 : 1024) | (composer2.changedInstance(onConfirm) ? 16384 : 8192)
            | 0x190000;
      String dismissLabel;
      Action dismissAction;
      // The second argument is false only when the masked bits equal 599186, one fixed bit per
      // parameter slot with the force bit clear; it and the force bit in bit 0 decide between the
      // body and the skip branch.
      if (composer2.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         composer2.startDefaults();
         String label;
         // On a skip with defaults already applied, the caller's values are kept. Otherwise the
         // dismiss label falls back to the platform "Cancel" string, and the dismiss action to a
         // remembered EmptyAction.
         if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
            composer2.skipToGroupEnd();
            label = dismissText;
            dismissAction = onDismiss;
         } else {
            label = StringResources.stringResource(android.R.string.cancel, composer2);
            Object remembered = composer2.rememberedValue();
            if (remembered == ComposerEmpty.EMPTY) {
               // Remembering the fallback keeps one EmptyAction instance across recompositions, so
               // the default dismiss action never compares as changed.
               remembered = new EmptyAction((byte) 7);
               composer2.updateRememberedValue(remembered);
            }
            dismissAction = (Action) remembered;
         }
         composer2.endDefaults();
         ScrollStateHolder scrollState = CommonUtils.rememberScrollState(composer2);
         CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
         CornerShape shape = ((ThemeValue) composer2.consume(themeKey)).shapes.extraLarge;
         dismissLabel = label;
         // The card is a surface inset by 8dp, with the theme's extraLarge corners and a
         // surfaceVariant border. Its content is a remembered composable lambda holding every
         // argument plus the scroll state, so the item itself is drawn in ShowLabeledItemContent.
         ComposeFunctions.surface(ModifierPadding.padding(EmptyModifier.INSTANCE, 8.0F), shape,
               BorderStrokes.create(((ThemeValue) composer2.consume(themeKey)).colors.surfaceVariant, 0L, composer2, 14), null,
               ComposeFunctions.rememberComposableLambda(-1881050669, new ShowLabeledItemContent(title, scrollState, value, dismissLabel, dismissAction, state, subtitle, onConfirm), composer2),
               composer2, 196614, 24);
      } else {
         // When skipped, the caller's own dismiss label and action go to the restart block
         // unchanged.
         composer2.skipToGroupEnd();
         dismissLabel = dismissText;
         dismissAction = onDismiss;
      }

      ScopeUpdate scopeUpdate = composer2.endRestartGroup();
      if (scopeUpdate != null) {
         // The restart block receives the resolved label and action, so a recomposition does not
         // resolve the defaults again.
         scopeUpdate.block = new ShowLabeledItemUpdate(title, value, state, subtitle, onConfirm, dismissLabel, dismissAction, changed);
      }
   }

   public static final void DropdownLabel(String text, boolean enabled, Composer composer, int changed) {
      Composer2 composer2 = (Composer2) composer;
      composer2.startRestartGroup(-1596390358);
      // Only text is compared; enabled is not, and the null comparison and the constant 0x180 fill
      // the remaining slots.
      int dirty = changed | (composer2.changed(text) ? 4 : 2) | (composer2.changed(null) ? 32 : 16) | 0x180;
      if (composer2.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // A 8dp gap is shown when there is no text, and no gap when there is.
         Spacers.spacer(composer2, SizeModifiers.height(text == null ? 8 : 0));
         if (text != null) {
            composer2.startReplaceGroup(108003840);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The row is inset by 16dp on every side and stretched to full width, with 8dp between
            // its children, which are centred vertically.
            UiModifier rowModifier = ModifierPadding.padding(modifier, 16.0F).then(SizeModifiers.FILL_MAX_WIDTH);
            RowMeasurePolicy measurePolicy = Rows.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new Requirements((byte) 9)), AlignmentValue.CENTER_VERTICALLY, composer2, 54);
            int keyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalMap localMap = composer2.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, rowModifier);
            // The row node is created on first composition and reused after that. Its measure
            // policy, locals, key hash and modifier are then set on it.
            composer2.startReusableNode();
            if (composer2.inserting) {
               composer2.createNode(UiNode.CONSTRUCTOR);
            } else {
               composer2.useNode();
            }
            Updaters.set(composer2, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updaters.set(composer2, NodeSetters.SET_LOCAL_MAP, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(composer2, NodeSetters.SET_KEY_HASH, keyHashValue);
            Updaters.applyKeyHash(composer2);
            Updaters.set(composer2, NodeSetters.SET_MODIFIER, materialized);
            composer2.startReplaceGroup(-1247880307);
            composer2.end(false);
            // A weight of 1 with fill gives the label all the width the icon leaves, so the caret
            // sits at the row's end; dirty & 0xe passes on the label's own changed bits.
            Texts.text(text, new LayoutWeight(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                  ((ThemeValue) composer2.consume(ThemeLocals.LOCAL_THEME)).typography.bodyLarge, composer2, dirty & 0xe, 0, 131068);
            composer2.startReplaceGroup(-1247534625);
            UiModifier iconModifier = SizeModifiers.size(modifier, 24.0F);
            ImageVector icon = IconCache.caretDown;
            // Built once on first use, then cached
            if (icon == null) {
               // The vector is drawn at 24 by 24 dp from a 256 by 256 viewport, so each path
               // coordinate below is scaled by 24/256.
               ImageVectorBuilder builder = new ImageVectorBuilder("Caret-down", 24.0F, 24.0F, 256.0F, 256.0F, 0L, 0, false, 224);
               ColorBrush brush = new ColorBrush(-72057594037927936L);
               // The outline is a downward chevron with its outer tip at (128, 184) and its inner
               // corner at (128, 164.7). Its arms rise to y 90.3 at x 53.7 and 202.3, and each arm
               // end is rounded by an arc.
               PathSteps path = PathBuilders.moveTo(128.0F, 184.0F);
               path.arcToRelative(8.5F, 8.5F, false, true, -5.7F, -2.3F);
               path.lineToRelative(-80.0F, -80.0F);
               path.arcTo(8.1F, 8.1F, false, true, 53.7F, 90.3F);
               path.lineTo(128.0F, 164.7F);
               path.lineToRelative(74.3F, -74.4F);
               path.arcToRelative(8.1F, 8.1F, false, true, 11.4F, 11.4F);
               path.lineToRelative(-80.0F, 80.0F);
               path.arcTo(8.5F, 8.5F, false, true, 128.0F, 184.0F);
               path.close();
               ImageVectorBuilder.addPath(builder, path.nodes, brush, 0.0F, 0, 4.0F, 14336);
               icon = builder.build();
               IconCache.caretDown = icon;
            }
            // The label text also serves as the icon's content description.
            Icons.icon(icon, text, iconModifier, 0L, composer2, dirty << 3 & 0x70 | 0x180, 8);
            composer2.end(false);
            // After the body runs, the restart block receives true for enabled, whatever the
            // caller passed.
            enabled = true;
            composer2.end(true);
            composer2.end(false);
         } else {
            enabled = true;
            // The null-text branch opens and closes its own replace group under a different key,
            // so the composer sees a distinct group for each branch.
            composer2.startReplaceGroup(108764952);
            composer2.end(false);
         }
      } else {
         composer2.skipToGroupEnd();
      }

      ScopeUpdate scopeUpdate = composer2.endRestartGroup();
      if (scopeUpdate != null) {
         // Kind 2 of LabelLambdas carries the text, the resolved enabled flag and the original
         // changed bits for the restart.
         scopeUpdate.block = new LabelLambdas(text, enabled, changed, (byte) 2);
      }
   }

   public static final void ExpandableText(int count, UiModifier modifier, int limit, KotlinLambda onToggle, boolean expanded, boolean enabled, int start, int end, Composer composer, int changed) {
      Composer2 composer2 = (Composer2) composer;
      composer2.startRestartGroup(-1230436600);
      int dirty = changed | (composer2.changedInt(count) ? 4 : 2) | 0xdb0 | (composer2.changedInstance(onToggle) ? 16384 : 8192)
            | (composer2.changedBoolean(expanded) ? 131072 : 65536) | 0x180000;
      // end is compared only when the caller left both of its bits in changed at zero; otherwise
      // the caller's bits for it stand.
      if ((changed & 0x6000000) == 0) {
         dirty |= composer2.changedInt(end) ? 67108864 : 33554432;
      }
      boolean toggleChanged = true;
      UiModifier modifierValue;
      // The masked bits are compared with 38347922, one fixed bit per slot, and together with the
      // force bit decide between the body and the skip branch.
      if (composer2.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         // This is 1 only when expanded's slot carries the changed value 131072, that is, when the
         // caller passed a different expanded than last time.
         int expandedChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
         Object remembered = composer2.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         // The local state is recreated whenever the expanded argument changes, so a new value
         // from the caller overrides any earlier toggling.
         if (expandedChanged != 0 || remembered == empty) {
            remembered = StateFactory.mutableStateOf(expanded);
            composer2.updateRememberedValue(remembered);
         }
         MutableBoolean expandedState = (MutableBoolean) remembered;
         // component1 is the current value and component2 its setter, so the content and the click
         // action below read and write the same state.
         boolean isExpanded = (Boolean) expandedState.component1();
         KotlinLambda setExpanded = expandedState.component2();
         composer2.startReplaceGroup(1609699159);
         composer2.end(false);
         ComposableLambda3 toggleContent = ComposeFunctions.rememberComposableLambda(-720310039, new ExpandToggleContent(setExpanded, onToggle, isExpanded), composer2);
         // The click action is rebuilt whenever the setter, the current value or onToggle changes,
         // so it never toggles from a stale value.
         boolean actionInvalid = composer2.changed(setExpanded) | composer2.changedBoolean(isExpanded) | ((0xe000 & dirty) != 16384 ? false : toggleChanged);
         Object rememberedAction = composer2.rememberedValue();
         if (actionInvalid || rememberedAction == empty) {
            rememberedAction = new ExpandToggleAction(setExpanded, isExpanded, onToggle, (byte) 0);
            composer2.updateRememberedValue(rememberedAction);
         }
         Action onClick = (Action) rememberedAction;
         // The row is laid out with an empty modifier rather than the caller's, and that empty
         // modifier is what the restart block receives.
         modifierValue = EmptyModifier.INSTANCE;
         ComposeNodes.expandableRow(modifierValue, count, -1, null, true, start, end, null, toggleContent, null, onClick, composer2,
               dirty << 3 & 0x70 | 0x6036186 | dirty >> 6 & 0x380000, 0, 520);
         // After the body runs, the restart block receives limit as -1 and enabled as true,
         // whatever the caller gave.
         limit = -1;
         enabled = true;
      } else {
         composer2.skipToGroupEnd();
         // When skipped, the caller's modifier, limit and enabled flag go to the restart block
         // unchanged.
         modifierValue = modifier;
      }

      ScopeUpdate scopeUpdate = composer2.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new ExpandableTextUpdate(count, modifierValue, limit, onToggle, expanded, enabled, start, end, changed);
      }
   }


}
