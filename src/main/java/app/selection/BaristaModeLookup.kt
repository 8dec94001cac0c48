package app.selection

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

object BaristaModeLookup {
    /**
     * Matches only the full prefixed form, such as "JDE_BARISTA_MODE_" plus an entry name,
     * case-sensitively; any other string, or none, maps to UNKNOWN.
     */
    fun parse(baristaMode: String?): BaristaMode =
        BaristaMode.entries.firstOrNull { entry ->
            baristaMode == "JDE_BARISTA_MODE_${entry.name}"
        } ?: BaristaMode.UNKNOWN
}
