package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.eltato.neofeed.R;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BodyParser callback;
    public final Chip chip;

    public ChipCheckListener(Chip chip, BodyParser callback) {
        this.chip = chip;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getClass();
        this.chip.setChipIcon(isChecked ? UiUtils2.getThemeDrawable(this.chip.getContext(), R.drawable.ic_check_24) : UiUtils2.getThemeDrawable(this.chip.getContext(), R.drawable.ic_circle_24dp));
        this.callback.apply(Boolean.valueOf(isChecked));
    }
}
