package app.compose;

import cells.ActionCellType;

import f2.o_2;

import mq.a_2;
import mq.n_2;

import settings.RalviTecViewModel;

import t1.m_2;
import t1.q_2;

import ui.design.ButtonSize;
import ui.design.Icon;

import zp.d0_2;

/**
 * Captures the arguments of RalviTecViewModel.Content so it can be called again with a new
 * composer.
 */
public final class ScreenContentLambda implements n_2 {
    public final ActionCellType $title$inlined;
    public final ButtonSize $action$inlined;
    public final boolean $enabled$inlined;
    public final String $leading$inlined;
    public final boolean $modifier$inlined;
    public final boolean $selected$inlined;
    public final Icon $trailing$inlined;
    public final o_2 $verticalArrangement$inlined;
    public final a_2 arg$0;
    public final Icon arg$1;
    public final int arg$2;

    public ScreenContentLambda(String str, o_2 verticalArrangement, ButtonSize buttonSize, boolean enabled, boolean modifier, boolean selected, ActionCellType actionCellType, Icon icon, Icon icon2, a_2 callback, int changed) {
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
        // The first argument must be the composer; the second must be an Integer, though its value
        // is ignored.
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        String str = this.$leading$inlined;
        o_2 verticalArrangement = this.$verticalArrangement$inlined;
        ButtonSize buttonSize = this.$action$inlined;
        boolean enabled = this.$enabled$inlined;
        boolean modifier = this.$modifier$inlined;
        boolean selected = this.$selected$inlined;
        ActionCellType actionCellType = this.$title$inlined;
        Icon icon = this.$trailing$inlined;
        // Unlike ScreenLambda there is no defaults argument; only the changed flags are passed,
        // with their low bit forced on, so 4 becomes 5.
        RalviTecViewModel.Content(str, verticalArrangement, buttonSize, enabled, modifier, selected, actionCellType, icon, this.arg$1, this.arg$0, composer, q_2.R(this.arg$2 | 1));
        return d0_2.a;
    }
}
