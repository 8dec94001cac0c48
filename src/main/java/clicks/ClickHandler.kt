package clicks

import android.view.View

/**
 * A view's click listener that runs [handleClick]; the click actions (`app.callbacks.UiActionTask`,
 * `UiActionWithArgTask`) extend it.
 */
abstract class ClickHandler : View.OnClickListener {
    abstract fun handleClick()

    override fun onClick(view: View) = handleClick()
}
