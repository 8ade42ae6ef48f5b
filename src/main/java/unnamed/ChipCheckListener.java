/*
 * Keeps a chip's icon in step with its checked state and forwards each change: checked shows the
 * check drawable, unchecked shows the circle, and then the callback receives the new state boxed
 * as a Boolean.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;
import com.eltato.neofeed.R;

import kotlin.jvm.functions.Function1;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 callback;
    public final Chip chip;

    public ChipCheckListener(Chip chip, Function1 callback) {
        this.chip = chip;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fails with a NullPointerException before any work if the button is null.
        buttonView.getClass();
        this.chip.setChipIcon(isChecked ? AppCompatResources.getDrawable(this.chip.getContext(), R.drawable.ic_check_24) : AppCompatResources.getDrawable(this.chip.getContext(), R.drawable.ic_circle_24dp));
        this.callback.invoke(Boolean.valueOf(isChecked));
    }
}
