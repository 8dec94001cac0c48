/*
 * Immutable snapshot of the form, replaced through copy whenever it changes.
 */
package app.beltevo

import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

data class Content(
    val name: String,
    val temperature: DrinkTemperature,
    val volume: Int,
    val isSaveEnabled: Boolean,
    val isEditing: Boolean,
)
