/*
 * Binds many kinds of recommendation, settings and onboarding list rows through one view holder.
 * Each secondary constructor pairs a binding type with a fixed view-type code and the callback
 * that row needs. bind switches on that code and casts the item, binding and callback back to the
 * matching types. unbind switches on the same code and, for some types, clears text, images and
 * listeners so a recycled row shows nothing stale. An item of the wrong kind for the holder's code
 * makes the first cast in bind throw ClassCastException, and a code with no branch leaves the row
 * untouched.
 */
package app.recommendation.items

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.CapsuleRecommendationBinding
import com.jdecoffee.lorbarista.R
import images.loadImage
import androidx.viewbinding.ViewBinding
import app.accountsettings.AccountSettingsAction
import app.binding.BaristaQuizBinding
import app.binding.CardIconTextBinding
import app.binding.IconTextRowBinding
import app.binding.ItemCapsulesEmptyBinding
import app.binding.ItemViewAllBinding
import app.binding.SettingsActionCardBinding
import app.binding.DrinkScheduleBannerBinding
import app.binding.InstructionCardBinding
import app.drinks.SpecialDrinkItem
import app.images.loadOrNull
import app.selection.ShotCount
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.card.MaterialCardView
import app.callbacks.UiActionWithArgTask
import schedule.banner.ScheduleBannerItem
import app.callbacks.MultiCallback
import settings.SettingsActionItem
import app.items.IdentifiedItem
import app.items.ViewAllItem
import app.list.ViewTypeHolder
import app.list.Keyed
import app.onboarding.ButtonItem
import app.onboarding.HouseholdMembersButton
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0

/**
 * Codes that select which branch of bind and unbind runs; the secondary constructors below set
 * them from the binding type, so their callers never pass a code themselves.
 */
private const val TYPE_CAPSULES_MULTILINE_ACTION_CELL = 0
private const val TYPE_CAPSULES_EMPTY_ITEM = 1
private const val TYPE_CUSTOM_DRINK_ITEM = 2
private const val TYPE_DRINK_ACTION_ITEM = 3
private const val TYPE_IDENTIFIED_ICON_TEXT_ITEM = 4
private const val TYPE_IDENTIFIED_ICON_TEXT_ACTION_ITEM = 5
private const val TYPE_VIEW_ALL_ACTION_ITEM = 6
private const val TYPE_LANGUAGE_ITEM = 7
private const val TYPE_QUIZ_ITEM = 8
private const val TYPE_SCHEDULED_DRINK_BANNER_ITEM = 9
private const val TYPE_SETTINGS_ACTION_ITEM = 10
private const val TYPE_HOUSEHOLD_MEMBERS_BUTTON_ITEM = 11
private const val TYPE_ONBOARDING_INSTRUCTION_ITEM = 12
private const val TYPE_SPECIAL_DRINK_ITEM = 13

/**
 * binding and callback are typed loosely so that one class serves every row kind; viewType records
 * which concrete types they really are, and every branch casts them back on that basis.
 */
internal class CapsuleRecommendationViewHolder(
    private val viewType: Int,
    private val binding: ViewBinding,
    @JvmField val callback: Any,
    itemView: View
) : ViewTypeHolder(itemView) {
    /**
     * Each secondary constructor fixes viewType from the binding's type, which keeps binding,
     * callback and code consistent for the casts in bind; here itemView is the binding's root.
     */
    constructor(
        binding: CapsuleRecommendationBinding,
        onFavouriteClick: Function1<Any?, Any?>
    ) : this(TYPE_CAPSULES_MULTILINE_ACTION_CELL, binding, onFavouriteClick, binding.root)

    constructor(
        binding: ItemCapsulesEmptyBinding,
        onExploreCapsulesClicked: Function0<Any?>
    ) : this(TYPE_CAPSULES_EMPTY_ITEM, binding, onExploreCapsulesClicked, binding.root)

    constructor(
        binding: IconTextRowBinding,
        callback: Function1<Any?, Any?>
    ) : this(TYPE_IDENTIFIED_ICON_TEXT_ACTION_ITEM, binding, callback, binding.root)

    constructor(
        binding: ItemViewAllBinding,
        onViewAllClick: Function0<Any?>
    ) : this(TYPE_VIEW_ALL_ACTION_ITEM, binding, onViewAllClick, binding.root)

    /**
     * BaristaQuizBinding rows take the household-members code, so bind expects a
     * HouseholdMembersButton; itemView is binding.rootView rather than root.
     */
    constructor(
        binding: BaristaQuizBinding,
        contentClick: () -> Any?
    ) : this(TYPE_HOUSEHOLD_MEMBERS_BUTTON_ITEM, binding, contentClick, binding.rootView)

    /**
     * CardIconTextBinding rows take the onboarding-instruction code, so bind expects a ButtonItem
     * and passes its action to this callback.
     */
    constructor(
        binding: CardIconTextBinding,
        callback: (AccountSettingsAction) -> Unit
    ) : this(TYPE_ONBOARDING_INSTRUCTION_ITEM, binding, callback, binding.rootView)

    /**
     * itemView is the binding's container, so the whole-row listener set in bind sits on that card
     * view.
     */
    constructor(
        binding: SettingsActionCardBinding,
        callback: MultiCallback
    ) : this(TYPE_SETTINGS_ACTION_ITEM, binding, callback, binding.container)

    /**
     * InstructionCardBinding rows take the special-drink code, so bind expects a SpecialDrinkItem.
     */
    constructor(
        binding: InstructionCardBinding,
        callback: MultiCallback
    ) : this(TYPE_SPECIAL_DRINK_ITEM, binding, callback, binding.root)

    constructor(
        binding: app.binding.DrinkActionCardBinding,
        eventHandler: (Any) -> Unit
    ) : this(TYPE_DRINK_ACTION_ITEM, binding, eventHandler, binding.root)

    /**
     * As with the settings card, itemView is the container, which bind both fills and makes
     * tappable.
     */
    constructor(
        binding: DrinkScheduleBannerBinding,
        callback: MultiCallback
    ) : this(TYPE_SCHEDULED_DRINK_BANNER_ITEM, binding, callback, binding.container)

    /**
     * Each branch casts first: "item as X" checks the type and smart-casts item for the lines
     * after it, so a wrong item throws before any view is changed.
     */
    override fun bind(item: Keyed) {
        when (viewType) {
            TYPE_CAPSULES_EMPTY_ITEM -> {
                item as CapsulesEmptyItem
                binding as ItemCapsulesEmptyBinding
                @Suppress("unchecked_cast")
                val callback = callback as Function0<Any?>
                // The listener is replaced on every bind, which is why unbind has nothing to clear
                // for this type.
                binding.exploreCapsulesButton.setOnClickListener { callback() }
            }

            TYPE_IDENTIFIED_ICON_TEXT_ACTION_ITEM -> {
                item as IdentifiedItem
                @Suppress("unchecked_cast")
                val callback = callback as Function1<Any?, Any?>
                (binding as IconTextRowBinding).apply {
                    // sortKey is used as a string resource id and columnCount as a drawable
                    // resource id.
                    textView.text = itemView.context.getString(item.sortKey)
                    iconView.setImageResource(item.columnCount)
                }

                // The click passes the whole IdentifiedItem to the callback, not just a field of
                // it.
                itemView.setOnClickListener { callback(item) }
            }

            TYPE_CAPSULES_MULTILINE_ACTION_CELL -> {
                val capsule = item as CapsuleRecommendationItem
                binding as CapsuleRecommendationBinding

                binding.drinkName.text = capsule.capsuleRecommendation.name

                // The background fades top to bottom from the capsule's startColor into
                // semi_transparent_black.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        capsule.capsuleRecommendation.startColor,
                        ContextCompat.getColor(this.itemView.context, R.color.semi_transparent_black)
                    ),
                )
                binding.backgroundContainer.background = gradient

                // The strength indicator takes the intensity's number, not the intensity object.
                binding.strengthIndicator.setStrengthLevel(capsule.capsuleRecommendation.intensity.number)
                // sizes must not be empty, since first() throws NoSuchElementException. The icon
                // comes from the first size only, while the label lists every size's title, e.g.
                // two sizes give "<title1>, <title2>".
                with(capsule.capsuleRecommendation.sizes) {
                    binding.drinkIcon.setImageResource(first().iconRes)
                    binding.drinkSize.text = joinToString(", ") { itemView.context.getString(it.titleRes) }
                }

                // Characteristic names are joined with " ~ ", so three names A, B and C become "A
                // ~ B ~ C".
                binding.features.text = capsule.capsuleRecommendation.capsuleCharacteristics
                    .joinToString(" ~ ") { it.name }

                binding.capsuleImage.loadImage(capsule.capsuleRecommendation.capsuleImageUrl)

                // The ribbon shows for either flag, but only best choice has a label; any other
                // item clears it, so a recycled row does not keep a previous best choice's label.
                binding.bestMatchFlag.isVisible = capsule.isBestMatch || capsule.isBestChoice

                if (capsule.isBestChoice) {
                    binding.bestMatchFlag.setRibbonLabel(
                        itemView.context.getString(
                            R.string.drink_details_special_drink_recommended_blends_best_choice
                        )
                    )
                } else {
                    binding.bestMatchFlag.setRibbonLabel("")
                }

                // The listener is only attached when clickable; isClickable=false stops an old one.
                binding.root.isClickable = capsule.isClickable
                if (capsule.isClickable) {
                    binding.root.setOnClickListener {
                        @Suppress("unchecked_cast")
                        val callback = callback as Function1<Any?, Any?>
                        // The screens' listeners take the capsule (ShopCapsuleClickListener, CapsuleClickHandler).
                        callback(capsule.capsuleRecommendation)
                    }
                }
            }

            // All three views run the same callback, so a tap reaches it whichever of them takes
            // the touch.
            TYPE_VIEW_ALL_ACTION_ITEM -> {
                item as ViewAllItem
                @Suppress("unchecked_cast")
                val onViewAllClick = callback as Function0<Any?>
                (binding as ItemViewAllBinding).apply {
                    root.setOnClickListener { onViewAllClick() }
                    icon.setOnClickListener { onViewAllClick() }
                    text.setOnClickListener { onViewAllClick() }
                }
            }

            // Only the content view gets a listener, not itemView; unbind clears that same view.
            TYPE_HOUSEHOLD_MEMBERS_BUTTON_ITEM -> {
                item as HouseholdMembersButton

                @Suppress("unchecked_cast")
                val onItemClick = callback as () -> Any?

                binding as BaristaQuizBinding

                (binding.content as View).setOnClickListener { onItemClick() }
            }

            // binding.root must be a DrinkActionCardView; the item's drinkAction is handed to it
            // to draw.
            TYPE_DRINK_ACTION_ITEM -> {
                item as app.welrilin.DrinkActionItem
                (binding.root as com.taltevio.jde.samba.ui.components.DrinkActionCardView).setDrinkAction(item.drinkAction)
                // The callback gets the card's action (UiActionWithArgTask 4).
                itemView.setOnClickListener(UiActionWithArgTask(4, this@CapsuleRecommendationViewHolder, item))
            }

            TYPE_SCHEDULED_DRINK_BANNER_ITEM -> {
                item as ScheduleBannerItem

                (binding as DrinkScheduleBannerBinding).apply {
                    // The banner view draws the scheduled drink itself from the item's
                    // scheduledDrink.
                    container.setScheduledDrink(item.scheduledDrink)
                    // The tap hands the callback the schedule's task id (UiActionWithArgTask 14).
                    container.setOnClickListener(UiActionWithArgTask(14, this@CapsuleRecommendationViewHolder, item))
                    // This must follow setOnClickListener, because setting a listener makes a view
                    // clickable; in this order item.isClickable = false still turns taps off.
                    container.isClickable = item.isClickable
                }
            }

            TYPE_SPECIAL_DRINK_ITEM -> {
                item as SpecialDrinkItem
                with(binding as InstructionCardBinding) {
                    titleView.text = item.name

                    // The callback gets the drink's link (UiActionWithArgTask 18).
                    (rootView as MaterialCardView).setOnClickListener(UiActionWithArgTask(18, this@CapsuleRecommendationViewHolder, item))

                    // Fades from the item's colour to the same colour at alpha 30 of 255, e.g. an
                    // opaque 0xFF336699 ends as 0x1E336699, about 12% opaque.
                    val background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            item.bgGradientStartColor,
                            ColorUtils.setAlphaComponent(item.bgGradientStartColor, 30)
                        )
                    )

                    (binding.firstChild as ConstraintLayout).background = background

                    // Only ShotCount.SINGLE shows the regular volume with the single-capsule icon;
                    // every other value takes the large volume and the double-capsule icon.
                    when (item.bestWithCapsuleSize) {
                        ShotCount.SINGLE -> {
                            val iconTextBinding = binding.detail as IconTextRowBinding

                            iconTextBinding.textView.text = itemView.context.getString(
                                R.string.drinks_volume_placeholder,
                                item.regularCapsuleVolume
                            )
                            iconTextBinding.iconView.setImageResource(R.drawable.ic_single_capsule)
                        }

                        else -> {
                            val iconTextBinding = binding.detail as IconTextRowBinding

                            iconTextBinding.textView.text = itemView.context.getString(
                                R.string.drinks_volume_placeholder,
                                item.largeCapsuleVolume
                            )
                            iconTextBinding.iconView.setImageResource(R.drawable.ic_double_capsule)
                        }
                    }

                    (binding.secondChild as ImageView).loadOrNull(item.imageUrl)
                }
            }

            // The card's title, description and icon all come from item.settingsAction, and the
            // click sends that same settingsAction to the MultiCallback.
            TYPE_SETTINGS_ACTION_ITEM -> {
                item as SettingsActionItem
                @Suppress("unchecked_cast")
                val callback = callback as MultiCallback
                (binding as SettingsActionCardBinding).container.apply {
                    title = context.getString(item.settingsAction.titleRes)
                    description = context.getString(item.settingsAction.descriptionRes)
                    // tintColorRes colours both the description text and the icon, so the two
                    // always match.
                    setDescriptionTextColor(item.settingsAction.tintColorRes)
                    setIconResource(
                        item.settingsAction.iconRes,
                        item.settingsAction.tintColorRes
                    )
                }
                // itemView here is binding.container, the same view filled above.
                itemView.setOnClickListener { callback(item.settingsAction) }
            }

            // The icon and text come from the ButtonItem, and the tap sends its action to the
            // callback.
            TYPE_ONBOARDING_INSTRUCTION_ITEM -> {
                item as ButtonItem

                @Suppress("unchecked_cast")
                val onItemClick = callback as (AccountSettingsAction) -> Unit

                binding as CardIconTextBinding

                binding.iconView.setImageResource(item.icon)
                binding.textView.setText(item.text)
                binding.rootView.setOnClickListener {
                    onItemClick(item.action)
                }
            }
        }
    }

    /**
     * Only some types reset views here; the others rely on the next bind setting the same views
     * and listeners again.
     */
    override fun unbind() {
        when (viewType) {
            TYPE_IDENTIFIED_ICON_TEXT_ACTION_ITEM  -> {
                with(binding as IconTextRowBinding) {
                    iconView.setImageDrawable(null)
                    textView.text = null
                }
                itemView.setOnClickListener(null)
            }

            // This clears the visible content so a recycled row does not show the previous
            // capsule; clickability and the ribbon are left alone because bind sets both on every
            // call.
            TYPE_CAPSULES_MULTILINE_ACTION_CELL -> {
                val binding = binding as CapsuleRecommendationBinding
                binding.drinkName.text = null
                binding.backgroundContainer.background = null
                binding.drinkIcon.setImageDrawable(null)
                binding.drinkSize.text = null
                binding.features.text = null
                binding.capsuleImage.setImageDrawable(null)
            }

            // These types need no reset, since their bind branches replace every listener and
            // value they set.
            TYPE_CAPSULES_EMPTY_ITEM -> { }
            TYPE_SETTINGS_ACTION_ITEM -> { }
            TYPE_SCHEDULED_DRINK_BANNER_ITEM -> { }
            TYPE_SPECIAL_DRINK_ITEM -> { }

            TYPE_VIEW_ALL_ACTION_ITEM -> { }
            // This clears the icon, text and listener so a recycled card keeps nothing from the
            // last ButtonItem.
            TYPE_ONBOARDING_INSTRUCTION_ITEM -> {
                with(binding as CardIconTextBinding) {
                    iconView.setImageDrawable(null)
                    textView.text = null
                    rootView.setOnClickListener(null)
                }
            }

            // This removes the listener that bind put on the content view.
            TYPE_HOUSEHOLD_MEMBERS_BUTTON_ITEM -> {
                binding as BaristaQuizBinding

                (binding.content as View).setOnClickListener(null)
            }
        }
    }
}
