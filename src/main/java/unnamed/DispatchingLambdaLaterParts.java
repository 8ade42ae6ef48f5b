// App bodies of DispatchingLambda (a merged class) whose jobs are not in the build yet: they go back
// into DispatchingLambda.invoke when their job comes in.
// J4 Articles or J8 Miniflux: case 7, launches SuspendBlock(idSource, value) (job not settled);
// J11 Weather: case 19, the location-permission result (coarse or fine counts as granted);
// J10 Settings or the J12 overlay day/night: the old default, DayNightState.apply then the callback.
package unnamed;

import java.util.Map;

// Skeleton only: the fields mirror those of DispatchingLambda, whose caseIndex picked these cases.
final class DispatchingLambdaLaterParts {
    byte caseIndex;
    Object payload;
    Object extra;

    Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 7: {
                fv0 coroutineScope = (fv0) this.payload;
                IdSource idSource = (IdSource) this.extra;
                int value = (Integer) obj;
                CoroutineBuildersKt.launchTask(coroutineScope, null, null, new SuspendBlock(idSource, value, null, (byte) 0), 3);
                return vh6.a;
            }
            case 19: {
                MutableToggle toggle = (MutableToggle) this.payload;
                MutableBoolean granted = (MutableBoolean) this.extra;
                Map results = (Map) obj;
                results.getClass();
                // Access counts as granted if either coarse or fine maps to TRUE. Missing or false
                // entries count as denied.
                Object coarse = results.get("android.permission.ACCESS_COARSE_LOCATION");
                Boolean bool = Boolean.TRUE;
                boolean allowed = bh2.g(coarse, bool) || bh2.g(results.get("android.permission.ACCESS_FINE_LOCATION"), bool);
                granted.setValue(Boolean.valueOf(allowed));
                // The toggle is only ever turned on here, never off.
                if (allowed) {
                    toggle.set(true);
                }
                return vh6.a;
            }
            default: {
                DayNightState dayNightState = (DayNightState) this.payload;
                BodyParser callback = (BodyParser) this.extra;
                ModeChange modeChange = (ModeChange) obj;
                // The mode is applied to the state before the callback sees it.
                dayNightState.apply(modeChange);
                callback.invoke(modeChange);
                return vh6.a;
            }
        }
    }
}
