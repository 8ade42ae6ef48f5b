/*
 * Runs one of three callbacks chosen by kind, using values captured at construction. Kind 9 adds
 * one navigation item per NavItem in the list. It marks as selected the item whose index equals
 * the State value and wires each item's click to call the Function1 with that index. Kind 10
 * passes ImageUrls.of(src) to the Function1 only while a State flag is true, then calls an
 * optional Function0. Any other kind forwards a switch's Boolean to two callbacks and launches a
 * SwitchUpdate coroutine with it.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.eltato.feeder.data.content.BooleanPref;

import com.eltato.feeder.ui.navigation.NavItem;
import com.eltato.feeder.ui.navigation.TabHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchLambda implements Function1 {
    public final byte kind;
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    /**
     * Always builds kind 9. Note that the fourth parameter fills fourthArg and the third fills
     * thirdArg, despite their order in the list.
     */
    public SwitchLambda(List firstArg, State secondArg, NavigationSuiteItemColors fourthArg, Function1 thirdArg) {
        this.kind = 9;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The Function1 comes first here but is stored in thirdArg, and the remaining arguments shift
     * into firstArg, secondArg and fourthArg.
     */
    public SwitchLambda(Function1 firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.thirdArg = firstArg;
        this.firstArg = secondArg;
        this.secondArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public SwitchLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            // The app kinds 9 (the items builder of the tab bar), the default (a
            // settings switch toggle) and 10 (an image tap opens the image viewer) stay here. The
            // other app kinds (2, 4 and 11) are in
            // SwitchLambdaLaterParts.java, out of the build, so the class comment
            // above about the default branch describes that file; the library kinds 0, 1, 3 and 5-8
            // moved, unchanged, to SwitchLambdaLibraryParts.java, which is kept out of the build.
            case 9: {
                final List listView = (List) this.firstArg;
                final State seekTo = (State) this.secondArg;
                final NavigationSuiteItemColors resCache = (NavigationSuiteItemColors) this.fourthArg;
                final Function1 content = (Function1) this.thirdArg;
                final NavigationSuiteScope spine = (NavigationSuiteScope) param;
                int totalBlocks = 0;
                for (Object o : listView) {
                    // Each pass copies the running index into its own final i, so every click
                    // lambda reports its own position. With three items and a State value of 1,
                    // only the second item is marked selected.
                    final int i = totalBlocks++;
                    final NavItem entry = (NavItem) o;
                    // Reading the State here happens once per item, so all items compare against
                    // the same selected index for this build.
                    final boolean animated = (i == ((Number) seekTo.getValue()).intValue());

                    final Function0 backPress = () -> {
                        content.invoke(i);
                        return Unit.INSTANCE;
                    };

                    final Function2 page = ComposableLambdaKt.composableLambdaInstance(-752326601, true, TabHostKt.tabIcon(entry));

                    final Function2 selected = TabHostKt.tabLabel(animated, entry);
                    final Function2 fetch = ComposableLambdaKt.composableLambdaInstance(-4491398, true, selected);
                    spine.item(animated, backPress, page, Modifier.Companion, true, fetch, true, null, resCache, null);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Function1 screen = (Function1) this.thirdArg;
                final String src = (String) this.firstArg;
                final Function0 factory = (Function0) this.secondArg;
                final State quality = (State) this.fourthArg;
                // Does nothing unless the State holds true.
                if (((Boolean) quality.getValue()).booleanValue()) {
                    screen.invoke(ImageUrls.of(src));
                    // The Function0 is optional and is only called after the Function1 has
                    // received the image value.
                    final boolean analytics = (factory != null);
                    if (analytics) factory.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                final BooleanPref target = (BooleanPref) this.fourthArg;
                final Boolean checked = (Boolean) param;
                final boolean enabled = checked.booleanValue();
                ((Function1) this.thirdArg).invoke(enabled ? Boolean.TRUE : Boolean.FALSE);
                ((Function1) this.firstArg).invoke(enabled ? Boolean.TRUE : Boolean.FALSE);
                // Returns the Job from launch rather than Unit, and the SwitchUpdate runs in the
                // captured scope after invoke returns.
                return BuildersKt.launch((CoroutineScope) this.secondArg, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                        SwitchUpdate(target, enabled, null));
            }
        }
    }
}
