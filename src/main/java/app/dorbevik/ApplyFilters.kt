/*
 * Event that carries the FilterResult the screen hands back when it closes.
 */
package app.dorbevik

import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult

data class ApplyFilters(
    val filters: FilterResult,
)
