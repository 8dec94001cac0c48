/*
 * Pairs a brew identifier string with its SambaBrewCommand recipe; instances compare by value.
 */
package app.device3

import com.taltevio.jde.samba.proto.SambaBrewCommand

data class BrewCommand(
    val brewId: String,
    val recipe: SambaBrewCommand,
)
