package app.adapter

// DrinkItemDelegate's view types whose items, holder roles or handlers can't compile yet (app.callbacks.MultiCallback,
// app.device2.ActionHandler, CyleLioEventHandler, the holder's roles in CapsuleRecommendationViewHolderScreenRoles.kt),
// set aside unchanged outside the build: they rejoin isForItem's and createViewHolder's when with those classes.


import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.accountsettings.AccountSettingsAction2
import app.accountsettings.HouseholdMemberClickHandler
import app.binding.BaristaQuizBinding
import app.binding.CardIconTextBinding
import app.binding.CustomDrinkCardBinding
import app.binding.DrinkActionCardBinding
import app.binding.DrinkLayoutBinding
import app.binding.DrinkScheduleBannerBinding
import app.binding.IconTextRowBinding
import app.binding.InstructionCardBinding
import app.binding.SettingsActionCardBinding
import app.callbacks.MultiCallback
import app.capsules.CapsuleRecommendationViewHolder
import app.device2.ActionHandler
import app.cylelio.CyleLioEventHandler
import app.welrilin.DrinkActionItem
import app.drinks.SpecialDrinkItem
import app.inflation.LayoutInflation
import app.items.IdentifiedItem
import app.language.LanguageItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.onboarding.AccountSettingsButtonItem
import app.onboarding.HouseholdMembersButton
import app.quiz.QuizQuestionItem
import app.recommendation.items.ItemViewHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.CustomDrinkCardView
import com.taltevio.jde.samba.ui.components.DrinkActionCardView
import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView
import com.taltevio.jde.samba.ui.components.SettingsActionCardView
import com.jdecoffee.lorbarista.R
import schedule.banner.ScheduleBannerItem
import settings.SettingsActionItem

// isForItem
    override fun isForItem(item: Keyed?): Boolean = when (viewType) {
        0 -> item is CustomDrinkItem
        1 -> item is DrinkActionItem
        2 -> item is IdentifiedItem
        3 -> item is LanguageItem
        4 -> item is QuizQuestionItem
        // 5 (ScheduleBannerItem) joined DrinkItemDelegate.kt
        // 6 (SettingsActionItem) joined DrinkItemDelegate.kt
        7 ->
            item is HouseholdMembersButton
        8 ->
            item is AccountSettingsButtonItem
        else -> item is SpecialDrinkItem
    }

// createViewHolder branches
            0 -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_custom_drink_card, parent, false
                )
                // Single-root layouts whose root is the whole binding only need the root checked
                // for null before the cast.
                if (view == null) {
                    throw NullPointerException("rootView")
                }

                return ItemViewHolder(
                    binding = CustomDrinkCardBinding(view as CustomDrinkCardView, 1),
                    handler = owner as MultiCallback
                )
            }
            1 -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_drink_action_card, parent, false
                )
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                return ItemViewHolder(
                    binding = DrinkActionCardBinding(view as DrinkActionCardView, 1),
                    handler = owner as CyleLioEventHandler
                )
            }
            2 -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_all_special_recipes_card, parent, false
                )
                // missingId always holds the id being looked up, so the exception below names the
                // first child that was missing.
                var missingId = R.id.image
                val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<View>(view, R.id.name) as MaterialTextView?
                    if (name != null) {
                        return ItemViewHolder(
                            binding = IconTextRowBinding(view as LinearLayout, image, name, 0),
                            handler = owner as ActionHandler
                        )
                    }
                }
                // Reached only when image or name is absent; the message carries the resource name
                // of that id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_language_cell, parent, false
                )
                var missingId = R.id.caption
                val caption = ViewBindings.findChildViewById<View>(view, R.id.caption) as MaterialTextView?
                if (caption != null) {
                    // The icon id comes from the firebase abt R class, so this layout must use
                    // that same id for its icon.
                    missingId = com.google.firebase.abt.R.id.icon
                    val icon = ViewBindings.findChildViewById<View>(view, com.google.firebase.abt.R.id.icon) as ImageView?
                    if (icon != null) {
                        return ItemViewHolder(
                            binding = CardIconTextBinding(view as MaterialCardView, caption, icon, 2),
                            handler = owner as MultiCallback
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            4 -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_quiz_question_item, parent, false
                )
                var missingId = R.id.background
                val background = ViewBindings.findChildViewById<View>(view, R.id.background) as ImageView?
                if (background != null) {
                    // The root is cast once the first child is found, so a root that is not a
                    // MaterialCardView fails as a ClassCastException rather than the missing-view
                    // error.
                    val card = view as MaterialCardView
                    missingId = R.id.description
                    val description = ViewBindings.findChildViewById<View>(view, R.id.description) as MaterialTextView?
                    if (description != null) {
                        // As with icon, title is looked up by the firebase abt R id.
                        missingId = com.google.firebase.abt.R.id.title
                        val title = ViewBindings.findChildViewById<View>(view, com.google.firebase.abt.R.id.title) as MaterialTextView?
                        if (title != null) {
                            return ItemViewHolder(
                                binding = DrinkLayoutBinding(card, background, description, title, 3),
                                handler = owner as ActionHandler
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // 5 (the schedule banner) joined DrinkItemDelegate.kt
            // 6 (the settings action card) joined DrinkItemDelegate.kt
            else -> {
                val view = LayoutInflation.inflate(
                    parent, "getContext(...)", R.layout.item_special_drink, parent, false
                )
                // Six views are required in order: container, image, linearLayout, name,
                // specialDrinkInfo, and then icon and information inside it.
                var missingId = R.id.container
                val container = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
                if (container != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.linearLayout
                        // linearLayout must exist but is not passed into the binding.
                        if (ViewBindings.findChildViewById<View>(view, R.id.linearLayout) as LinearLayout? != null) {
                            missingId = R.id.name
                            val name = ViewBindings.findChildViewById<View>(view, R.id.name) as MaterialTextView?
                            if (name != null) {
                                missingId = R.id.specialDrinkInfo
                                // specialDrinkInfo is a nested row: its children are looked up
                                // under info, not under view, and get their own binding.
                                val info: View? = ViewBindings.findChildViewById<View>(view, R.id.specialDrinkInfo)
                                if (info != null) {
                                    // A separate missing id tracks the nested lookups, so their
                                    // error is resolved through info's resources rather than
                                    // view's.
                                    var missingInfoId = com.google.firebase.abt.R.id.icon
                                    val icon = ViewBindings.findChildViewById<View>(info, com.google.firebase.abt.R.id.icon) as ImageView?
                                    if (icon != null) {
                                        missingInfoId = R.id.information
                                        val information = ViewBindings.findChildViewById<View>(info, R.id.information) as MaterialTextView?
                                        if (information != null) {
                                            val infoBinding = IconTextRowBinding(
                                                info as LinearLayout, icon, information, 2
                                            )

                                            return ItemViewHolder(
                                                binding = InstructionCardBinding(
                                                    view as MaterialCardView, container, image, name, infoBinding
                                                ),
                                                handler = owner as MultiCallback
                                            )
                                        }
                                    }
                                    // Reached only when info exists but lacks icon or information.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            info.resources.getResourceName(missingInfoId)
                                    )
                                }
                            }
                        }
                    }
                }
                // Covers any of the outer lookups failing, including info itself.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
