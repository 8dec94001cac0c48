/*
 * Carries a device name as a translation key; equality and hash depend only on deviceName, and
 * equals is false for any object of another type.
 */
package ui.translations

internal class DescriptionTranslation(val deviceName: String) : TranslationBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionTranslation) return false

        if (deviceName != other.deviceName) return false

        return true
    }

    override fun hashCode(): Int {
        return deviceName.hashCode()
    }

    override fun toString(): String {
        return "Description(deviceName=$deviceName)"
    }
}
