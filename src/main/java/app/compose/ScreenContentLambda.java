/*
 * Replays a saved RalviTecViewModel.Content call. The constructor stores ten call arguments plus a
 * change-flags int. invoke then takes a Composer and an Integer, passes the stored values back in
 * the same order with that Composer and the adjusted flags, and always returns Unit.INSTANCE.
 */
package app.compose;

import cells.ActionCellType;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import settings.RalviTecViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.design.ButtonSize;
import ui.design.Icon;

import kotlin.Unit;

/**
 * Captures the arguments of RalviTecViewModel.Content so it can be called again with a new
 * composer.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * The constructor below matches each field to a parameter, not its name: $title$inlined holds
     * the ActionCellType, $verticalArrangement$inlined holds the Modifier and $modifier$inlined
     * holds the second boolean.
     */
    public final ActionCellType $title$inlined;
    public final ButtonSize $action$inlined;
    public final boolean $enabled$inlined;
    public final String $leading$inlined;
    public final boolean $modifier$inlined;
    public final boolean $selected$inlined;
    public final Icon $trailing$inlined;
    public final Modifier $verticalArrangement$inlined;
    public final Function0 arg$0;
    public final Icon arg$1;
    public final int arg$2;

    public ScreenContentLambda(String str, Modifier verticalArrangement, ButtonSize buttonSize, boolean enabled, boolean modifier, boolean selected, ActionCellType actionCellType, Icon icon, Icon icon2, Function0 callback, int changed) {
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
        this.arg$2 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.$leading$inlined;
        Modifier verticalArrangement = this.$verticalArrangement$inlined;
        ButtonSize buttonSize = this.$action$inlined;
        boolean enabled = this.$enabled$inlined;
        boolean modifier = this.$modifier$inlined;
        boolean selected = this.$selected$inlined;
        ActionCellType actionCellType = this.$title$inlined;
        Icon icon = this.$trailing$inlined;
        // The three booleans and two Icons share types, so a swapped order would still compile;
        // keep this order in step with the constructor. For example, a stored 6 becomes 6 | 1 = 7
        // before updateChangedFlags.
        RalviTecViewModel.Content(str, verticalArrangement, buttonSize, enabled, modifier, selected, actionCellType, icon, this.arg$1, this.arg$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg$2 | 1));
        return Unit.INSTANCE;
    }
}
