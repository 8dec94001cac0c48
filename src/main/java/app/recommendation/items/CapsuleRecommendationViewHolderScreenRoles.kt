package app.recommendation.items

// CapsuleRecommendationViewHolder's roles whose bindings or handlers can't compile yet (app.callbacks.MultiCallback,
// app.device2.ActionHandler, CyleLioEventHandler, and the capsule recommendation cell, whose binding has other fields), set aside unchanged outside the build (the settings action card joined the holder): they rejoin the
// holder's constructors and its bind and clear when those classes join.

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.adapter.CustomDrinkItem
import app.binding.BaristaQuizBinding
import app.binding.CapsuleRecommendationBinding
import app.binding.CardIconTextBinding
import app.binding.CustomDrinkCardBinding
import app.binding.DrinkActionCardBinding
import app.binding.DrinkLayoutBinding
import app.binding.DrinkScheduleBannerBinding
import app.binding.IconTextRowBinding
import app.binding.InstructionCardBinding
import app.binding.ItemCapsulesEmptyBinding
import app.binding.ItemViewAllBinding
import app.binding.SettingsActionCardBinding
import app.callbacks.MultiCallback
import app.welrilin.DrinkActionItem
import app.cylelio.CyleLioEventHandler
import app.items.IdentifiedItem
import app.items.ViewAllItem
import app.language.LanguageItem
import app.list.ViewTypeHolder
import app.onboarding.HouseholdMembersButton
import app.quiz.QuizQuestionItem
import app.selection.ShotCount
import app.ui.content.CaseMappingFunction
import app.ui.content.InstructionClickHandler
import app.drinks.SpecialDrinkItem
import settings.SettingsActionItem
import app.onboarding.OnboardingInstructionItem
import app.list.Keyed
import schedule.banner.ScheduleBannerItem
import app.device2.ActionHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0
import app.images.loadOrNull
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R

// constructors
    constructor(
        binding: CustomDrinkCardBinding,
        listener: MultiCallback
    ) : this(TYPE_CUSTOM_DRINK_ITEM, binding, listener, binding.container)

    constructor(
        binding: DrinkActionCardBinding,
        eventHandler: CyleLioEventHandler
    ) : this(TYPE_DRINK_ACTION_ITEM, binding, eventHandler, binding.container)

    /**
     * This constructor takes the same binding type as the ActionBlock one below. The callback type
     * alone decides which branch binds the row.
     */
    constructor(binding: IconTextRowBinding, callback: ActionHandler) : this(
        TYPE_IDENTIFIED_ICON_TEXT_ITEM,
        binding,
        callback,
        binding.root
    )

    /**
     * This also shares its binding type with the InstructionClickHandler constructor. The chosen
     * callback type decides between the language and onboarding branches.
     */
    constructor(
        binding: CardIconTextBinding,
        callback: MultiCallback
    ) : this(TYPE_LANGUAGE_ITEM, binding, callback, binding.cardView)

    constructor(
        binding: DrinkLayoutBinding,
        listener: ActionHandler
    ) : this(TYPE_QUIZ_ITEM, binding, listener, binding.root)

    // (DrinkScheduleBannerBinding, MultiCallback): the schedule banner, joined the holder


    constructor(
        binding: InstructionCardBinding,
        callback: MultiCallback
    ) : this(TYPE_SPECIAL_DRINK_ITEM, binding, callback, binding.rootView)



// bind branches
            TYPE_CUSTOM_DRINK_ITEM -> {
                item as CustomDrinkItem
                @Suppress("unchecked_cast")
                val eventHandler = callback as MultiCallback

                itemView.setOnClickListener { eventHandler.onCustomDrinkClick(item) }

                (binding as CustomDrinkCardBinding).container.drink = item.drink
            }

            TYPE_DRINK_ACTION_ITEM -> {
                item as DrinkActionItem
                @Suppress("unchecked_cast")
                val listener = callback as CyleLioEventHandler

                (binding as DrinkActionCardBinding).container.drinkAction = item.drinkAction

                itemView.setOnClickListener {
                    listener.onActionClick(item)
                }
            }

            TYPE_IDENTIFIED_ICON_TEXT_ITEM -> {
                item as IdentifiedItem
                @Suppress("unchecked_cast")
                val actionHandler = callback as ActionHandler
                (binding as IconTextRowBinding).apply {
                    // This passes item.label straight to setText, while the action variant below
                    // resolves it through getString first.
                    textView.setText(item.label)
                    // The icon resource is read from item.columnCount.
                    iconView.setImageResource(item.columnCount)
                }

                itemView.setOnClickListener { actionHandler(item) }
            }

            TYPE_LANGUAGE_ITEM -> {
                item as LanguageItem
                @Suppress("unchecked_cast")
                val callback = callback as MultiCallback
                itemView.setOnClickListener { callback(item) }

                (binding as CardIconTextBinding).apply {
                    iconView.setImageResource(item.language.flagRes)
                    textView.text = itemView.context.getString(item.language.languageNameRes)
                    val selectedColor = ContextCompat.getColor(
                        itemView.context,
                        R.color.brand_gold_default
                    )
                    // The gold stroke colour is always set. Selection is shown only by the stroke
                    // width, and width 0 hides the stroke.
                    cardView.strokeColor = selectedColor

                    cardView.strokeWidth = if (item.isSelected) {
                        itemView.context.resources.getDimensionPixelSize(
                            R.dimen.selected_filter_item_stroke_width
                        )
                    } else {
                        0
                    }
                }
            }

            TYPE_QUIZ_ITEM -> {
                item as QuizQuestionItem
                @Suppress("unchecked_cast")
                val listener = callback as ActionHandler

                itemView.setOnClickListener {
                    listener(item)
                }

                (binding as DrinkLayoutBinding).apply {
                    (firstChild as ImageView).loadOrNull(
                        item.questionItem.imageUrl,
                        R.drawable.bg_placeholder_question_item_cell
                    )
                    (thirdChild as MaterialTextView).text = item.questionItem.title
                    val selectedColor = ContextCompat.getColor(
                        itemView.context,
                        R.color.brand_gold_default
                    )
                    (root as MaterialCardView).strokeColor = selectedColor

                    val subtitle = item.questionItem.subtitle
                    // Only an exact empty string hides the subtitle. Any other value, whitespace
                    // included, shows it.
                    if (subtitle != "") {
                        (secondChild as MaterialTextView).apply {
                            isVisible = true
                            text = subtitle
                        }
                    } else {
                        (secondChild as MaterialTextView).isVisible = false
                    }

                    (root as MaterialCardView).strokeWidth = if (item.isSelected) {
                        itemView.context.resources.getDimensionPixelSize(
                            R.dimen.selected_filter_item_stroke_width
                        )
                    } else {
                        0
                    }
                }
            }

            // TYPE_SCHEDULED_DRINK_BANNER_ITEM joined the holder

            TYPE_SPECIAL_DRINK_ITEM -> {
                item as SpecialDrinkItem
                @Suppress("unchecked_cast")
                val callback = callback as MultiCallback
                with(binding as InstructionCardBinding) {
                    titleView.text = item.name

                    (rootView as MaterialCardView).setOnClickListener {
                        callback(item)
                    }

                    // The gradient runs from the item's colour to the same colour with alpha 30 of
                    // 255, which is about 12% opaque.
                    val background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            item.bgGradientStartColor,
                            ColorUtils.setAlphaComponent(item.bgGradientStartColor, 30)
                        )
                    )

                    (binding.firstChild as ConstraintLayout).background = background

                    // Only SINGLE shows the regular volume with one capsule icon. Every other
                    // ShotCount falls through to the large volume with the double icon.
                    when (item.bestWithCapsuleSize) {
                        ShotCount.SINGLE -> {
                            val iconTextBinding = binding.contentHolder as IconTextRowBinding

                            iconTextBinding.textView.text = itemView.context.getString(
                                R.string.drinks_volume_placeholder,
                                item.regularCapsuleVolume
                            )
                            iconTextBinding.iconView.setImageResource(R.drawable.ic_single_capsule)
                        }

                        else -> {
                            val iconTextBinding = binding.contentHolder as IconTextRowBinding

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


// clear branches
            TYPE_QUIZ_ITEM -> {
                itemView.setOnClickListener(null)
            }

            TYPE_CUSTOM_DRINK_ITEM -> { }
            TYPE_DRINK_ACTION_ITEM -> { }
            TYPE_IDENTIFIED_ICON_TEXT_ITEM -> {
                with(binding as IconTextRowBinding) {
                    iconView.setImageDrawable(null)
                    textView.text = null
                }
                itemView.setOnClickListener(null)
            }

