/*
 * Holds Compose screen and card helpers plus Android launch helpers. ScreenContent resolves its
 * preferences, repository and view model through Koin. It builds remembered UI state and hands it
 * to LayoutFunctions.sheetLayout as a body lambda and a sheet lambda. openUrl goes through
 * startActivitySafely, which starts the intent directly from an Activity, or else through
 * launchPendingIntent, which wraps it in a PendingIntent with background-start options on API 34
 * and up. isDarkTheme reads the theme mode from the Koin-provided FeedPreferences. CollapsibleCard
 * is a clickable surface whose saved expanded flag drives an animated colour and elevation.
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

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.eltato.feeder.data.content.FeedPreferences;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public abstract class UiHelpers {

   /**
    * The Feed tab. The settings store (FeedPreferences) and the article DAO (FeedRepository) are
    * what this code's names LambdaCallback and IoDispatchKt stand for here (the overlay's adapter
    * takes the settings store under the first name too; the second names a static helper).
    */
   public static final void ScreenContent(FeedPreferences callback, FeedRepository ioDispatch, ArticleListFlows flows, Composer composer, int changed) {
      Composer composer2 = composer;
      composer2.startRestartGroup(-142044684);
      // The 0x92 bits are always ORed in. For example, changed = 0 gives dirty 0x92, and dirty &
      // 0x93 equals 146, so the first argument to shouldExecute is true only when bit 0 of changed
      // is set. Otherwise shouldExecute alone decides whether the body runs.
      int dirty = changed | 0x92;
      FeedRepository ioDispatchValue;
      FeedPreferences callbackValue;
      ArticleListFlows flowsValue;
      if (composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         composer2.startDefaults();
         Object empty = Composer.Companion.getEmpty();
         ArticleListFlows resolvedFlows;
         // On a forced pass with valid defaults, the caller's arguments are reused instead of
         // being resolved again from Koin.
         if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
            composer2.skipToGroupEnd();
            callbackValue = callback;
            ioDispatchValue = ioDispatch;
            resolvedFlows = flows;
         } else {
            // Each dependency is fetched once and kept in the slot table, and is fetched again
            // only when the Koin scope changes. The rememberedValue and changed calls below read
            // slots in call order, so reordering them or making one conditional would pair later
            // reads with the wrong stored values.
            Scope callbackScope = KoinApplicationKt.currentKoinScope(composer2, 0);
            boolean callbackInvalid = composer2.changed(null) | composer2.changed(callbackScope);
            Object rememberedCallback = composer2.rememberedValue();
            if (callbackInvalid || rememberedCallback == empty) {
               rememberedCallback = callbackScope.get(Reflection.getOrCreateKotlinClass(FeedPreferences.class), null, null);
               composer2.updateRememberedValue(rememberedCallback);
            }
            callbackValue = (FeedPreferences) rememberedCallback;
            Scope dispatchScope = KoinApplicationKt.currentKoinScope(composer2, 0);
            boolean dispatchInvalid = composer2.changed(null) | composer2.changed(dispatchScope);
            Object rememberedDispatch = composer2.rememberedValue();
            if (dispatchInvalid || rememberedDispatch == empty) {
               rememberedDispatch = dispatchScope.get(Reflection.getOrCreateKotlinClass(FeedRepository.class), null, null);
               composer2.updateRememberedValue(rememberedDispatch);
            }
            ioDispatchValue = (FeedRepository) rememberedDispatch;
            // The view model is resolved in the current ViewModelStoreOwner's store, so its
            // lifetime follows that owner rather than this composition.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(owner);
            Scope flowsScope = KoinApplicationKt.currentKoinScope(composer2, 0);
            resolvedFlows = (ArticleListFlows) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ArticleListFlows.class), owner.getViewModelStore(), null, extras, null, flowsScope, null);
         }
         composer2.endDefaults();
         Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // The scope is created on the first composition and then reused; the canceller wrapper
         // cancels it when this composition forgets the value.
         Object rememberedScope = composer2.rememberedValue();
         if (rememberedScope == empty) {
            rememberedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2));
            composer2.updateRememberedValue(rememberedScope);
         }
         CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
         SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer2, 6, 2);
         BottomSheetScaffoldState layoutState = BottomSheetScaffoldKt.rememberBottomSheetScaffoldState(null, null, composer2, 0, 3);
         Object rememberedQuery = composer2.rememberedValue();
         if (rememberedQuery == empty) {
            // The query starts as an empty string and is passed only to the sheet lambda.
            rememberedQuery = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer2.updateRememberedValue(rememberedQuery);
         }
         MutableState queryState = (MutableState) rememberedQuery;
         // Each emission from either view model flow updates these states and recomposes readers.
         State primaryState = SnapshotStateKt.collectAsState(resolvedFlows.primaryFlow, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
         State secondaryState = SnapshotStateKt.collectAsState(resolvedFlows.secondaryFlow, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
         Object rememberedFirstFlag = composer2.rememberedValue();
         if (rememberedFirstFlag == empty) {
            rememberedFirstFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer2.updateRememberedValue(rememberedFirstFlag);
         }
         MutableState firstFlag = (MutableState) rememberedFirstFlag;
         Object rememberedSecondFlag = composer2.rememberedValue();
         if (rememberedSecondFlag == empty) {
            rememberedSecondFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer2.updateRememberedValue(rememberedSecondFlag);
         }
         MutableState secondFlag = (MutableState) rememberedSecondFlag;
         LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 0);
         TopAppBarDefaults topBarDefaults = TopAppBarDefaults.INSTANCE;
         // The top bar state is remembered, so its collapsed offset survives recomposition.
         TopAppBarScrollBehavior scrollBehavior = topBarDefaults.exitUntilCollapsedScrollBehavior(AppBarKt.rememberTopAppBarState(0.0F, 0.0F, 0.0F, composer2, 0, 7), null, null, null, composer2, 0, 14);
         Object rememberedDerived = composer2.rememberedValue();
         if (rememberedDerived == empty) {
            // Created once with no keys; the derived value recomputes only when the list state it
            // reads changes.
            rememberedDerived = SnapshotStateKt.derivedStateOf(new ListScrollCheck(listState, (byte) 0));
            composer2.updateRememberedValue(rememberedDerived);
         }
         State derivedState = (State) rememberedDerived;
         flowsValue = resolvedFlows;
         // All state built above reaches the UI only through these two lambdas: ScreenBody for the
         // main content and SheetBody for the sheet, both sharing layoutState and coroutineScope.
         LayoutFunctions.sheetLayout(layoutState, (Function3) ComposableLambdaKt.rememberComposableLambda(-1192460526, true,
               new ScreenBody(scrollBehavior, sheetState, coroutineScope, firstFlag, primaryState, secondFlag, ioDispatchValue, derivedState, listState, callbackValue, flowsValue, secondaryState, context, layoutState, (byte) 0), composer2, 54),
               (Function3) ComposableLambdaKt.rememberComposableLambda(-1876690831, true, new SheetBody(queryState, layoutState, coroutineScope, (byte) 5), composer2, 54), null, null, composer2, 432);
      } else {
         // Skipped pass: the incoming arguments are carried forward so the restart lambda below
         // can replay them.
         composer2.skipToGroupEnd();
         callbackValue = callback;
         ioDispatchValue = ioDispatch;
         flowsValue = flows;
      }

      // A non-null scope lets Compose later re-run only this function with the same three
      // arguments and the original changed bits.
      ScopeUpdateScope scopeUpdate = composer2.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new ScreenLambdas(callbackValue, ioDispatchValue, flowsValue, changed, (byte) 6));
      }
   }

   public static final void openUrl(Context context, String url) {
      // Uri.parse does not validate the string; a URL no app can handle fails inside
      // startActivitySafely, where the failure is logged and dropped.
      startActivitySafely(context, new Intent("android.intent.action.VIEW", Uri.parse(url)));
   }

   public static final void launchPendingIntent(Context context, Intent intent) throws PendingIntent.CanceledException {
      // Copying keeps the caller's intent free of the added flag; 268435456 is
      // Intent.FLAG_ACTIVITY_NEW_TASK, which a start from a non-Activity context needs.
      Intent launchIntent = new Intent(intent);
      launchIntent.addFlags(268435456);
      int sdk = Build.VERSION.SDK_INT;
      Class<Integer> intType = int.class;
      Bundle sendOptions = null;
      Object options = null;
      Bundle creatorOptions;
      // Below API 34, the PendingIntent is created without creator options.
      if (sdk < 34) {
         creatorOptions = null;
      } else {
         Object result;
         try {
            // The method and field are looked up by name at run time, so any Throwable, such as a
            // missing member, becomes a Result.Failure and the options fall back to null instead
            // of aborting the launch.
            ActivityOptions activityOptions = ActivityOptions.makeBasic();
            Class[] parameterTypes = {intType};
            ActivityOptions.class.getMethod("setPendingIntentCreatorBackgroundActivityStartMode", parameterTypes)
                  .invoke(activityOptions,
                  ActivityOptions.class.getField("MODE_BACKGROUND_ACTIVITY_START_ALLOWED").getInt(null));
            result = activityOptions.toBundle();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         creatorOptions = (Bundle) (result instanceof Result.Failure ? null : result);
      }
      // The request code is the current time truncated to int, which varies between calls and may
      // be negative. 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
      PendingIntent activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launchIntent,
            201326592, creatorOptions);
      // On API 34 and up, the sender side also asks for background activity starts, using the same
      // reflective fallback to null options.
      if (Build.VERSION.SDK_INT >= 34) {
         Object result;
         try {
            ActivityOptions activityOptions = ActivityOptions.makeBasic();
            Class[] parameterTypes = {intType};
            ActivityOptions.class.getMethod("setPendingIntentBackgroundActivityStartMode", parameterTypes)
                  .invoke(activityOptions,
                  ActivityOptions.class.getField("MODE_BACKGROUND_ACTIVITY_START_ALLOWED").getInt(null));
            result = activityOptions.toBundle();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         if (!(result instanceof Result.Failure)) {
            options = result;
         }
         sendOptions = (Bundle) options;
         options = sendOptions;
      }
      // A CanceledException from send propagates to the caller; startActivitySafely catches it as
      // an Exception.
      activity.send(context, 0, null, null, null, null, sendOptions);
   }

   /** The settings' theme mode: 1 light, 2 dark, anything else the system's night mode. */
   public static final boolean isDarkTheme(Context context) {
      // Example: a mode of 0 with uiMode 0x21 gives 0x21 & 0x30 = 0x20 = 32, so the method returns
      // true.
      int mode = ((FeedPreferences) KoinJavaComponent.get(FeedPreferences.class)).themeMode.get().getMode();
      if (mode != 1) {
         if (mode != 2) {
            Resources resources = context.getResources();
            // A missing Resources or Configuration yields false, the same result as light mode.
            if (resources == null) {
               return false;
            }
            Configuration configuration = resources.getConfiguration();
            if (configuration == null || (configuration.uiMode & 0x30) != 32) {
               return false;
            }
         }
         // Reached for mode 2, or for other modes when the night bits equal 32.
         return true;
      }
      return false;
   }

   public static final void startActivitySafely(Context context, Intent intent) {
      try {
         // An Activity can start the intent directly; any other context goes through the
         // PendingIntent path, which adds the new-task flag.
         if (context instanceof Activity) {
            ((Activity) context).startActivity(intent);
            return;
         }
         launchPendingIntent(context, intent);
         return;
      } catch (Exception e) {
         // Any Exception is logged under the tag "Context" and swallowed, so callers get no signal
         // that nothing opened.
         Log.e("Context", "Failed to start activity: " + e.getMessage());
         return;
      }
   }


   public static final void CollapsibleCard(Modifier modifier, String title, boolean expanded, Function3 content, Composer composer, int changed) {
      Composer composer2 = composer.startRestartGroup(-1873318486);
      // Each argument gets a changed-or-same bit pattern, and content's slot is fixed at 0x180.
      // expanded is compared only when the caller did not already supply its bits in 0xc00.
      int dirty = changed | (composer2.changed(modifier) ? 4 : 2) | (composer2.changed(title) ? 32 : 16) | 0x180;
      if ((changed & 0xc00) == 0) {
         dirty |= composer2.changed(expanded) ? 2048 : 1024;
      }
      Modifier modifierValue;
      if (composer2.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         Object[] keys = new Object[0];
         // True when expanded's slot holds 2048, the value set when composer2.changed(expanded)
         // reported a change, so the factory is rebuilt with the new value.
         int expandedChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
         Object remembered = composer2.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (expandedChanged != 0 || remembered == empty) {
            remembered = new ExpandedStateFactory((byte) 0, expanded);
            composer2.updateRememberedValue(remembered);
         }
         // With no keys, rememberSaveable calls the factory only when no saved value exists, so
         // expanded acts as the starting value and the saved state persists across configuration
         // changes.
         MutableState expandedState = (MutableState) RememberSaveableKt.rememberSaveable(keys, (Function0) remembered, composer2, 0);
         long targetColor;
         if ((Boolean) expandedState.getValue()) {
            // Separate replace-group keys keep the slots of the expanded and collapsed branches
            // apart.
            composer2.startReplaceGroup(-667755714);
            targetColor = ThemeColors.surfaceVariant(composer2, 0);
            composer2.endReplaceGroup();
         } else {
            composer2.startReplaceGroup(-667754443);
            composer2.endReplaceGroup();
            targetColor = 0L;
         }
         // The colour animates toward the theme's surfaceVariant when expanded and toward 0L when
         // collapsed, rather than jumping.
         State surfaceColor = ColorAnimations.animateColor(targetColor, null, "surfaceColor", composer2, 384, 10);
         // The target is 2 when expanded and 0 when collapsed; the animated value feeds the card's
         // padding below.
         State elevation = DpAnimations.animateDp(((Boolean) expandedState.getValue()).booleanValue() ? 2.0F : 0.0F, null, composer2, 384, 10);
         // SortOrderContent passes null for the default, the plain Modifier.
         Modifier base = modifier != null ? modifier : Modifier.Companion;
         Modifier cardModifier = SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, DpAnimations.amount(elevation), 0);
         Shape shape = MaterialTheme.INSTANCE.getShapes(composer2, 0).getLarge();
         long color = ColorAnimations.packed(surfaceColor);
         // The click action is rebuilt only when a different expandedState instance arrives, so
         // clicks keep acting on the saved state.
         boolean stateChanged = composer2.changed(expandedState);
         Object rememberedToggle = composer2.rememberedValue();
         if (stateChanged || rememberedToggle == empty) {
            rememberedToggle = new ToggleStateAction(expandedState, (byte) 5);
            composer2.updateRememberedValue(rememberedToggle);
         }
         // The inner lambda receives title, the live expandedState and the caller's content, so
         // the content can follow the current expanded value.
         Surfaces.clickableSurface((Function0) rememberedToggle, cardModifier, false, shape, color, 0L, 0.0F, 0.0F, null, null,
               (Function2) ComposableLambdaKt.rememberComposableLambda(2063932021, true, new ScreenLambdas(title, expandedState, content), composer2, 54), composer2, 0, 0, 996);
         // The non-null base is what the restart lambda replays, so a later restart never sees a
         // null modifier.
         modifierValue = base;
      } else {
         composer2.skipToGroupEnd();
         modifierValue = modifier;
      }

      ScopeUpdateScope scopeUpdate = composer2.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new TextBlockLambda(modifierValue, title, expanded, content, changed));
      }
   }
}
