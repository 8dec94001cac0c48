package layout

/**
 * A screen's view hierarchy as its host builds it: attach puts it on screen (an activity sets it
 * as its content view).
 */
fun interface LayoutHolder {
    fun attach()
}
