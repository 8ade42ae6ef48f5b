package unnamed;

import com.eltato.feeder.NeoApp;
import com.eltato.feeder.data.db.NeoFeedDb;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One two-argument function whose behaviour is picked by kind. Each case casts first and second to the
 * types it expects, so pairing a kind with the wrong arguments fails with ClassCastException.
 */
public final class SwitchFunction2 implements Function2 {
    public final byte kind;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope) first;
                ((Integer) second).getClass();
                transitionScope.getClass();
                // Both transitions run 600 ms tweens: the previous screen slides in from the start as
                // this one leaves toward the end. The Integer argument is only null-checked.
                EnterTransition enter = EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing()), width -> -width);
                ExitTransition exit = EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing()), width -> width);
                return new ContentTransform(enter, exit, 0.0F, null);
            case 7:
                Scope koinScope5 = (Scope) first;
                ParametersHolder parametersHolder5 = (ParametersHolder) second;
                NeoApp neoApp5 = NeoApp.instance;
                koinScope5.getClass();
                parametersHolder5.getClass();
                // Cases 7 to 9 resolve NeoFeedDb from the scope on every call and return one of
                // its DAOs.
                return ((NeoFeedDb) koinScope5.get(Reflection.getOrCreateKotlinClass(NeoFeedDb.class), null, null)).feedSourceDao();
            case 8:
                Scope koinScope6 = (Scope) first;
                ParametersHolder parametersHolder6 = (ParametersHolder) second;
                NeoApp neoApp6 = NeoApp.instance;
                koinScope6.getClass();
                parametersHolder6.getClass();
                return ((NeoFeedDb) koinScope6.get(Reflection.getOrCreateKotlinClass(NeoFeedDb.class), null, null)).articleDao();
            default:
                // Kinds 3-6, 9 and 10 moved to SwitchFunction2LaterParts; kinds 1, 2, 11-28 and the
                // old default (colour mix) moved to SwitchFunction2LibraryParts.
                throw new IllegalStateException("SwitchFunction2 kind " + this.kind + " is not in the build");
        }
    }

    /**
     * Takes kind as given. Any value other than 0 to 28 falls to the default case.
     */
    public SwitchFunction2(byte kind) {
        this.kind = kind;
    }

    /**
     * Always selects case 4, whatever the app argument.
     */
    public SwitchFunction2(NeoApp app) {
        kind = 4;
    }
}
