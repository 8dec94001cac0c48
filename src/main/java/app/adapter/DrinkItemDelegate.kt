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
     * The when below fixes one view type per item class, and the numbering must stay in step with
     * the branches of createViewHolder.
     */
    @Suppress("ComplexMethod")
    override fun isForItem(item: Keyed?): Boolean = when (viewType) {
        5 -> item is ScheduleBannerItem
        6 -> item is SettingsActionItem
        7 ->
            item is HouseholdMembersButton
        else ->
            item is ButtonItem
    }

    /**
     * Each branch inflates its layout without attaching it to parent and casts owner to the
     * handler type that binding needs, so an owner lacking that interface fails here with a
     * ClassCastException.
     */
    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        when (viewType) {
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_schedule_banner, parent, false)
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
                // The one button serves as both the root view and the clickable view in the
                // binding.
                val button = view as MaterialButton
                return CapsuleRecommendationViewHolder(
                    BaristaQuizBinding(3, button, button),
                    owner as ScanQrCodeClickHandler
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_button_account_settings, parent, false)
                // Lookups run arrow, then icon, then text, and missingId moves forward before each
                // one, so the error names the first absent view.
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
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
