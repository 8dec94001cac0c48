/*
 * Holds the hostVersion and ncpVersion firmware strings together; instances compare by value.
 */
package app.device3

data class MachineFirmwareVersions(
    val hostVersion: String,
    val ncpVersion: String,
)
