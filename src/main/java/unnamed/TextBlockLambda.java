package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls UiHelpers.CollapsibleCard again with the captured arguments.
 */
public final class TextBlockLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean singleLine;
    public final Function3 textStyle;
    public final int changed;

    public TextBlockLambda(Modifier modifier, String text, boolean singleLine, Function3 textStyle, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Sets bit 0 on the saved flags; flagsArg is only null-checked and its value is unused.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.CollapsibleCard(this.modifier, this.text, this.singleLine, this.textStyle, composer, flags);
        return Unit.INSTANCE;
    }
}
