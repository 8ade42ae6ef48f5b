package unnamed;

import androidx.compose.runtime.MutableState;

import com.eltato.feeder.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type whose behaviour is picked by caseIndex; payload and extra are read with a
 * different type in each case, as is invoke's single argument.
 */
public final class DispatchingLambda implements Function1 {
    public final byte caseIndex;
    public final Object payload;
    public final Object extra;


    public DispatchingLambda(Object payload, Object extra, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 6: {
                Object themeState = this.payload;
                MainActivity mainActivity = (MainActivity) this.extra;
                Object newThemeState = argument;
                int stability = MainActivity.$stable;
                // The activity is recreated only when the new theme state does not equal the new theme state
                // with the captured one.
                if (!Intrinsics.areEqual(newThemeState, themeState)) {
                    mainActivity.recreate();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                MutableState<Boolean> toggle = (MutableState<Boolean>) this.payload;
                MutableState<Boolean> granted = (MutableState<Boolean>) this.extra;
                Map results = (Map) argument;
                results.getClass();
                // Access counts as granted if either coarse or fine maps to TRUE. Missing or false
                // entries count as denied.
                Object coarse = results.get("android.permission.ACCESS_COARSE_LOCATION");
                Boolean bool = Boolean.TRUE;
                boolean allowed = Intrinsics.areEqual(coarse, bool) || Intrinsics.areEqual(results.get("android.permission.ACCESS_FINE_LOCATION"), bool);
                granted.setValue(Boolean.valueOf(allowed));
                // The toggle is only ever turned on here, never off.
                if (allowed) {
                    toggle.setValue(true);
                }
                return Unit.INSTANCE;
            }
            default:
                // Cases 0-5, 8-18 and 20-28 moved to DispatchingLambdaLibraryParts; case 7 and
                // the old default moved to DispatchingLambdaLaterParts.
                throw new IllegalStateException("DispatchingLambda case " + this.caseIndex + " is not in the build");
        }
    }
}
