// App bodies of DispatchingLambda (a merged class) that nothing in the first commit creates; their
// types (IdSource, DayNightState, ModeChange) are not in the tree, so they stay out of the build.
// Articles or Miniflux: case 7, launches SuspendBlock(idSource, value) (screen not settled);
// Settings or the overlay's day/night: the old default, DayNightState.apply then the callback.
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
