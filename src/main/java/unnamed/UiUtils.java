/*
 * Holds UI helpers for a feed reader. writeBackupFile writes text to a document URI as UTF-8.
 * addDistinctLast keeps a route list so a route sits once, at the end. AppNavHost registers one
 * screen body per NavRoute class and gives the route list to NavDisplay, with a back action that
 * drops the last entry. SourcesAndPluginsScreen gets its view model from Koin, remembers four
 * document launchers for creating and opening backup files, and shows a titled surface whose title
 * follows a saveable int state.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.ui.NavDisplayKt;

import com.eltato.feeder.ui.navigation.NavRoute;
import com.eltato.neofeed.R;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Every member is static, and the class is abstract, so it is never instantiated.
 */
public abstract class UiUtils {
    /**
     * Opens the URI in "w" mode and pushes the string through a UTF-8 writer over two 8192-byte
     * buffers. Failures while writing are caught and logged, not rethrown, so the caller cannot
     * tell success from failure. IOException can still escape from opening the descriptor or from
     * closing.
     */
    public static void writeBackupFile(Context context, Uri uri, String str) throws IOException {
        // Throws NullPointerException on a null context before any I/O starts.
        context.getClass();
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "w");
        // When the resolver returns null, FileOutputStream gets a null FileDescriptor and throws
        // NullPointerException. That escapes before the try block, so nothing is logged.
        FileOutputStream fileOutputStream = new FileOutputStream(descriptor != null ? descriptor.getFileDescriptor() : null);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
        Charset charset = StandardCharsets.UTF_8;
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(bufferedOutputStream, charset);
        BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
        try {
            // The whole text is buffered here. Bytes may reach the file only when the writer is
            // closed in the finally block.
            bufferedWriter.write(str);
            // Success is logged at error level under the same tag as failures.
            Log.e("SAFFile", "Success to create backup");
        } catch (Throwable th) {
            // Catching Throwable also swallows runtime errors from the write, leaving only the log
            // entry.
            Log.e("SAFFile", "Failed to create backup", th);
        } finally {
            // Closing the writer first flushes buffered text down the chain; the descriptor is
            // closed last, also when a close before it fails.
            try {
                bufferedWriter.close();
                bufferedOutputStream.close();
            } finally {
                if (descriptor != null) {
                    descriptor.close();
                }
            }
        }
    }

    /**
     * Moves the route to the end of the list, keeping a single copy. If it is already last (by
     * equals), the list is untouched. For example, [A, B, C] plus B gives [A, C, B]; [A, B] plus B
     * stays [A, B]; an empty list plus B gives [B]. The list must be mutable.
     */
    public static final void addDistinctLast(List list, NavRoute serialObjectBase) {
        // Null check on the list; a null list throws NullPointerException before it is read.
        list.getClass();
        NavRoute serialObjectBase2 = (NavRoute) CollectionsKt.lastOrNull(list);
        if (serialObjectBase2 == null || !serialObjectBase2.equals(serialObjectBase)) {
            // Removes every earlier copy, not just the first, so duplicates already in the list
            // collapse before the append.
            CollectionsKt.removeAll(list, (Function1<Object, Boolean>) route -> route.equals(serialObjectBase));
            list.add(serialObjectBase);
        }
    }

    /**
     * Composable that shows the route list through NavDisplay. The int i carries the caller's
     * changed flags, and the Composer calls must stay in this start/end order for Compose to match
     * groups.
     */
    public static final void AppNavHost(List navHostState, Modifier chainableModifier, Composer composer, int i) {
        navHostState.getClass();
        Composer composer2 = composer;
        composer2.startRestartGroup(1644417294);
        // Bits 2 and 4 describe navHostState (mask 0xe), and 16 and 32 describe the modifier (mask
        // 0x70). In each pair the higher value means "changed". For example, a new list with the
        // same modifier gives 4|16 = 20.
        int dirty = (composer2.changed(navHostState) ? 4 : 2) | i | (composer2.changed(chainableModifier) ? 32 : 16);
        // (dirty & 0x13) == 18 means both inputs are unchanged and no forced run is requested.
        // Only then may the body be skipped. The value 20 from the example runs the body.
        if (composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer2.startReplaceGroup(-262919921);
            // Any key whose class was not registered below makes the lookup throw
            // IllegalStateException naming that key.
            EntryProviderScope screenRegistry = new EntryProviderScope(key -> {
                throw new IllegalStateException("Unknown screen " + key);
            });
            // ScreenContent takes the route list plus a byte that selects which screen body it
            // draws. The lambda is remembered under its own key, so it keeps its identity across
            // recompositions.
            ComposableLambda content21 = ComposableLambdaKt.rememberComposableLambda(1047314066, true, new ScreenContent(navHostState, (byte) 0), composer2, 54);
            ConverterType kind21 = ConverterType.KIND_21;
            // Each registration pairs a route class with a ConverterType kind, an empty metadata
            // map for every route, and the body to draw.
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.Main.class), kind21, route -> MapsKt.emptyMap(), content21);
            ComposableLambda content23 = ComposableLambdaKt.rememberComposableLambda(-2109794499, true, new ScreenContent(navHostState, (byte) 1), composer2, 54);
            ConverterType kind23 = ConverterType.KIND_23;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.ArticleView.class), kind23, route -> MapsKt.emptyMap(), content23);
            // These bodies come from shared static lambdas and never receive the route list.
            Function3 content24 = ProgressLambda.ROUTE24_CONTENT;
            ConverterType kind24 = ConverterType.KIND_24;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.WebView.class), kind24, route -> MapsKt.emptyMap(), content24);
            Function3 content25 = ProgressLambda.ROUTE25_CONTENT;
            ConverterType kind25 = ConverterType.KIND_25;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.Changelog.class), kind25, route -> MapsKt.emptyMap(), content25);
            Function3 content26 = ProgressLambda.ROUTE26_CONTENT;
            ConverterType kind26 = ConverterType.KIND_26;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.License.class), kind26, route -> MapsKt.emptyMap(), content26);
            ComposableLambda content16 = ComposableLambdaKt.rememberComposableLambda(304588320, true, new ScreenContent(navHostState, (byte) 2), composer2, 54);
            ConverterType kind16 = ConverterType.KIND_16;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.About.class), kind16, route -> MapsKt.emptyMap(), content16);
            Function3 content18 = ProgressLambda.ROUTE18_CONTENT;
            ConverterType kind18 = ConverterType.KIND_18;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.OpenSource.class), kind18, route -> MapsKt.emptyMap(), content18);
            ComposableLambda content17 = ComposableLambdaKt.rememberComposableLambda(1403751218, true, new ScreenContent(navHostState, (byte) 3), composer2, 54);
            ConverterType kind17 = ConverterType.KIND_17;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.AddFeed.class), kind17, route -> MapsKt.emptyMap(), content17);
            // The selector bytes do not follow registration order: Bookmarks uses 5 and
            // MastodonCallback uses 4.
            ComposableLambda content20 = ComposableLambdaKt.rememberComposableLambda(-1907312470, true, new ScreenContent(navHostState, (byte) 5), composer2, 54);
            ConverterType kind20 = ConverterType.KIND_20;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.Bookmarks.class), kind20, route -> MapsKt.emptyMap(), content20);
            ComposableLambda content19 = ComposableLambdaKt.rememberComposableLambda(593738527, true, new ScreenContent(navHostState, (byte) 4), composer2, 54);
            ConverterType kind19 = ConverterType.KIND_19;
            screenRegistry.addEntryProvider(Reflection.getOrCreateKotlinClass(NavRoute.MastodonCallback.class), kind19, route -> MapsKt.emptyMap(), content19);
            // Turns the registrations into the single lookup function that NavDisplay calls for
            // each key in the list.
            Function1 graphBuilder = screenRegistry.build();
            composer2.endReplaceGroup();
            // Keeps only the navHostState bits. A value of 4 means a different list arrived, so
            // the remembered back action must be rebuilt to capture it.
            int stateBits = dirty & 0xe;
            boolean stateChanged = stateBits == 4;
            Object objO = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || objO == empty) {
                // The lambda held in startRoute drops the last route from the list. On an empty
                // list removeLastOrNull does nothing, so repeated calls do not throw.
                objO = (Function0<Unit>) () -> {
                    CollectionsKt.removeLastOrNull(navHostState);
                    return Unit.INSTANCE;
                };
                composer2.updateRememberedValue(objO);
            }
            Function0 startRoute = (Function0) objO;
            Object objO2 = composer2.rememberedValue();
            if (objO2 == empty) {
                // The transition lambdas and the SwitchFunction2 have no inputs, so each is
                // created on the first composition only and reused afterwards.
                objO2 = new EnterExitLambda((byte) 3);
                composer2.updateRememberedValue(objO2);
            }
            Function1 enterTransition = (Function1) objO2;
            Object objO3 = composer2.rememberedValue();
            if (objO3 == empty) {
                objO3 = new EnterExitLambda((byte) 4);
                composer2.updateRememberedValue(objO3);
            }
            Function1 exitTransition = (Function1) objO3;
            Object objO4 = composer2.rememberedValue();
            if (objO4 == empty) {
                objO4 = new SwitchFunction2((byte) 0);
                composer2.updateRememberedValue(objO4);
            }
            // The changed flags pass on the list and modifier bits exactly as this call received
            // them.
            NavDisplayKt.NavDisplay(navHostState, chainableModifier, null, startRoute, null, null, null, null, null, enterTransition, exitTransition, (Function2) objO4, graphBuilder, composer2, stateBits | dirty & 0x70, 0, 0x1F4);
        } else {
            composer2.skipToGroupEnd();
        }
        // The restart scope runs the function again with the same arguments. i | 1 forces the body
        // to run instead of being skipped.
        ScopeUpdateScope scopeHolderU = composer2.endRestartGroup();
        if (scopeHolderU != null) {
            scopeHolderU.updateScope((restartComposer, changed) -> {
                AppNavHost(navHostState, chainableModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Composable for the sources and plugins screen. A view model passed in is used only on a
     * forced restart whose defaults are still valid; otherwise one is resolved from Koin.
     * bodyParser is handed to the content lambda.
     */
    public static final void SourcesAndPluginsScreen(viewModel viewmodel, Function1 bodyParser, Composer composer, int i) {
        viewModel screenModel;
        Composer composer2 = composer;
        composer2.startRestartGroup(715559383);
        // The view model slot is always marked 2, so it never counts as changed. Only bodyParser
        // is compared, by instance.
        int dirty = i | 2 | (composer2.changedInstance(bodyParser) ? 32 : 16);
        if (composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer2.startDefaults();
            // Keeps the given view model only when bit 0 is set and Compose reports the defaults
            // as valid. Every other case resolves a fresh one.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                screenModel = viewmodel;
            } else {
                ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
                // Throws NullPointerException when the composition has no ViewModelStoreOwner.
                storeOwner.getClass();
                CreationExtras extras = CreationExtrasExtKt.defaultExtras(storeOwner);
                Scope scope = KoinApplicationKt.currentKoinScope(composer2, 0);
                // Looks the model up in the owner's store using its default creation extras and
                // the current Koin scope; the remaining arguments are null.
                screenModel = (viewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(viewModel.class), storeOwner.getViewModelStore(), null, extras, null, scope, null);
            }
            composer2.endDefaults();
            Object[] objArr = new Object[0];
            Object objO = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objO == empty) {
                objO = new CounterInitializer((byte) 11);
                composer2.updateRememberedValue(objO);
            }
            // Has no inputs, so the initializer runs once and the int survives recreation through
            // saved state. When it is 0 the title is title_sources; any other value gives
            // plugins_and_accounts.
            MutableIntState animatable3 = (MutableIntState) RememberSaveableKt.rememberSaveable(objArr, (Function0) objO, composer2, 48);
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            KClass backupClass = Reflection.getOrCreateKotlinClass(BackupFile.class);
            // Formatted again on every composition with ImageUrls.IMAGE_FILTER and handed only to
            // the actions content.
            LocalDateTime localDateTime = LocalDateTime.now(ZoneId.systemDefault());
            String timestamp = localDateTime.format(ImageUrls.IMAGE_FILTER);
            // Collects uiState only while the lifecycle is at least STARTED, so updates pause when
            // the screen is in the background.
            State mutableBoolean = FlowExtKt.collectAsStateWithLifecycle(screenModel.uiState, (LifecycleOwner) composer2.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()), Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
            ActivityResultContracts.CreateDocument createContract = new ActivityResultContracts.CreateDocument();
            // Each create-document callback is rebuilt when the backup class, the context or the
            // collected state changes.
            boolean changed1 = composer2.changedInstance(backupClass) | composer2.changedInstance(context) | composer2.changed(mutableBoolean);
            Object thenM4 = composer2.rememberedValue();
            if (changed1 || thenM4 == empty) {
                // The trailing byte chooses between the two variants of the callback. The second
                // create launcher below uses 1.
                thenM4 = new CreateDocumentCallback(backupClass, context, mutableBoolean, (byte) 0);
                composer2.updateRememberedValue(thenM4);
            }
            ManagedActivityResultLauncher createLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(createContract, (Function1) thenM4, composer2, 0);
            ActivityResultContracts.OpenDocument openContract = new ActivityResultContracts.OpenDocument();
            // The open-document callbacks do not read the state, so only the class and the context
            // are their inputs.
            boolean changed2 = composer2.changedInstance(backupClass) | composer2.changedInstance(context);
            Object thenM5 = composer2.rememberedValue();
            if (changed2 || thenM5 == empty) {
                thenM5 = new OpenDocumentCallback(backupClass, context, (byte) 0);
                composer2.updateRememberedValue(thenM5);
            }
            ManagedActivityResultLauncher openLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(openContract, (Function1) thenM5, composer2, 0);
            ActivityResultContracts.CreateDocument createContract2 = new ActivityResultContracts.CreateDocument();
            boolean changed3 = composer2.changedInstance(backupClass) | composer2.changedInstance(context) | composer2.changed(mutableBoolean);
            Object thenM6 = composer2.rememberedValue();
            if (changed3 || thenM6 == empty) {
                thenM6 = new CreateDocumentCallback(backupClass, context, mutableBoolean, (byte) 1);
                composer2.updateRememberedValue(thenM6);
            }
            ManagedActivityResultLauncher createLauncherAlt = ActivityResultRegistryKt.rememberLauncherForActivityResult(createContract2, (Function1) thenM6, composer2, 0);
            ActivityResultContracts.OpenDocument openContract2 = new ActivityResultContracts.OpenDocument();
            boolean changed4 = composer2.changedInstance(backupClass) | composer2.changedInstance(context);
            Object thenM7 = composer2.rememberedValue();
            if (changed4 || thenM7 == empty) {
                thenM7 = new OpenDocumentCallback(backupClass, context, (byte) 1);
                composer2.updateRememberedValue(thenM7);
            }
            ManagedActivityResultLauncher openLauncherAlt = ActivityResultRegistryKt.rememberLauncherForActivityResult(openContract2, (Function1) thenM7, composer2, 0);
            // ActionsContent receives all four launchers and the timestamp. FeedContentComposable
            // receives the int state and bodyParser, so the title and the body read the same
            // value.
            ThemeSchemeUtils.SurfaceWithTitle(StringResources_androidKt.stringResource(animatable3.getIntValue() == 0 ? R.string.title_sources : R.string.plugins_and_accounts, composer2, 0), 0L, null, null, null,
                    null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1484674127, true, new ActionsContent(openLauncher, createLauncher, timestamp, openLauncherAlt, createLauncherAlt, (byte) 0), composer2, 54), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(320706770, true, new FeedContentComposable(animatable3, bodyParser, (byte) 2), composer2, 54), composer2, 819462144, 318);
        } else {
            // When skipping, the passed model is kept so the restart lambda below still has one to
            // pass back.
            composer2.skipToGroupEnd();
            screenModel = viewmodel;
        }
        ScopeUpdateScope scopeHolderU = composer2.endRestartGroup();
        if (scopeHolderU != null) {
            // Captures the model used in this pass. On restart it comes back with bit 0 set, so
            // the defaults branch can reuse it instead of resolving again.
            viewModel restartModel = screenModel;
            scopeHolderU.updateScope((restartComposer, changed) -> {
                SourcesAndPluginsScreen(restartModel, bodyParser, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
