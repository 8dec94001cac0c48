/*
 * A reusable function object that sets one fixed drawable resource on any ImageView it is given.
 */
package app.drinks.mapping

import android.widget.ImageView

class ImageResourceSetter(private val resId: Int) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        imageView.setImageResource(resId)
    }
}
