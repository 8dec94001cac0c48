/*
 * Builds a list of recipe ingredients in code inside a vertical LinearLayout. setGroups clears the
 * container, then adds a bold subtitle for each IngredientsSection, followed by its ingredients as
 * text views with dividers between them. Every child gets its own layout params from
 * defaultParams, and addSubtitle changes the margins on that fresh copy.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import androidx.core.content.ContextCompat
import extensions.ContextUtils
import app.recipe.IngredientsSection

class SpecialRecipeGroupsContainer : LinearLayout {

    constructor(context: Context) : this(context, attrs = null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Children stack top to bottom in the order the methods add them.
        orientation = VERTICAL
    }

    /**
     * The getter builds a new object on each access, so addSubtitle can change its margins without
     * affecting the dividers or ingredients. The default is full width, wrapped height, and
     * spacing_1x above and below.
     */
    private val defaultParams: LayoutParams
        get() =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_1x)

                topMargin = spacing
                bottomMargin = spacing
            }

    /**
     * Appends to the end of the container. Its margins are spacing_4x above and spacing_2x below,
     * replacing the default spacing_1x on both sides.
     */
    fun addSubtitle(text: String) {
        addView(
            MaterialTextView(context).apply {
                setText(text)
                setTextAppearance(R.style.Subtitle2_Bold)
                setTextColor(ContextUtils.resolveColorAttr(context, R.attr.sambaColorPrimary))
            },
            defaultParams.apply {
                val vertical2X = context.resources.getDimensionPixelSize(R.dimen.spacing_2x)
                val vertical4X = context.resources.getDimensionPixelSize(R.dimen.spacing_4x)

                bottomMargin = vertical2X
                topMargin = vertical4X
            },
        )
    }

    fun setGroups(groups: List<IngredientsSection>) {
        // Clearing first makes a second call replace the list rather than append to it.
        removeAllViews()

        groups.forEach { group ->
            addSubtitle(group.title)

            // For three ingredients this adds text, divider, text, divider, text, so dividers
            // number one fewer than ingredients. A group with no ingredients shows only its
            // subtitle.
            group.ingredients.forEachIndexed { index, ingredient ->
                // Add divider between ingredients
                if (index != 0) {
                    addView(
                        MaterialDivider(context).apply {
                            dividerColor = ContextCompat.getColor(context, R.color.gray_80)
                        },
                        defaultParams,
                    )
                }
                // Add the ingredient itself
                addView(
                    MaterialTextView(context).apply {
                        setText(ingredient)
                        setTextAppearance(R.style.Body1)
                        setTextColor(ContextUtils.resolveColorAttr(context, R.attr.sambaColorText))
                    },
                    defaultParams,
                )
            }
        }
    }
}
