/*
 * Draws the four palette-style segments of a single-choice segmented row and keeps the chosen
 * index in a shared MutableIntState. invoke runs with the row's scope and builds one
 * SegmentedButton per label. StylePick writes its index into the state on click, and LabelText
 * draws the segment's text. Because the state is read on each pass, a click recomposes the row
 * with the new segment selected.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The theme card's palette-style segments (kind 2): one segment per style, in the order of
 * PaletteStyle's entries (the stored value is the index), drawn like the contrast segments of
 * ComposableLambda2's default body.
 */
public final class StyleLambda implements Function3<SingleChoiceSegmentedButtonRowScope, Composer, Integer, Unit> {
    /** The labels of PaletteStyle.TonalSpot, Neutral, Vibrant and Expressive (indices 0 to 3). */
    static final int[] LABELS = {R.string.palette_tonal_spot, R.string.palette_neutral, R.string.palette_vibrant, R.string.palette_expressive};

    /**
     * Read by invoke to mark the selected segment and written by StylePick; its values 0 to 3
     * match the positions in LABELS.
     */
    public final MutableIntState selection;
    public final byte kind;

    public StyleLambda(MutableIntState selection, byte kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SingleChoiceSegmentedButtonRowScope scope, Composer composer, Integer changedBox) {
        int changed = changedBox;
        // When the caller left the scope's change bits unset, composer.changed fills them in: 4 if
        // the scope differs from the last composition, 2 if it does not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The segments are drawn unless the flags mark the call as skippable; in that case
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // Passes the scope's change bits through to each SegmentedButton, together with fixed
            // flags.
            int flags = changed & 0xe | 0xc00180;
            for (int index = 0; index < LABELS.length; index++) {
                ColorScheme scheme = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
                SegmentedButtonColors colors = SegmentColors.colors(SegmentColors.primaryContainer(scheme), SegmentColors.onPrimaryContainer(scheme), SegmentColors.onBackground(scheme), composer, 0);
                BorderStroke border = SegmentColors.borderStroke(0L, 0.0F);
                Shape shape = MaterialTheme.INSTANCE.getShapes(composer, 0).getExtraLarge();
                // Remembered slots are read in call order, so each iteration takes its own slot.
                // On first composition the slot is empty, and a StylePick for this index is stored
                // in it; later passes reuse it. Changing the loop's order or skipping an iteration
                // would hand a segment another segment's click.
                Object onClick = composer.rememberedValue();
                if (onClick == Composer.Companion.getEmpty()) {
                    onClick = new StylePick(this.selection, index);
                    composer.updateRememberedValue(onClick);
                }
                String label = StringResources_androidKt.stringResource(LABELS[index], composer, 0);
                // Adding the index gives each label its own lambda key.
                Function2 labelContent = ComposableLambdaKt.rememberComposableLambda(-1190335125 + index, true, new LabelText(label), composer, 54);
                // A segment shows as selected when the state equals its index; for example, state
                // 2 selects the Vibrant label.
                SegmentedButtonKt.SegmentedButton(scope, this.selection.getIntValue() == index, (Function0) onClick, shape, null, false, colors, border, null, null, null, labelContent, composer, flags, 48, 920);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A palette segment's click: its style index becomes the selected one. */
    static final class StylePick implements Function0<Unit> {
        final MutableIntState selection;
        final int index;

        StylePick(MutableIntState selection, int index) {
            this.selection = selection;
            this.index = index;
        }

        @Override
        public Unit invoke() {
            // Writing the state recomposes the readers of that state; for example, tapping index 3
            // selects Expressive.
            this.selection.setIntValue(this.index);
            return Unit.INSTANCE;
        }
    }

    /** A segment's label. */
    static final class LabelText implements Function2<Composer, Integer, Unit> {
        final String text;

        LabelText(String text) {
            this.text = text;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Skips when the flags report no change; otherwise it draws the text in the theme's
            // labelLarge style.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposable.text(this.text, androidx.compose.ui.Modifier.Companion, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelLarge(), composer, 48);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
