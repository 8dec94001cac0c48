/*
 * Shows one scheduled drink as a clickable, borderless card. The init block inflates the banner
 * layout and binds its children, then styles the card. setScheduledDrink passes the drink to
 * setDrink, which picks the title text and background by drink subtype, and then writes a relative
 * day label and a time. All text goes through bannerViews, so the binding must exist before any
 * setter runs, and the init block builds it before anything else.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.jdecoffee.lorbarista.R
import app.binding.InstructionCardBinding
import app.ui.util.formatHourMinute
import extensions.layoutInflater
import androidx.core.content.ContextCompat
import app.schedule3.ScheduledDrink
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DrinkScheduleBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * Built once in init, so construction fails outright instead of leaving a partly bound view.
     */
    @JvmField
    val bannerViews: InstructionCardBinding

    init {
        context.layoutInflater.inflate(R.layout.view_drink_schedule_banner, this)
        // The first required child that is missing is named in the exception.
        bannerViews = run {
            var missingId = R.id.container
            val container = ViewBindings.findChildViewById<View>(this, R.id.container) as ConstraintLayout?
            if (container != null) {
                missingId = R.id.dayLabel
                val dayLabel = ViewBindings.findChildViewById<View>(this, R.id.dayLabel) as MaterialTextView?
                if (dayLabel != null) {
                    missingId = R.id.drinkName
                    val drinkName = ViewBindings.findChildViewById<View>(this, R.id.drinkName) as MaterialTextView?
                    if (drinkName != null) {
                        missingId = R.id.scheduleIcon
                        // The schedule icon must be present in the layout, but it is not kept in
                        // the binding.
                        if ((ViewBindings.findChildViewById<View>(this, R.id.scheduleIcon) as AppCompatImageView?) != null) {
                            missingId = R.id.timeLabel
                            val timeLabel = ViewBindings.findChildViewById<View>(this, R.id.timeLabel) as MaterialTextView?
                            if (timeLabel != null) {
                                // Only container, dayLabel, drinkName and timeLabel are passed on;
                                // the setters below reach them through the binding's own fields.
                                return@run InstructionCardBinding(this, container, dayLabel, drinkName, timeLabel)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // Clickable and focusable so the card shows its ripple and can take focus. The zero stroke
        // and transparent card color leave the content background, which setDrink sets per drink,
        // as the visible surface.
        isClickable = true
        isFocusable = true
        strokeWidth = 0
        // The dimension is resolved to whole pixels and converted, because the card radius is a
        // float.
        radius = resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        setRippleColorResource(R.color.transparent_black_70)
    }

    /**
     * Sets the title text and the content background in one step, so both always follow the same
     * subtype. Standard drinks get a flat gray color, and custom and barista drinks get a
     * drawable. For a barista drink the text is the barista label, a space, then the drink name.
     */
    private fun setDrink(drink: AbstractDrink) = with(bannerViews) {
        when (drink) {
            is StandardDrink -> {
                (detail as MaterialTextView).text = drink.name
                (contentHolder as ConstraintLayout).setBackgroundColor(context.getColor(R.color.gray_90))
            }

            is CustomDrink -> {
                (detail as MaterialTextView).text =
                    if (drink.shortId == "unknown") {
                        // A custom drink whose shortId is the literal "unknown" shows a generic
                        // custom-drink title instead of its own name.
                        context.getString(R.string.drink_details_title_custom_drink)
                    } else {
                        drink.name
                    }
                (contentHolder as ConstraintLayout).setBackgroundResource(R.drawable.bg_custom_drink_card)
            }

            is BaristaDrink -> {
                (detail as MaterialTextView).text = String.format(
                    "%s %s", context.getString(R.string.drinks_barista), drink.name
                )
                (contentHolder as ConstraintLayout).setBackgroundResource(drink.baristaMode.buttonBackgroundRes)
            }
        }
    }

    /**
     * Throws IllegalStateException when the entry has no drink. Otherwise the title becomes today,
     * tomorrow or a full date, and the secondary text is always the hour and minute.
     */
    fun setScheduledDrink(scheduledDrink: ScheduledDrink) = with(bannerViews) {
        val drink = scheduledDrink.drink ?: throw IllegalStateException("Expected non-null value")
        setDrink(drink)
        // The comparison is by calendar day in the device's default time zone, not by elapsed
        // hours, so an entry ten minutes after the next midnight already counts as tomorrow.
        val today = LocalDate.now()
        val dateTime = scheduledDrink.dateTime
        val date = dateTime.toLocalDate()
        if (today == date) {
            titleView.setText(R.string.drink_schedule_today)
            (secondaryView as MaterialTextView).text = dateTime.formatHourMinute()
        } else if (today.plusDays(1) == date) {
            titleView.setText(R.string.drink_schedule_tomorrow)
            (secondaryView as MaterialTextView).text = dateTime.formatHourMinute()
        } else {
            // Every other day, past or two or more days ahead, is shown as day/month/year. For
            // example, day 5 of month 3 prints as 05/03/ followed by the four-digit year.
            titleView.text = dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            (secondaryView as MaterialTextView).text = dateTime.formatHourMinute()
        }
    }
}
