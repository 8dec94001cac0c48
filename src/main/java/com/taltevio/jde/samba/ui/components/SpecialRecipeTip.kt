/*
 * Shows a recipe Tip inside a ConstraintLayout: an optional question line and a description. The
 * constructor inflates the layout, checks that the description, question and tip views exist, and
 * keeps the description and question in binding. setContent is the entry point that fills the view
 * from a Tip through the description and question properties.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BadgeImageViewBinding
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import extensions.ContextUtils
import app.recipe.Tip
import androidx.viewbinding.ViewBindings

class SpecialRecipeTip : ConstraintLayout {

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Inflating with this as the root makes the layout's children direct children of this
        // view, so the lookups below can search it.
        ContextUtils.inflaterFor(context).inflate(R.layout.view_special_recipe_tip, this)

        // Every child of the layout is required; a missing one is reported by its resource name
        val descriptionView = ViewBindings.findChildViewById<View>(this, R.id.description) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val questionView = ViewBindings.findChildViewById<View>(this, R.id.question) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.question))
        ViewBindings.findChildViewById<View>(this, R.id.tip) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tip))
        // The description becomes firstChild and the question secondChild. The properties below
        // read those slots, so this order must match them.
        binding = BadgeImageViewBinding(this, descriptionView, questionView, 10)
    }

    @JvmField
    val binding: BadgeImageViewBinding

    var description: String
        set(value) = (binding.firstChild as MaterialTextView).setText(value)
        get() = (binding.firstChild as MaterialTextView).text.toString()

    var question: String
        set(value) = (binding.secondChild as MaterialTextView).setText(value)
        get() = (binding.secondChild as MaterialTextView).text.toString()

    /**
     * A null question sets the question view to GONE, which frees its space in the layout. A
     * non-null question is written through the question property instead.
     */
    fun setContent(tip: Tip) {
        tip.question?.also { question = it } ?: with(binding.secondChild as MaterialTextView) { visibility = View.GONE }
        // The description is written on every call, whether or not the tip has a question.
        description = tip.description
    }
}
