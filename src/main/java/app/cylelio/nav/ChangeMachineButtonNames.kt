package app.cylelio.nav

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment

/*
 * The names ChangeMachineButtonObserver reads, on the members that hold them.
 */

/** The drink's name as the screen shows it; the fragment keeps it in [ChangeMachineButtonFragment.currentValue]. */
var ChangeMachineButtonFragment.subtitle: String
    get() = currentValue
    set(value) {
        currentValue = value
    }

/** A barista drink's kind is its barista mode. */
val BaristaDrink.type: BaristaMode get() = baristaMode

val BaristaMode.titleRes: Int get() = label
