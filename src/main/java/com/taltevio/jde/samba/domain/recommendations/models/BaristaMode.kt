/*
 * Enumerates barista modes, each pairing an integer key with Android resource ids for its title,
 * button selector, toolbar colour, details gradient, semicircle backgrounds, machine image and
 * description. @Parcelize lets a mode travel in a Bundle or Intent. UNKNOWN has key -1 and keeps
 * every resource at the default 0, which is never a valid resource id. Loading any of its
 * resources therefore throws Resources.NotFoundException, so callers must check for UNKNOWN before
 * reading them.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

/**
 * MagicNumber is suppressed because the keys are written as literal ints in the constants.
 */
@Suppress("MagicNumber")
@Parcelize
enum class BaristaMode(
    val key: Int,
    @param:StringRes val label: Int = 0,
    @param:DrawableRes val buttonBackgroundRes: Int = 0,
    @param:ColorRes val toolbarColorRes: Int = 0,
    @param:DrawableRes val detailsBackgroundRes: Int = 0,
    @param:DrawableRes val semiCircleBackground: Int = 0,
    @param:DrawableRes val semiCircleBackgroundToBlack: Int = 0,
    @param:DrawableRes val machineBackground: Int = 0,
    @param:StringRes val baristaModeDescription: Int = 0,
) : Parcelable {

    /**
     * Fallback entry; every resource field keeps its default of 0.
     */
    UNKNOWN(key = -1),
    /**
     * The keys of the real modes run 0, 1 and 2, one apart and in declaration order.
     */
    DELICATE_AND_SUBTLE(
        key = 0,
        label = R.string.barista_mode_delicate_and_subtle_title,
        buttonBackgroundRes = R.drawable.selector_delicate_balanced,
        toolbarColorRes = R.color.gradient_delicate_balanced_start,
        detailsBackgroundRes = R.drawable.gradient_delicate_balanced_background,
        semiCircleBackground = R.drawable.barista_mode_machine_db_background,
        semiCircleBackgroundToBlack = R.drawable.barista_mode_machine_db_background_to_black,
        machineBackground = R.drawable.ic_barista_mode_machine_db,
        baristaModeDescription = R.string.barista_mode_delicate_and_subtle_description,
    ),
    /**
     * The drawables follow the same pattern as the other modes; only the flavour suffix differs.
     */
    EXPRESSIVE_AND_ZESTY(
        key = 1,
        label = R.string.barista_mode_expressive_and_zesty_title,
        buttonBackgroundRes = R.drawable.selector_expressive_zesty,
        toolbarColorRes = R.color.gradient_expressive_zesty_start,
        detailsBackgroundRes = R.drawable.gradient_expressive_zesty_background,
        semiCircleBackground = R.drawable.barista_mode_machine_ez_background,
        semiCircleBackgroundToBlack = R.drawable.barista_mode_machine_ez_background_to_black,
        machineBackground = R.drawable.ic_barista_mode_machine_ez,
        baristaModeDescription = R.string.barista_mode_expressive_and_zesty_description,
    ),
    /**
     * Needs the same complete set of nine arguments as the other real modes, or a missing one
     * silently stays 0.
     */
    POWERFUL_AND_INTENSE(
        key = 2,
        label = R.string.barista_mode_powerful_and_intense_title,
        buttonBackgroundRes = R.drawable.selector_powerful_intense,
        toolbarColorRes = R.color.gradient_powerful_intense_start,
        detailsBackgroundRes = R.drawable.gradient_powerful_intense_background,
        semiCircleBackground = R.drawable.barista_mode_machine_pi_background,
        semiCircleBackgroundToBlack = R.drawable.barista_mode_machine_pi_background_to_black,
        machineBackground = R.drawable.ic_barista_mode_machine_pi,
        baristaModeDescription = R.string.barista_mode_powerful_and_intense_description,
    );

    companion object {

        /**
         * Private to the enum, so only code inside BaristaMode can reference it.
         */
        private const val SLUG_PREFIX = "JDE_BARISTA_MODE_"
    }
}
