package view.pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

object PoolingContainerUtils {
    val poolingContainerListenerHolderTag: Int =
        R.id.pooling_container_listener_holder_tag

    val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

    // Walks the view and all of its descendants, releasing each view's listeners from last to first
    fun disposeListeners(view: View) {
        // Every descendant gets a holder created if it had none, so this call also tags views that
        // never had listeners.
        view.allViews.forEach {
            val listeners = getOrCreateHolder(it).listeners
            // Listeners are released newest first, so one added later can still rely on those
            // added before it.
            for (i in listeners.lastIndex downTo 0) {
                listeners[i].onRelease()
            }
        }
    }

    // Retrieves the view's holder or creates and tags a new one if there isn't one
    fun getOrCreateHolder(view: View): PoolingContainerHolder {
        // The tag is cast unchecked, so any other object stored under this key throws a
        // ClassCastException here.
        var holder = view.getTag(poolingContainerListenerHolderTag)
                as PoolingContainerHolder?
        if (holder == null) {
            holder = PoolingContainerHolder()
            view.setTag(poolingContainerListenerHolderTag, holder)
        }
        return holder
    }
}
