// Library bodies moved out of SwitchFunction2 (a merged class): no app code reaches them; kept out of the build.
// Kinds 1 (NavController saveState), 2 (Visibility from progress), 11-14 (intrinsic min/max), 15-16
// (rememberSaveable savers of the LIB UiUtils.rememberCachedState), 17 (restart lambda, with the int
// constructor that selects it), 18-28 and the default (colour mix).
package unnamed;

import android.os.Bundle;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Skeleton only: kind mirrors SwitchFunction2.kind, which picked these cases.
final class SwitchFunction2LibraryParts {
    /**
     * Selects the branch of invoke; values 1, 2 and 11 to 28 have their own case, and every other
     * value falls through to the default colour mix.
     */
    byte kind;

    // The (int) constructor of SwitchFunction2, which only kind 17 uses; it moved with that kind.
    static final class SwitchFunction2 {
        /**
         * Fixed at construction, so an instance made here can only run case 17.
         */
        public final byte kind;

        // The argument is ignored; this constructor always selects case 17.
        public SwitchFunction2(int i) {
            this.kind = (byte) 17;
        }
    }

    /**
     * The two arguments mean different things per kind: cases 1, 2 and 15 read only obj2, while
     * the others also read obj, and a cast that does not match the kind fails with
     * ClassCastException.
     */
    Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                SavedNavState savedNavState = (SavedNavState) obj2;
                // Stays null until a section below has something to store; each section creates it
                // on first need, so with nothing to save the case returns null instead of an empty
                // Bundle.
                Bundle savedState = null;
                Request2 request2 = savedNavState.controllerState;
                LinkedHashMap linkedHashMap = (LinkedHashMap) request2.backStackStates;
                NavBackStack navBackStack = (NavBackStack) request2.backQueue;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) request2.backStackMap;
                ArrayList arrayList = new ArrayList();
                Bundle navigatorState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                Bundle bundle = (Bundle) request2.navigatorStateToRestore;
                // Copies only those navigator names that are also keys of the bundle being
                // restored; a listed name without its bundle is dropped, and arrayList ends up
                // holding just the copied names.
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
                // The navigator section is written only when at least one name was copied, as the
                // names list plus the per-name bundles, nested under one key.
                if (!arrayList.isEmpty()) {
                    savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    BundleUtils.putStringArrayList(navigatorState, "android-support-nav:controller:navigatorState:names", arrayList);
                    savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                // A non-empty back queue takes precedence; the pending restore array is saved
                // instead only when the queue is empty and that array is non-null.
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
                    // The bundles still waiting to be restored are stored as they are, in array
                    // order.
                    BundleUtils.putParcelableArrayList(savedState, "android-support-nav:controller:backStack", ArrayHelpers.toList(bundleArr));
                }
                // Back-stack ids are split into two parallel entries in map iteration order: for
                // the map 5 to "a", 7 to null, the int array is [5, 7] and the string list is
                // ["a", ""], so a null id is stored as an empty string and index i in one always
                // matches index i in the other.
                if (!linkedHashMap2.isEmpty()) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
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
                        arrayList3.add(str2 != null ? str2 : "");
                        i = i2;
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    BundleUtils.putStringArrayList(savedState, "android-support-nav:controller:backStackIds", arrayList3);
                }
                // Each saved back stack goes under its own key, the prefix plus its name, as a
                // list of entry bundles; the names also go in a separate list so a reader can
                // rebuild those keys.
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
                            // getClass() makes an entry without state throw NullPointerException
                            // before any partial bundle is written.
                            entryState.getClass();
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
                // The flag is written only when true, so a false value adds no key and leaves a
                // null savedState null.
                if (savedNavState.deepLinkHandled) {
                    if (savedState == null) {
                        savedState = SortDropdown.createBundle(Arrays.copyOf(new ResultPair[0], 0));
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", savedNavState.deepLinkHandled);
                }
                return savedState;
            case 2:
                // Visible only when progress equals exactly 1.0f; any other value, such as 0.99f,
                // gives Hidden.
                return ((Number) ((AnimationHolder) obj2).state.progress.getValue()).floatValue() == 1.0f ? Visibility.Visible : Visibility.Hidden;
            case 11:
                // Cases 11 to 14 each forward obj2, cast to Integer, to one of the four min or max
                // width or height queries on obj.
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
                // With no colour source the colour int is 0, and the raw colour value stays null
                // unless the source is a ComposeBackground or a ValueColor; the five values are
                // then combined in this argument order: size, weight, padding, colour int, raw
                // colour.
                int value = colorSource != null ? colorSource.getValue() : 0;
                Integer num2 = composeParams.sizeSource.get();
                Float f = composeParams.weightSource.get();
                Integer num3 = composeParams.paddingSource.get();
                Integer valueOf = Integer.valueOf(value);
                ColorSource colorSource2 = composeParams.getColorSource();
                if (colorSource2 instanceof ComposeBackground) {
                    colorValue = ((ComposeBackground) colorSource2).value;
                } else if (colorSource2 instanceof ValueColor) {
                    colorValue = ((ValueColor) colorSource2).value;
                }
                return CollectionUtils.combine(num2, f, num3, valueOf, colorValue);
            case 16:
                Receiver receiver3 = (Receiver) obj;
                ChildSpec childSpec = (ChildSpec) obj2;
                // The 1 or 0 flag records whether the spec is a ChildDefinition; only then is the
                // child content built through the factory and mapper holder, otherwise null is
                // saved beside a 0.
                int isDefinition = childSpec instanceof ChildDefinition ? 1 : 0;
                Object childContent = null;
                if (isDefinition != 0) {
                    FunctionHolder holder = StringResources.createHolder(new ChildFactoryFunction((byte) 19), new ChildMapperFunction((byte) 28));
                    childContent = ((ComposableFunction) holder.function).invoke(receiver3, (ChildDefinition) childSpec);
                }
                return CollectionUtils.combine(Integer.valueOf(isDefinition), childContent);
            case 17:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; the composer registers the key made
                // from 1 whatever value arrived.
                BundleUtils.registerKey(ViewKey.createKey(1), composer);
                return UnitResult.INSTANCE;
            case 18:
                ColorHolder colorHolder = (ColorHolder) obj2;
                colorHolder.getClass();
                // Cases 18, 19, 24 and 25 unwrap the ColorHolder in obj2 and mix obj with its
                // colour; getClass() turns a null holder into NullPointerException.
                return ColorUtils.mix(obj, colorHolder.color);
            case 19:
                ColorHolder colorHolder2 = (ColorHolder) obj2;
                colorHolder2.getClass();
                return ColorUtils.mix(obj, colorHolder2.color);
            case 20:
                // Cases 20 to 23 pass both arguments to ColorUtils.mix unchanged.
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
                // Cases 26 and 27 unwrap both holders, so both arguments must be non-null.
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
                // Case 28 and the default unwrap only obj and pass obj2 as it is.
                return ColorUtils.mix(colorHolder9.color, obj2);
            default:
                ColorHolder colorHolder10 = (ColorHolder) obj;
                colorHolder10.getClass();
                return ColorUtils.mix(colorHolder10.color, obj2);
        }
    }
}
