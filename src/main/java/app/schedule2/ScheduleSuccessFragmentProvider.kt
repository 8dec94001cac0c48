/*
 * Gives the schedule success fragment its required arguments and a producer that returns the
 * fragment itself as owner.
 */
package app.schedule2

import android.os.Bundle
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment

/**
 * Throws when arguments are null instead of returning null.
 */
internal val ScheduleSuccessFragment.args: Bundle
    get() = arguments
        ?: throw IllegalStateException("Fragment $this has null arguments")

internal val ScheduleSuccessFragment.ownerProducer: () -> ScheduleSuccessFragment
    get() = { this }
