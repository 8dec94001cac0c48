/*
 * Claims intensity-level filter items for the list and builds their view holders, handing each
 * holder the same tap callback.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filter.ui.IntensityLevelFilterUiItem
import app.list.Keyed
import app.list.ViewTypeDelegate
import com.jdecoffee.lorbarista.R
import intensityfilter.IntensityLevelFilterViewHolder

/** The capsule filter's intensity cells; [callback] gets the tapped cell's filter. */
class IntensityLevelDelegate(private val callback: (Any?) -> Any?) : ViewTypeDelegate {

    override fun isForItem(item: Keyed) = item is IntensityLevelFilterUiItem

    /**
     * The cell is inflated unattached to the parent, because the list attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup) = IntensityLevelFilterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_intensity_level_filter_cell, parent, false),
        callback,
    )
}
