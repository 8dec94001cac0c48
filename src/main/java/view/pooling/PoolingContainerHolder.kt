package view.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The listeners attached to one view, kept under its pooling-container tag in the order they were
 * added.
 */
class PoolingContainerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
