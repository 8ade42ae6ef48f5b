package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.eltato.feeder.NeoApp;
import com.eltato.feeder.data.db.NeoFeedDb;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One two-argument function whose behaviour is picked by kind. Each case casts obj and obj2 to the
 * types it expects, so pairing a kind with the wrong arguments fails with ClassCastException.
 */
public final class SwitchFunction2 implements ComposableFunction {
    public final byte kind;

    // The argument is ignored; this constructor always selects case 17.
    public SwitchFunction2(int i) {
        this.kind = (byte) 17;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ModuleScope moduleScope = (ModuleScope) obj;
                ((Integer) obj2).getClass();
                moduleScope.getClass();
                // Both holders are built over buffers created with the same (600, 6, null)
                // arguments. The Integer argument is only null-checked.
                StateFlowHolder flowHolder = FlowBuilders.createFlowHolder(CollectionUtils.createBuffer(600, 6, null), new SuspendFunction2((byte) 0));
                MappedFlowHolder mappedHolder = FlowBuilders.createMappedHolder(CollectionUtils.createBuffer(600, 6, null), new PlainFunction1((byte) 19));
                return new FlowHolderPair(flowHolder, mappedHolder);
            case 1:
                // Writes the navigation controller state into a Bundle. The bundle is created
                // lazily by whichever section first has data, so null is returned when there are
                // no navigator names, the back stack and backStackToRestore are empty, both maps
                // are empty and deepLinkHandled is false.
                SavedNavState savedNavState = (SavedNavState) obj2;
                Bundle savedState = null;
                Request2 request2 = savedNavState.controllerState;
                LinkedHashMap linkedHashMap = (LinkedHashMap) request2.backStackStates;
                NavBackStack navBackStack = (NavBackStack) request2.backQueue;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) request2.backStackMap;
                ArrayList arrayList = new ArrayList();
                Bundle navigatorState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                Bundle bundle = (Bundle) request2.navigatorStateToRestore;
                // A name is kept only if the bundle also holds an entry under it. This keeps the
                // names list and the navigator bundles aligned; listed names with no entry are
                // dropped.
                if (bundle != null && bundle.containsKey("android-support-nav:controller:navigatorState:names")) {
                    Iterator<String> it = ((ArrayList<String>) ComposeSurface.getStringArrayList("android-support-nav:controller:navigatorState:names", bundle)).iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        next.getClass();
                        if (bundle.containsKey(next)) {
                            Bundle bundle2 = ComposeSurface.getBundle(next, bundle);
                            arrayList.add(next);
                            navigatorState.putBundle(next, bundle2);
                        }
                    }
                }
                // Navigators add no saved state of their own here.
                Iterator it2 = ((Set<Map.Entry>) MapUtils.asMap(((DeepLinkLookup) request2.navigatorProvider).navigators).entrySet()).iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    ((Destination) entry.getValue()).getClass();
                }
                if (!arrayList.isEmpty()) {
                    savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    BundleUtils.putStringArrayList(navigatorState, "android-support-nav:controller:navigatorState:names", arrayList);
                    savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                // A non-empty live back stack takes precedence. In that case backStackToRestore is
                // not written.
                if (!navBackStack.isEmpty()) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = navBackStack.iterator();
                    if (it3.hasNext()) {
                        throw ComposerHelper.toException(it3);
                    }
                    BundleUtils.putParcelableArrayList(savedState, "android-support-nav:controller:backStack", arrayList2);
                } else if (((Bundle[]) request2.backStackToRestore) != null) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    Bundle[] bundleArr = (Bundle[]) request2.backStackToRestore;
                    bundleArr.getClass();
                    BundleUtils.putParcelableArrayList(savedState, "android-support-nav:controller:backStack", ArrayHelpers.toList(bundleArr));
                }
                if (!linkedHashMap2.isEmpty()) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    // Destination ids and back stack ids are stored as two parallel lists in
                    // LinkedHashMap insertion order. Example: {3 -> "a", 7 -> null} gives [3, 7]
                    // and ["a", ""].
                    int[] iArr = new int[linkedHashMap2.size()];
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it4 = ((Set<Map.Entry>) linkedHashMap2.entrySet()).iterator();
                    int i = 0;
                    while (it4.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it4.next();
                        int intValue = ((Number) entry2.getKey()).intValue();
                        String str2 = (String) entry2.getValue();
                        int i2 = i + 1;
                        iArr[i] = intValue;
                        // A null id is stored as "" so both lists keep the same length and indexes
                        // stay matched.
                        arrayList3.add(str2 != null ? str2 : "");
                        i = i2;
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    BundleUtils.putStringArrayList(savedState, "android-support-nav:controller:backStackIds", arrayList3);
                }
                // Each back stack is saved under the prefix plus its id, and the list of ids is
                // saved separately so a reader can find every per-id key.
                if (!linkedHashMap.isEmpty()) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it5 = ((Set<Map.Entry>) linkedHashMap.entrySet()).iterator();
                    while (it5.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it5.next();
                        String str3 = (String) entry3.getKey();
                        AbstractList navBackStack2 = (NavBackStack) entry3.getValue();
                        arrayList4.add(str3);
                        ArrayList arrayList5 = new ArrayList();
                        Iterator<StateEntry> it6 = ((AbstractList<StateEntry>) navBackStack2).iterator();
                        while (it6.hasNext()) {
                            EntryState entryState = it6.next().state;
                            entryState.getClass();
                            // One bundle per entry holding its id, destination id, arguments and
                            // saved state.
                            Bundle entryBundle = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                            entryBundle.putString("nav-entry-state:id", (String) entryState.id);
                            entryBundle.putInt("nav-entry-state:destination-id", entryState.destinationId);
                            entryBundle.putBundle("nav-entry-state:args", (Bundle) entryState.args);
                            entryBundle.putBundle("nav-entry-state:saved-state", (Bundle) entryState.savedState);
                            arrayList5.add(entryBundle);
                        }
                        BundleUtils.putParcelableArrayList(savedState, "android-support-nav:controller:backStackStates:" + str3, arrayList5);
                    }
                    BundleUtils.putStringArrayList(savedState, "android-support-nav:controller:backStackStates", arrayList4);
                }
                // The flag is written only when true, so a missing key means false.
                if (savedNavState.deepLinkHandled) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", savedNavState.deepLinkHandled);
                }
                return savedState;
            case 2:
                // Visible only when progress is exactly 1.0. Any other value, such as 0.999, gives
                // Hidden.
                return ((Number) ((AnimationHolder) obj2).state.progress.getValue()).floatValue() == 1.0f ? Visibility.Visible : Visibility.Hidden;
            case 3:
                // Cases 3 to 10 are dependency factories. Each null-checks the scope and
                // parameters before building or resolving its instance.
                KoinScope koinScope = (KoinScope) obj;
                InjectionParameters parametersHolder = (InjectionParameters) obj2;
                NeoApp neoApp = NeoApp.instance;
                koinScope.getClass();
                parametersHolder.getClass();
                return new SingletonDefinition((byte) 6);
            case 4:
                KoinScope koinScope2 = (KoinScope) obj;
                InjectionParameters parametersHolder2 = (InjectionParameters) obj2;
                NeoApp neoApp2 = NeoApp.instance;
                koinScope2.getClass();
                parametersHolder2.getClass();
                return new DefaultInstance();
            case 5:
                KoinScope koinScope3 = (KoinScope) obj;
                InjectionParameters parametersHolder3 = (InjectionParameters) obj2;
                NeoApp neoApp3 = NeoApp.instance;
                koinScope3.getClass();
                parametersHolder3.getClass();
                Context context;
                try {
                    // get() may throw InstanceCreationException without declaring it
                    if (false) {
                        throw (InstanceCreationException) null;
                    }
                    context = (Context) koinScope3.get(TagFormatter.INSTANCE.classOf(Context.class), null);
                } catch (InstanceCreationException exception) {
                    // Only InstanceCreationException is turned into this message. Other exceptions
                    // from get() propagate unchanged.
                    throw new MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                            (byte) 2);
                }
                return new ContextHolder(context);
            case 6:
                KoinScope koinScope4 = (KoinScope) obj;
                InjectionParameters parametersHolder4 = (InjectionParameters) obj2;
                NeoApp neoApp4 = NeoApp.instance;
                koinScope4.getClass();
                parametersHolder4.getClass();
                return new ScopeFactory(koinScope4);
            case 7:
                KoinScope koinScope5 = (KoinScope) obj;
                InjectionParameters parametersHolder5 = (InjectionParameters) obj2;
                NeoApp neoApp5 = NeoApp.instance;
                koinScope5.getClass();
                parametersHolder5.getClass();
                // Cases 7 to 9 resolve NeoFeedDb from the scope on every call and return one of
                // its DAOs.
                return ((NeoFeedDb) koinScope5.get(TagFormatter.INSTANCE.classOf(NeoFeedDb.class), null)).feedDao();
            case 8:
                KoinScope koinScope6 = (KoinScope) obj;
                InjectionParameters parametersHolder6 = (InjectionParameters) obj2;
                NeoApp neoApp6 = NeoApp.instance;
                koinScope6.getClass();
                parametersHolder6.getClass();
                return ((NeoFeedDb) koinScope6.get(TagFormatter.INSTANCE.classOf(NeoFeedDb.class), null)).articleDao();
            case 9:
                KoinScope koinScope7 = (KoinScope) obj;
                InjectionParameters parametersHolder7 = (InjectionParameters) obj2;
                NeoApp neoApp7 = NeoApp.instance;
                koinScope7.getClass();
                parametersHolder7.getClass();
                return ((NeoFeedDb) koinScope7.get(TagFormatter.INSTANCE.classOf(NeoFeedDb.class), null)).sourceDao();
            case 10:
                KoinScope koinScope8 = (KoinScope) obj;
                InjectionParameters parametersHolder8 = (InjectionParameters) obj2;
                NeoApp neoApp8 = NeoApp.instance;
                koinScope8.getClass();
                parametersHolder8.getClass();
                return new ScopedDefinition((byte) 6);
            case 11:
                // Cases 11 to 14 pass the Integer straight to the matching SizeConstraints bound.
                return ((SizeConstraints) obj).minWidth((Integer) obj2);
            case 12:
                return ((SizeConstraints) obj).maxWidth((Integer) obj2);
            case 13:
                return ((SizeConstraints) obj).minHeight((Integer) obj2);
            case 14:
                return ((SizeConstraints) obj).maxHeight((Integer) obj2);
            case 15:
                ComposeParams composeParams = (ComposeParams) obj2;
                Object colorValue = null;
                ColorSource colorSource = composeParams.getColorSource();
                // With no colour source the colour integer is 0.
                int value = colorSource != null ? colorSource.getValue() : 0;
                Integer num2 = composeParams.sizeSource.get();
                Float f = composeParams.weightSource.get();
                Integer num3 = composeParams.paddingSource.get();
                Integer valueOf = Integer.valueOf(value);
                ColorSource colorSource2 = composeParams.getColorSource();
                // For source types other than these two, the raw colour value stays null.
                if (colorSource2 instanceof ComposeBackground) {
                    colorValue = ((ComposeBackground) colorSource2).value;
                } else if (colorSource2 instanceof ValueColor) {
                    colorValue = ((ValueColor) colorSource2).value;
                }
                // Combined in this order: size, weight, padding, colour integer, raw colour value.
                return CollectionUtils.combine(num2, f, num3, valueOf, colorValue);
            case 16:
                Receiver receiver3 = (Receiver) obj;
                ChildSpec childSpec = (ChildSpec) obj2;
                // The first combined value is 1 for a ChildDefinition and 0 otherwise. Content is
                // built only for a ChildDefinition and is null otherwise.
                int isDefinition = childSpec instanceof ChildDefinition ? 1 : 0;
                Object childContent = null;
                if (isDefinition != 0) {
                    FunctionHolder holder = StringResources.createHolder(new ChildFactoryFunction((byte) 19), new ChildMapperFunction((byte) 28));
                    childContent = ((ComposableFunction) holder.function).invoke(receiver3, (ChildDefinition) childSpec);
                }
                return CollectionUtils.combine(Integer.valueOf(isDefinition), childContent);
            case 17:
                // The kind chosen by the int constructor. The Integer is only null-checked.
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                BundleUtils.registerKey(ViewKey.createKey(1), composer);
                return UnitResult.INSTANCE;
            case 18:
                // Cases 18 to 29 all mix two colours. They differ only in which side, if any, is
                // unwrapped from a ColorHolder first.
                ColorHolder colorHolder = (ColorHolder) obj2;
                colorHolder.getClass();
                return ColorUtils.mix(obj, colorHolder.color);
            case 19:
                ColorHolder colorHolder2 = (ColorHolder) obj2;
                colorHolder2.getClass();
                return ColorUtils.mix(obj, colorHolder2.color);
            case 20:
                return ColorUtils.mix(obj, obj2);
            case 21:
                return ColorUtils.mix(obj, obj2);
            case 22:
                return ColorUtils.mix(obj, obj2);
            case 23:
                return ColorUtils.mix(obj, obj2);
            case 24:
                ColorHolder colorHolder3 = (ColorHolder) obj2;
                colorHolder3.getClass();
                return ColorUtils.mix(obj, colorHolder3.color);
            case 25:
                ColorHolder colorHolder4 = (ColorHolder) obj2;
                colorHolder4.getClass();
                return ColorUtils.mix(obj, colorHolder4.color);
            case 26:
                ColorHolder colorHolder5 = (ColorHolder) obj;
                ColorHolder colorHolder6 = (ColorHolder) obj2;
                colorHolder5.getClass();
                colorHolder6.getClass();
                return ColorUtils.mix(colorHolder5.color, colorHolder6.color);
            case 27:
                ColorHolder colorHolder7 = (ColorHolder) obj;
                ColorHolder colorHolder8 = (ColorHolder) obj2;
                colorHolder7.getClass();
                colorHolder8.getClass();
                return ColorUtils.mix(colorHolder7.color, colorHolder8.color);
            case 28:
                ColorHolder colorHolder9 = (ColorHolder) obj;
                colorHolder9.getClass();
                return ColorUtils.mix(colorHolder9.color, obj2);
            default:
                ColorHolder colorHolder10 = (ColorHolder) obj;
                colorHolder10.getClass();
                return ColorUtils.mix(colorHolder10.color, obj2);
        }
    }

    /**
     * Takes kind as given. Any value other than 0 to 28 falls to the default case.
     */
    public SwitchFunction2(byte b) {
        kind = b;
    }

    /**
     * Always selects case 4, whatever the app argument.
     */
    public SwitchFunction2(NeoApp app) {
        kind = 4;
    }
}
