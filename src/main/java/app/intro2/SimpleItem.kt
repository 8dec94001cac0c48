/*
 * An intro list item that pairs page data with an action button's string resource and its click
 * callback.
 */
package app.intro2

import androidx.annotation.StringRes
import model.IntroItems

data class SimpleItem(
    @StringRes val actionButtonTextRes: Int,
    val onActionButtonClick: () -> Unit,
    val data: IntroPageData
) : IntroItems() {
    override fun toString(): String =
        "Simple(actionButtonTextRes=$actionButtonTextRes, onActionButtonClick=$onActionButtonClick, data=$data)"
}
