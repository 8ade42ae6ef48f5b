// Library bodies of ComposeBlockDispatcher (a merged class), moved unchanged out of it and kept out
// of the build: no app code reaches them. 3-9: the AndroidView property setters (layout direction,
// update/release blocks, modifier, density, lifecycle and saved-state owners); 10: a transition-spec
// default; 11: AnimatedVisibility's PostExit check; 13, 14: joining with ", ".
package unnamed;

import android.view.View;

// Skeleton holding the moved cases.
final class ComposeBlockDispatcherLibraryParts {
    /**
     * Chosen once at construction; invoke switches on it to pick which two-argument body runs.
     */
    final byte variant;

    ComposeBlockDispatcherLibraryParts(byte variant) {
        this.variant = variant;
    }

    /**
     * Casts both arguments to the types the variant expects, then returns Unit for the setter
     * variants, a computed value for 10, 11, 13 and 14, and null for any variant without a case.
     */
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        // Starts at 0: case 3 raises it to 1 for the second layout direction, and case 11 never
        // changes it, so its fallback there is false.
        int value = 0;
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            case (byte) 3: {
                ThemeTokens node = (ThemeTokens) obj;
                LayoutDirection direction = (LayoutDirection) obj2;
                View view = ViewLookup.viewOf(node);
                int ordinal = direction.ordinal();
                // Ordinal 0 keeps value 0 and ordinal 1 maps to 1, which Android's
                // View.setLayoutDirection reads as left-to-right and right-to-left; any other
                // ordinal reports through FontLog.fail and returns null without touching the view.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        FontLog.fail();
                        return null;
                    }
                    value = 1;
                }
                view.setLayoutDirection(value);
                return unit;
            }
            case (byte) 4: {
                ThemeTokens node = (ThemeTokens) obj;
                BodyParser block = (BodyParser) obj2;
                ViewLookup.viewOf(node).setUpdateBlock(block);
                return unit;
            }
            case (byte) 5: {
                ThemeTokens node = (ThemeTokens) obj;
                BodyParser block = (BodyParser) obj2;
                ViewLookup.viewOf(node).setReleaseBlock(block);
                return unit;
            }
            case (byte) 6: {
                ThemeTokens node = (ThemeTokens) obj;
                ChainableModifier chain = (ChainableModifier) obj2;
                ViewLookup.viewOf(node).setModifier(chain);
                return unit;
            }
            case (byte) 7: {
                ThemeTokens node = (ThemeTokens) obj;
                DensitySpec density = (DensitySpec) obj2;
                ViewLookup.viewOf(node).setDensity(density);
                return unit;
            }
            case (byte) 8: {
                ThemeTokens node = (ThemeTokens) obj;
                LifecycleSource owner = (LifecycleSource) obj2;
                ViewLookup.viewOf(node).setLifecycleOwner(owner);
                return unit;
            }
            case (byte) 9: {
                ThemeTokens node = (ThemeTokens) obj;
                StateRegistryOwner owner = (StateRegistryOwner) obj2;
                ViewLookup.viewOf(node).setSavedStateRegistryOwner(owner);
                return unit;
            }
            case (byte) 10: {
                Segment first = (Segment) obj;
                Segment second = (Segment) obj2;
                // Both segments are ignored, so every pair yields the same shared default.
                return SharedValues.DEFAULT;
            }
            case (byte) 11: {
                TransitionPhase from = (TransitionPhase) obj;
                TransitionPhase to = (TransitionPhase) obj2;
                // True only when the phase stays at PostExit, from PostExit to PostExit; any other
                // pair, including a change into PostExit, falls to value != 0, which is false
                // here.
                return from == to && to == TransitionPhase.PostExit ? true : value != 0;
            }
            case (byte) 13: {
                String text = (String) obj;
                Printable printable = (Printable) obj2;
                // getClass() on a null argument throws NullPointerException, so a null fails here
                // before any joining.
                text.getClass();
                printable.getClass();
                // An empty text returns just the printable's string; otherwise text "a" with a
                // printable that prints "b" gives "a, b".
                return text.length() == 0 ? printable.toString() : new StringBuilder(text).append(", ").append(printable).toString();
            }
            case (byte) 14: {
                StringBuilder builder = (StringBuilder) obj;
                Element element = (Element) obj2;
                // The separator is added only past the first character, so a builder holding one
                // character, such as an opening bracket, takes the element directly, while one
                // holding "[a" becomes "[a, b" for an element that prints b.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(element);
            }
        }
        return null;
    }
}
