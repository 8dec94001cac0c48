/*
 * A Message2 subtype, imported as RalviTecCell, that carries a device id which may be null.
 */
package app.device.ui

import app.device.ui.Message2 as RalviTecCell

internal data class Finish(
    val deviceId: String?,
) : RalviTecCell()
