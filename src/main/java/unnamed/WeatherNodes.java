package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** The runtime's Updater.set (an inline-class member Java cannot call): sets a value on the node being composed when it is new or changed. */
final class WeatherNodes {
    private WeatherNodes() {
    }

    @SuppressWarnings("unchecked")
    static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
