package extensions

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The inflater of this context, so views inflate with its theme.
 */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * The colour that the current theme gives the attribute; a colour-state-list attribute gives its
 * default colour. Throws when the theme does not set the attribute.
 */
@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) {
        "Theme attribute not set: " + resources.getResourceName(attr)
    }
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/**
 * The int stored under the key, or null when the bundle has none (a stored 0 stays 0).
 */
fun Bundle.getIntOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null

/**
 * The same look-ups for callers that pass the context.
 */
object ContextUtils {
    @JvmStatic
    fun inflaterFor(context: Context): LayoutInflater = context.layoutInflater

    @JvmStatic
    @ColorInt
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColorAttr(attr)
}
