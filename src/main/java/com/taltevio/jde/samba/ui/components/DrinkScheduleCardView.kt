/*
 * Shows a date and a time on a flat card with an options button whose visibility and click action
 * callers control. The init block inflates and binds the layout, and only then applies the date
 * and time given as XML attributes. It must go in that order because the date and time properties
 * have no backing field and write straight into bound text views. Callers can change the texts
 * later through the same properties.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import app.binding.DrinkLayoutBinding
import app.di.factory.ResourceStyleables

class DrinkScheduleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    @JvmField
    val cardViews: DrinkLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_drink_schedule_card, this)
        // The first required child that is missing is named in the exception.
        cardViews = run {
            var missingId = R.id.dateIcon
            // The icons, the labels and the title are only checked for presence; the binding keeps
            // the date value, the options button and the time value.
            if ((ViewBindings.findChildViewById<View>(this, R.id.dateIcon) as ImageView?) != null) {
                missingId = R.id.dateLabel
                if ((ViewBindings.findChildViewById<View>(this, R.id.dateLabel) as MaterialTextView?) != null) {
                    missingId = R.id.dateValue
                    val dateValue = ViewBindings.findChildViewById<View>(this, R.id.dateValue) as MaterialTextView?
                    if (dateValue != null) {
                        missingId = R.id.optionsButton
                        val optionsButton = ViewBindings.findChildViewById<View>(this, R.id.optionsButton) as ImageView?
                        if (optionsButton != null) {
                            missingId = R.id.timeIcon
                            if ((ViewBindings.findChildViewById<View>(this, R.id.timeIcon) as ImageView?) != null) {
                                missingId = R.id.timeLabel
                                if ((ViewBindings.findChildViewById<View>(this, R.id.timeLabel) as MaterialTextView?) != null) {
                                    missingId = R.id.timeValue
                                    val timeValue = ViewBindings.findChildViewById<View>(this, R.id.timeValue) as MaterialTextView?
                                    if (timeValue != null) {
                                        missingId = com.google.firebase.abt.R.id.title
                                        if ((ViewBindings.findChildViewById<View>(this, com.google.firebase.abt.R.id.title)
                                                    as MaterialTextView?) != null
                                        ) {
                                            return@run DrinkLayoutBinding(this, dateValue, optionsButton, timeValue, 13)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        strokeWidth = 0
        radius = resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
        // Index 1 is read as the time and index 0 as the date, and a missing attribute gives an
        // empty string instead of null. The typed array is recycled at the end, so it must not be
        // used after this block.
        with(context.obtainStyledAttributes(attrs, ResourceStyleables.DrinkScheduleCardView, 0, 0)) {
            time = getString(1) ?: ""
            date = getString(0) ?: ""
            recycle()
        }
    }

    /**
     * Has no backing field: the value lives only in the binding's first child text view, so
     * reading returns whatever that view shows, including text set on it elsewhere.
     */
    var date: String
        get() = (cardViews.firstChild as MaterialTextView).text.toString()
        set(value) {
            (cardViews.firstChild as MaterialTextView).text = value
        }

    /**
     * Works the same way as date, but on the binding's third child.
     */
    var time: String
        get() = (cardViews.thirdChild as MaterialTextView).text.toString()
        set(value) {
            (cardViews.thirdChild as MaterialTextView).text = value
        }

    /**
     * Uses the core-ktx isVisible setter, so false makes the button GONE and frees its layout
     * space instead of leaving it INVISIBLE.
     */
    fun setVisibilityOfOptionsButton(isVisible: Boolean) {
        (cardViews.secondChild as ImageView).isVisible = isVisible
    }

    /**
     * Replaces any earlier listener on the button, and the action is called with no argument.
     */
    fun setOnOptionsClickedListener(action: () -> Unit) {
        (cardViews.secondChild as ImageView).setOnClickListener { action.invoke() }
    }
}
