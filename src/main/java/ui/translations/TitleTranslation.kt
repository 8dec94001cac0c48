/*
 * Carries a network SSID as a translation key; equality and hash use only ssid, and equals rejects
 * every other type.
 */
package ui.translations

internal class TitleTranslation(val ssid: String) : TranslationBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleTranslation) return false

        if (ssid != other.ssid) return false

        return true
    }

    override fun hashCode(): Int {
        return ssid.hashCode()
    }

    override fun toString(): String {
        return "Title(ssid=$ssid)"
    }
}
