package spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.jdecoffee.lorbarista.R

/**
 * Appends [text] in the quote-mark text appearance, leaving the text around it in the view's own
 * style.
 */
fun SpannableStringBuilder.appendStyled(text: CharSequence, context: Context): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(TextAppearanceSpan(context, R.style.QuoteMark), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
