/*
 * Replays one of two saved composable calls, chosen by $r8$classId: 0 goes to
 * Preconditions.Content and any other value goes to SambaButton.Content. Both receive the same ten
 * stored arguments, the Composer passed to invoke and the saved change flags with the lowest bit
 * set, passed through updateChangedFlags. Both also take the saved defaults int arg$11 as their
 * last argument.
 */
package app.compose;

import cells.ActionCellType;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reactive.SambaButton;

import settings.Preconditions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.design.ButtonSize;
import ui.design.Icon;

import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public final ActionCellType $title$inlined;
    public final ButtonSize $action$inlined;
    public final boolean $enabled$inlined;
    public final String $leading$inlined;
    public final boolean $modifier$inlined;
    public final boolean $selected$inlined;
    public final Icon $trailing$inlined;
    public final Modifier $verticalArrangement$inlined;
    /**
     * Selects the target in invoke; only 0 is checked, and every other value takes the SambaButton
     * branch.
     */
    public final int $r8$classId;
    public final Function0 arg$0;
    public final Icon arg$1;
    /**
     * arg$11 receives the constructor's defaults parameter and arg$12 its changed parameter, the
     * reverse of their declaration order here.
     */
    public final int arg$11;
    public final int arg$12;

    public ScreenLambda(String str, Modifier verticalArrangement, ButtonSize buttonSize, boolean enabled, boolean modifier, boolean selected, ActionCellType actionCellType, Icon icon, Icon icon2, Function0 callback, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.$leading$inlined = str;
        this.$verticalArrangement$inlined = verticalArrangement;
        this.$action$inlined = buttonSize;
        this.$enabled$inlined = enabled;
        this.$modifier$inlined = modifier;
        this.$selected$inlined = selected;
        this.$title$inlined = actionCellType;
        this.$trailing$inlined = icon;
        this.arg$1 = icon2;
        this.arg$0 = callback;
        this.arg$12 = changed;
        this.arg$11 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                String str = this.$leading$inlined;
                Modifier verticalArrangement = this.$verticalArrangement$inlined;
                // Same argument order as the default branch. For example, a saved changed of 4 is
                // passed as updateChangedFlags(5), with arg$11 unchanged.
                Preconditions.Content(str, verticalArrangement, this.$action$inlined, this.$enabled$inlined, this.$modifier$inlined, this.$selected$inlined, this.$title$inlined, this.$trailing$inlined, this.arg$1, this.arg$0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.arg$12 | 1), this.arg$11);
                return Unit.INSTANCE;
            default:
                String str2 = this.$leading$inlined;
                Modifier verticalArrangement2 = this.$verticalArrangement$inlined;
                ButtonSize buttonSize = this.$action$inlined;
                boolean enabled = this.$enabled$inlined;
                boolean modifier = this.$modifier$inlined;
                boolean selected = this.$selected$inlined;
                ActionCellType actionCellType = this.$title$inlined;
                Icon icon = this.$trailing$inlined;
                Icon icon2 = this.arg$1;
                Function0 callback = this.arg$0;
                int changed = this.arg$12;
                // The booleans and Icons share types, so a reordering here would still compile;
                // keep it matched to the constructor.
                SambaButton.Content(str2, verticalArrangement2, buttonSize, enabled, modifier, selected, actionCellType, icon, icon2, callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.arg$11);
                return Unit.INSTANCE;
        }
    }
}
