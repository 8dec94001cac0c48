package app.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.taltevio.jde.samba.ui.components.ToggleSwitchCell;

import kotlin.jvm.functions.Function1;

/**
 * kind picks what target is: 0 a boolean ActionBlock, anything else a Chip, which takes the button's
 * check state (its public setChecked tells the chip's own listeners).
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        // target is cast on each event, so a wrong kind and target pair fails only when the check
        // state changes.
        switch (this.kind) {
            case 0:
                int i = ToggleSwitchCell.$stable;
                ((Function1) obj).invoke(Boolean.valueOf(z));
                return;
            default:
                ((Chip) obj).setChecked(z);
                return;
        }
    }
}
