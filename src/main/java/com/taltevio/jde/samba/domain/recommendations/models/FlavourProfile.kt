/*
 * Enumerates flavour profiles, each pairing an integer key with resource ids for its title, image
 * and description, and is parcellable through @Parcelize. UNKNOWN has key -1 and leaves every
 * resource at the default 0, which is not a valid resource id, so its resources must not be
 * loaded. The real profiles use keys 0 to 3 in declaration order.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
enum class FlavourProfile(
    val key: Int,
    @param:StringRes val label: Int = 0,
    @param:DrawableRes val imageRes: Int = 0,
    @param:StringRes val flavourProfileDescriptionRes: Int = 0,
) : Parcelable {

    /**
     * Fallback entry with no title, image or description.
     */
    UNKNOWN(key = -1),
    CHARACTERFUL_AND_RICH(
        key = 0,
        label = R.string.flavour_profile_characterful_rich_title,
        imageRes = R.drawable.ic_profile_characterful_rich,
        flavourProfileDescriptionRes = R.string.flavour_profile_characterful_rich_description,
    ),
    INTENSE_AND_ROBUST(
        key = 1,
        label = R.string.flavour_profile_intense_robust_title,
        imageRes = R.drawable.ic_profile_intense_robust,
        flavourProfileDescriptionRes = R.string.flavour_profile_intense_robust_description,
    ),
    /**
     * The keys are not alphabetical; they follow declaration order, so any key mapping must use
     * the key value itself and not ordinal().
     */
    SUBTLE_AND_BALANCED(
        key = 2,
        label = R.string.flavour_profile_subtle_balanced_title,
        imageRes = R.drawable.ic_profile_subtle_balanced,
        flavourProfileDescriptionRes = R.string.flavour_profile_subtle_balanced_description,
    ),
    FRUITY_AND_REFINED(
        key = 3,
        label = R.string.flavour_profile_fruity_refined_title,
        imageRes = R.drawable.ic_profile_fruity_refined,
        flavourProfileDescriptionRes = R.string.flavour_profile_fruity_refined_description,
    );

    companion object {
        /**
         * Private to the enum, so only code inside FlavourProfile can reference it.
         */
        private const val SLUG_PREFIX = "JDE_FLAVOUR_PROFILE_"
    }
}
