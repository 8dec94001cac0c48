/*
 * Turns drink models and setup-flow analytics events into the analytics records the app sends, and
 * holds the helpers that format their labels. createDrinkRecord picks its fields by the kind of
 * drink and fills in text through the label helpers lower in the file. toAnalyticsRecord maps each
 * setup event type to the record type that matches it. The other functions are stateless string
 * formatters that can be called in any order.
 */
package app.drinks.mapping

import app.auth3.ButtonStyle

import app.drink.DrinkType2

import analytics.event.BaseDrinkEvent
import analytics.event.ApplianceFoundEvent
import analytics.event.ApplianceNotFoundEvent
import analytics.event.ApplianceSelectedEvent
import analytics.event.ConnectingToDeviceErrorEvent
import analytics.event.GaldeMexAddYourApplianceEvent
import analytics.event.Metadata2
import analytics.event.PairingMachineConnectedEvent
import analytics.event.PairingTryAgainEvent
import analytics.event.ProofOfPossessionErrorEvent
import analytics.event.ProvisioningCloudStepEvent
import analytics.event.SearchAgainEvent
import analytics.event.SearchErrorEvent
import analytics.event.SearchNearbyApplianceEvent
import analytics.event.SetupModeBluetoothAccessEvent
import analytics.event.SetupModeLocationAccessEvent
import analytics.event.TryAgainEvent
import analytics.event.WifiChangeNetworkEvent
import analytics.event.WifiConnectEvent
import analytics.event.WifiConnectionFailedEvent

import app.analytics.events.ApplianceFound
import app.analytics.events.ApplianceNotFound
import app.analytics.events.ApplianceSelected
import app.analytics.events.ConnectingToDeviceError
import app.analytics.events.GaldeMexAddYourAppliance
import app.analytics.events.PairingMachineConnected
import app.analytics.events.PairingTryAgain
import app.analytics.events.ProofOfPossessionError
import app.analytics.events.ProvisioningCloudStep
import app.analytics.events.SearchAgain
import app.analytics.events.SearchError
import app.analytics.events.SearchNearbyApplianceEvent as SearchNearbyAppliance
import app.analytics.events.SetupModeBluetoothAccessEvent as SetupModeBluetoothAccess
import app.analytics.events.SetupModeLocationAccessEvent as SetupModeLocationAccess
import app.analytics.events.TryAgainEvent as TryAgain
import app.analytics.events.WifiChangeNetworkEvent as WifiChangeNetwork
import app.analytics.events.WifiConnectEvent as WifiConnect
import app.analytics.events.WifiConnectionFailedEvent as WifiConnectionFailed

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

import java.util.Locale
import java.util.regex.Pattern

/**
 * Any argument passed in wins over the drink's own data. brewId and scheduledDrinkBrewTime become
 * empty strings when null, so the record never holds null for them.
 */
fun AbstractDrink.createDrinkRecord(
    eventName: String,
    drinkNameCustom: String? = null,
    temperature: DrinkTemperature? = null,
    volume: Int? = null,
    custom: Boolean = false,
    brewId: String? = null,
    scheduledDrinkBrewTime: String? = null,
): BaseDrinkEvent {

    // A CustomDrink is always labelled "custom", whatever the custom flag says, and it falls back
    // to its own name, temperature and total volume when no override is passed.
    return if (this is CustomDrink) {
        // For example, a custom drink named "Morning Brew" with totalZ1Volume 200 and no overrides
        // gets drinkNameCustom "morning brew" and customDrinkWaterVolume "200 ml".
        BaseDrinkEvent(
            eventName = eventName,
            drinkNameDefault = size.sizeLabel(),
            drinkType = DrinkType2.CUSTOM.drinkTypeLabel(),
            drinkNameCustom = drinkNameCustom ?: name.lowercase(),
            customDrinkTemperature = temperature?.temperatureLabel() ?: drinkTemperature.temperatureLabel(),
            customDrinkWaterVolume = volume?.let { it.volumeLabel() } ?: totalZ1Volume.volumeLabel(),
            brewId = brewId ?: "",
            scheduledDrinkBrewTime = scheduledDrinkBrewTime ?: "",
        )
    } else {
        // Other drinks have no fallback, so the name, temperature and volume fields are empty
        // strings unless the caller passes them.
        BaseDrinkEvent(
            eventName = eventName,
            drinkNameDefault = size.sizeLabel(),
            drinkType = when {
                // The custom flag is checked before the subtype, so a StandardDrink passed with
                // custom = true is recorded as "custom". Any subtype not listed here falls to
                // "special".
                custom -> DrinkType2.CUSTOM
                this is StandardDrink -> DrinkType2.STANDARD
                this is BaristaDrink -> DrinkType2.BARISTA
                else -> DrinkType2.SPECIAL
            }.drinkTypeLabel(),
            drinkNameCustom = drinkNameCustom ?: "",
            customDrinkTemperature = temperature?.temperatureLabel() ?: "",
            customDrinkWaterVolume = volume?.let { it.volumeLabel() } ?: "",
            brewId = brewId ?: "",
            scheduledDrinkBrewTime = scheduledDrinkBrewTime ?: "",
        )
    }
}

/**
 * Lowercases the constant name as it is, keeping underscores.
 */
fun DrinkSize.sizeLabel() = this.name.lowercase()
/**
 * Splits on underscores and raises only a lowercase first letter, leaving the other letters as
 * they are. A constant named A_B becomes "A B", and case is not normalised the way formatEnumLabel
 * does it.
 */
fun DrinkTemperature.temperatureLabel() = name.split("_").joinToString(" ") { it.uppercaseFirstChar() }
fun BaristaMode.baristaModeLabel() = this.name.formatEnumLabel()
fun FlavourProfile.flavourProfileLabel() = this.name.formatEnumLabel()
/**
 * Formats each constant with formatEnumLabel and joins them with ", ". For example, constants
 * FOO_BAR and X give "Foo Bar, X", and an empty list gives an empty string.
 */
fun List<Enum<*>>.joinLabels() = joinToString(", ") { it.name.formatEnumLabel() }
fun DrinkType2.drinkTypeLabel() = this.name.lowercase()
fun ButtonStyle.categoryLabel() = this.name.lowercase()

/**
 * Maps each setup analytics event to a metadata record, keeping its key and data map unchanged.
 * Any other event type throws.
 */
@Suppress("UNCHECKED_CAST")
fun AnalyticsEvent.toAnalyticsRecord(): Metadata2 = when (this) {
    is GaldeMexAddYourAppliance -> GaldeMexAddYourApplianceEvent(key, dataAsMap as Map<String, String>)
    is SetupModeLocationAccess -> SetupModeLocationAccessEvent(key, dataAsMap as Map<String, String>)
    is SetupModeBluetoothAccess -> SetupModeBluetoothAccessEvent(key, dataAsMap as Map<String, String>)
    is SearchNearbyAppliance -> SearchNearbyApplianceEvent(key, dataAsMap as Map<String, String>)
    is ApplianceFound -> ApplianceFoundEvent(key, dataAsMap as Map<String, String>)
    is ApplianceSelected -> ApplianceSelectedEvent(key, dataAsMap as Map<String, String>)
    is ApplianceNotFound -> ApplianceNotFoundEvent(key, dataAsMap as Map<String, String>)
    is ConnectingToDeviceError -> ConnectingToDeviceErrorEvent(key, dataAsMap as Map<String, String>)
    is SearchAgain -> SearchAgainEvent(key, dataAsMap as Map<String, String>)
    is SearchError -> SearchErrorEvent(key, dataAsMap as Map<String, String>)
    is ProofOfPossessionError -> ProofOfPossessionErrorEvent(key, dataAsMap as Map<String, String>)
    is PairingMachineConnected -> PairingMachineConnectedEvent(key, dataAsMap as Map<String, String>)
    is PairingTryAgain -> PairingTryAgainEvent(key, dataAsMap as Map<String, String>)
    is ProvisioningCloudStep -> ProvisioningCloudStepEvent(key, dataAsMap as Map<String, String>)
    is WifiChangeNetwork -> WifiChangeNetworkEvent(key, dataAsMap as Map<String, String>)
    is WifiConnect -> WifiConnectEvent(key, dataAsMap as Map<String, String>)
    is WifiConnectionFailed -> WifiConnectionFailedEvent(key, dataAsMap as Map<String, String>)
    is TryAgain -> TryAgainEvent(key, dataAsMap as Map<String, String>)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Lowercases the text, drops spaces, then removes every character outside ASCII letters and
 * digits. For example, "Café Latte 2" becomes "caflatte2", and the accented letter is lost. The
 * pattern is compiled again on each call.
 */
fun String.toSlug(): String {
    val pattern = Pattern.compile("[^a-zA-Z0-9]")
    return pattern.matcher(lowercase().replace(" ", "")).replaceAll("")
}

/**
 * Uses Locale.ROOT so the result does not depend on the device language. A first character that is
 * already uppercase or not a letter is kept as it is.
 */
private fun String.uppercaseFirstChar() = this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

/**
 * A word that is exactly "and" becomes "&", and letters inside other words are kept. For example,
 * "SAND_TONE" becomes "Sand Tone".
 */
fun String.formatEnumLabel() = split("_")
    .joinToString(" ") { if (it.equals("and", ignoreCase = true)) "&" else it.lowercase().replaceFirstChar { firstChar -> firstChar.uppercase() } }

/**
 * Appends a space and the unit, so 250 becomes "250 ml". Negative values pass through unchanged,
 * so -5 becomes "-5 ml".
 */
fun Int.volumeLabel() = StringBuilder().append(this).append(" ").append("ml").toString()
