/*
 * Inflates the activity's flavour profile details binding with no parent and without attaching it,
 * so the caller gets a detached root view.
 */
package app.flavour

import android.view.LayoutInflater
import app.binding.ActivityFlavourProfileDetailsBinding

object FlavourProfileDetailsBindingInflater :
    (LayoutInflater) -> ActivityFlavourProfileDetailsBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityFlavourProfileDetailsBinding =
        ActivityFlavourProfileDetailsBinding.inflate(layoutInflater, null, false)
}
