/*
 * Shows an image, a title and a description, filled from XML attributes at inflation. They can be
 * changed later through the title and description properties and setImageResource. The init block
 * binds the four required children first, because the attribute step calls those setters and they
 * write into the binding.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import app.binding.InstructionCardBinding
import app.di.factory.ResourceStyleables

class FeatureDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @JvmField
    val descriptionViews: InstructionCardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_feature_description, this)
        // The first required child that is missing is named in the exception.
        descriptionViews = run {
            var missingId = R.id.description
            val description = ViewBindings.findChildViewById<View>(this, R.id.description) as MaterialTextView?
            if (description != null) {
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(this, R.id.divider)
                // The divider only has to exist as some View; its type is not checked.
                if (divider != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<View>(this, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = com.google.firebase.abt.R.id.title
                        val title = ViewBindings.findChildViewById<View>(this, com.google.firebase.abt.R.id.title) as MaterialTextView?
                        if (title != null) {
                            return@run InstructionCardBinding(this, description, divider, image, title)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // Index 1 is a drawable resource id, passed as 0 when absent. Index 2 is the title and
        // index 0 the description, both empty when absent. Inside this block, title and
        // description refer to the properties, since the locals with those names belong to the run
        // lambda above.
        with(context.obtainStyledAttributes(attrs, ResourceStyleables.FeatureDescriptionView, 0, 0)) {
            setImageResource(getResourceId(1, 0))
            title = getString(2) ?: ""
            description = getString(0) ?: ""
            recycle()
        }
    }

    /**
     * Backed by the text of the binding's titleView; no separate copy is kept.
     */
    var description: String
        get() = descriptionViews.titleView.text.toString()
        set(value) {
            descriptionViews.titleView.text = value
        }

    /**
     * Backed by the text of the binding's detail view, which is cast to MaterialTextView on each
     * access.
     */
    var title: String
        get() = (descriptionViews.detail as MaterialTextView).text.toString()
        set(value) {
            (descriptionViews.detail as MaterialTextView).text = value
        }

    /**
     * Writes into the binding's secondaryView and takes a drawable resource id, not a Drawable.
     */
    fun setImageResource(@DrawableRes imageRes: Int) {
        (descriptionViews.secondaryView as ImageView).setImageResource(imageRes)
    }
}
