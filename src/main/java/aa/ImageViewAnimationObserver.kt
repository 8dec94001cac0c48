package aa

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Propagates the lifecycle methods of its owner down to the source ImageView's underlying Drawable if it is [Animatable].
 */
class ImageViewAnimationObserver(val imageView: ImageView) : DefaultLifecycleObserver {

    /**
     * Written only by the lifecycle callbacks; updateAnimation reads it so a drawable swapped in
     * later follows the owner's current state.
     */
    var started: Boolean = false

    /**
     * Call [Animatable.start] or [Animatable.stop] based on the contents of [started].
     * This has no effect if the current [Drawable] of [imageView] is not [Animatable].
     */
    fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable
            ?: return

        if (started) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        // Starts the new drawable right away if the owner is already started; otherwise it stays
        // stopped until onStart.
        updateAnimation()
    }

    /**
     * Two observers on the same ImageView compare equal, so adding a second one for that view can
     * be treated as a duplicate.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is ImageViewAnimationObserver && imageView == other.imageView
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }
}
