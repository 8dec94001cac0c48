/*
 * Displays a quote and its author, both read once from XML attributes at construction. The quote
 * sits between opening and closing quotation marks that are styled through appendStyled. No public
 * setter exists, so the text cannot change after construction.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.text.buildSpannedString

import com.jdecoffee.lorbarista.R

import app.binding.ViewQuoteBinding

import extensions.layoutInflater

import spans.appendStyled

class QuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewQuoteBinding.inflate(context.layoutInflater, this)

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuoteView,
            0,
            0
        )

        // Without a quote attribute the view still shows the two quotation marks with nothing
        // between them.
        setQuote(typedArray.getString(1).orEmpty())
        binding.author.text = typedArray.getString(0).orEmpty()

        typedArray.recycle()
    }

    private fun setQuote(value: String) {
        // Only the marks go through appendStyled. The quote itself is appended plain and keeps the
        // text view's own styling.
        binding.quote.text = buildSpannedString {
            appendStyled("“", context)
            append(value)
            appendStyled("”", context)
        }
    }
}
