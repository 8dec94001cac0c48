/*
 * Builds recycler-list view holders for one view-type number given at construction. The list asks
 * isForItem which item class belongs to that number, then createViewHolder inflates the matching
 * layout, checks that its required child views exist, wraps them in a binding and hands owner,
 * cast to the callback type that branch expects, to a CapsuleRecommendationViewHolder. Both
 * methods must agree on the same numbers, and owner must have the right type for the chosen
 * viewType or the cast throws ClassCastException.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.LayoutInflater
import app.accountsettings.MenuActionClickHandler
import app.accountsettings.ScanQrCodeClickHandler
import app.binding.BaristaQuizBinding
import app.binding.CardIconTextBinding
import app.binding.SettingsActionCardBinding
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IconTextRowBinding
import app.binding.InstructionCardBinding
import app.drinks.SpecialDrinkItem
import app.binding.DrinkScheduleBannerBinding
import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView
import schedule.banner.ScheduleBannerItem
import app.callbacks.MultiCallback
import com.taltevio.jde.samba.ui.components.SettingsActionCardView
import settings.SettingsActionItem
import app.recommendation.items.CapsuleRecommendationViewHolder
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.onboarding.ButtonItem
import app.onboarding.HouseholdMembersButton
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R

/**
 * Delegate that produces [ItemViewHolder]s for RV items.
 *
 * @property viewType Type of ViewHolder to be produced.
 */
class DrinkItemDelegate(
    val owner: Any,
    val viewType: Int,
) : ViewTypeDelegate {
    /**
     * Any viewType other than 1, 5, 6, 7 or 9 (for example 0 or 8) falls to the ButtonItem check;
     * a null item never matches, because an is check on null is false.
     */
    @Suppress("ComplexMethod")
    override fun isForItem(item: Keyed?): Boolean = when (viewType) {
        1 -> item is app.welrilin.DrinkActionItem
        5 -> item is ScheduleBannerItem
        6 -> item is SettingsActionItem
        7 ->
            item is HouseholdMembersButton
        9 -> item is SpecialDrinkItem
        else ->
            item is ButtonItem
    }

    /**
     * Every branch either returns a holder or throws, so the result is never null; the unlisted
     * view types share the account-settings button layout, as in isForItem.
     */
    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        when (viewType) {
            // The drink details' actions: the card hands its action to the screen's CyleLioEventHandler.
            1 -> {
                // attachToRoot is false so the view only takes the parent's layout params and the
                // RecyclerView attaches it itself; with true, inflate would return the parent and
                // the cast below would fail.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drink_action_card, parent, false)
                // The cast to a function type is unchecked because of erasure: an owner that is
                // not a function fails here, but wrong parameter types would only fail when the
                // callback is invoked.
                @Suppress("UNCHECKED_CAST")
                return CapsuleRecommendationViewHolder(
                    app.binding.DrinkActionCardBinding(view as com.taltevio.jde.samba.ui.components.DrinkActionCardView, 1),
                    owner as (Any) -> Unit
                )
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_schedule_banner, parent, false)
                // This check runs before the cast, so a null inflation result surfaces as a
                // NullPointerException with the message "rootView".
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                return CapsuleRecommendationViewHolder(
                    binding = DrinkScheduleBannerBinding(view as DrinkScheduleBannerView, 1),
                    callback = owner as MultiCallback
                )
            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_settings_action_card, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                return CapsuleRecommendationViewHolder(
                    binding = SettingsActionCardBinding(view as SettingsActionCardView, 1),
                    callback = owner as MultiCallback
                )
            }
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_accept_household_members_button, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is itself the button, so the same object fills both button
                // slots of the binding.
                val button = view as MaterialButton
                return CapsuleRecommendationViewHolder(
                    BaristaQuizBinding(3, button, button),
                    owner as ScanQrCodeClickHandler
                )
            }
            9 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_special_drink, parent, false)
                // missingId always holds the ID being looked up at that moment, so the final throw
                // names the first absent view; for example, if container is found but image is
                // not, the throw reports R.id.image.
                var missingId = R.id.container
                val container = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
                if (container != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.linearLayout
                        if (ViewBindings.findChildViewById<View>(view, R.id.linearLayout) as LinearLayout? != null) {
                            missingId = R.id.name
                            val name = ViewBindings.findChildViewById<View>(view, R.id.name) as MaterialTextView?
                            if (name != null) {
                                missingId = R.id.specialDrinkInfo
                                // Kept as a plain View because it is searched for its own children
                                // below and then cast to LinearLayout for the row binding.
                                val info: View? = ViewBindings.findChildViewById<View>(view, R.id.specialDrinkInfo)
                                if (info != null) {
                                    // A second tracker is needed because icon and information are
                                    // looked up inside info rather than the card root; the icon ID
                                    // is taken from the com.google.firebase.abt R class.
                                    var missingInfoId = com.google.firebase.abt.R.id.icon
                                    val icon = ViewBindings.findChildViewById<View>(info, com.google.firebase.abt.R.id.icon) as ImageView?
                                    if (icon != null) {
                                        missingInfoId = R.id.information
                                        val information = ViewBindings.findChildViewById<View>(info, R.id.information) as MaterialTextView?
                                        if (information != null) {
                                            val infoBinding = IconTextRowBinding(
                                                info as LinearLayout, icon, information, 2
                                            )

                                            return CapsuleRecommendationViewHolder(
                                                binding = InstructionCardBinding(
                                                    view as MaterialCardView, container, image, name, infoBinding
                                                ),
                                                callback = owner as MultiCallback
                                            )
                                        }
                                    }
                                    // Reached only when info exists but its icon or information
                                    // child is missing; the name is resolved through info's
                                    // resources.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            info.resources.getResourceName(missingInfoId)
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when container, image, linearLayout, name or specialDrinkInfo is absent;
                // linearLayout is only checked for presence and is not passed to the binding.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_button_account_settings, parent, false)
                // Same tracking scheme as the special-drink branch: the value is advanced before
                // each lookup so the error names the view that failed.
                var missingId = R.id.buttonArrow
                // The arrow is only checked for presence, it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.buttonArrow) as ImageView? != null) {
                    missingId = R.id.buttonIcon
                    val icon = ViewBindings.findChildViewById<View>(view, R.id.buttonIcon) as ImageView?
                    if (icon != null) {
                        missingId = R.id.buttonText
                        val text = ViewBindings.findChildViewById<View>(view, R.id.buttonText) as MaterialTextView?
                        if (text != null) {
                            return CapsuleRecommendationViewHolder(
                                CardIconTextBinding(view as MaterialCardView, icon, text),
                                owner as MenuActionClickHandler
                            )
                        }
                    }
                }
                // Reached when buttonArrow, buttonIcon or buttonText is absent, and the exception
                // names the first one missing.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
