package app.drinks.mapping

import app.auth3.ButtonStyle

import drink.DrinkType

import analytics.event.BaseDrinkEvent
import analytics.event.ApplianceFoundEvent
import analytics.event.ApplianceNotFoundEvent
import analytics.event.ApplianceSelectedEvent
import analytics.event.ConnectingToDeviceErrorEvent
import analytics.event.GaldeMexAddYourApplianceEvent
import analytics.Metadata
import analytics.event.PairingMachineConnectedEvent
import analytics.event.PairingTryAgainEvent
import analytics.event.ProofOfPossessionErrorEvent
import analytics.event.ProvisioningCloudStepEvent
import analytics.event.SearchAgainEvent
import analytics.event.SearchErrorEvent
import analytics.SearchNearbyApplianceEvent
import analytics.SetupModeBluetoothAccessEvent
import analytics.SetupModeLocationAccessEvent
import analytics.TryAgainEvent
import analytics.WifiChangeNetworkEvent
import analytics.WifiConnectEvent
import analytics.WifiConnectionFailedEvent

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
import events.SearchNearbyAppliance
import events.SetupModeBluetoothAccess
import events.SetupModeLocationAccess
import events.TryAgain
import events.WifiChangeNetwork
import events.WifiConnect
import events.WifiConnectionFailed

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
 * Builds the analytics payload for a drink. Optional overrides win; unset string fields are sent
 * as empty strings rather than null.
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

    // Custom drinks fall back to their own name, temperature and volume, while other drinks get
    // empty strings when no override is given.
    return if (this is CustomDrink) {
        BaseDrinkEvent(
            event = eventName,
            drinkNameDefault = size.sizeLabel(),
            drinkType = DrinkType.CUSTOM.drinkTypeLabel(),
            drinkNameCustom = drinkNameCustom ?: name.lowercase(),
            temperature = temperature?.temperatureLabel() ?: drinkTemperature.temperatureLabel(),
            volume = volume?.let { it.volumeLabel() } ?: totalZ1Volume.volumeLabel(),
            brewId = brewId ?: "",
            scheduledDrinkBrewTime = scheduledDrinkBrewTime ?: "",
        )
    } else {
        BaseDrinkEvent(
            event = eventName,
            drinkNameDefault = size.sizeLabel(),
            drinkType = when {
                // The custom flag is checked first, so it labels any drink as custom no matter its
                // class.
                custom -> DrinkType.CUSTOM
                this is StandardDrink -> DrinkType.STANDARD
                this is BaristaDrink -> DrinkType.BARISTA
                else -> DrinkType.SPECIAL
            }.drinkTypeLabel(),
            drinkNameCustom = drinkNameCustom ?: "",
            temperature = temperature?.temperatureLabel() ?: "",
            volume = volume?.let { it.volumeLabel() } ?: "",
            brewId = brewId ?: "",
            scheduledDrinkBrewTime = scheduledDrinkBrewTime ?: "",
        )
    }
}

fun DrinkSize.sizeLabel() = this.name.lowercase()
/**
 * Each word is capitalised and joined with spaces, so a name with two underscore-separated parts
 * becomes two capitalised words separated by a space.
 */
fun DrinkTemperature.temperatureLabel() = name.split("_").joinToString(" ") { it.uppercaseFirstChar() }
fun BaristaMode.baristaModeLabel() = this.name.formatEnumLabel()
fun FlavourProfile.flavourProfileLabel() = this.name.formatEnumLabel()
/**
 * Each enum name goes through formatEnumLabel, and the results are joined with ", ".
 */
fun List<Enum<*>>.joinLabels() = joinToString(", ") { it.name.formatEnumLabel() }
fun DrinkType.drinkTypeLabel() = this.name.lowercase()
fun ButtonStyle.categoryLabel() = this.name.lowercase()

/**
 * Maps each setup analytics event to a metadata record, keeping its key and data map unchanged.
 * The when has no else branch, so a new event type outside this list won't compile here.
 */
fun AnalyticsEvent.toAnalyticsRecord(): Metadata = when (this) {
    is GaldeMexAddYourAppliance -> GaldeMexAddYourApplianceEvent(key, dataAsMap)
    is SetupModeLocationAccess -> SetupModeLocationAccessEvent(key, dataAsMap)
    is SetupModeBluetoothAccess -> SetupModeBluetoothAccessEvent(key, dataAsMap)
    is SearchNearbyAppliance -> SearchNearbyApplianceEvent(key, dataAsMap)
    is ApplianceFound -> ApplianceFoundEvent(key, dataAsMap)
    is ApplianceSelected -> ApplianceSelectedEvent(key, dataAsMap)
    is ApplianceNotFound -> ApplianceNotFoundEvent(key, dataAsMap)
    is ConnectingToDeviceError -> ConnectingToDeviceErrorEvent(key, dataAsMap)
    is SearchAgain -> SearchAgainEvent(key, dataAsMap)
    is SearchError -> SearchErrorEvent(key, dataAsMap)
    is ProofOfPossessionError -> ProofOfPossessionErrorEvent(key, dataAsMap)
    is PairingMachineConnected -> PairingMachineConnectedEvent(key, dataAsMap)
    is PairingTryAgain -> PairingTryAgainEvent(key, dataAsMap)
    is ProvisioningCloudStep -> ProvisioningCloudStepEvent(key, dataAsMap)
    is WifiChangeNetwork -> WifiChangeNetworkEvent(key, dataAsMap)
    is WifiConnect -> WifiConnectEvent(key, dataAsMap)
    is WifiConnectionFailed -> WifiConnectionFailedEvent(key, dataAsMap)
    is TryAgain -> TryAgainEvent(key, dataAsMap)
}

/**
 * Lowercases the string and drops every character that is not an ASCII letter or digit. For
 * example, "Flat White!" becomes "flatwhite".
 */
fun String.toSlug(): String {
    val pattern = Pattern.compile("[^a-zA-Z0-9]")
    return pattern.matcher(lowercase().replace(" ", "")).replaceAll("")
}

private fun String.uppercaseFirstChar() = this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

/**
 * The "and" replacement works on the formatted text, so it hits any lowercase "and" inside a word
 * too. For example, "SAND_TONE" becomes "S&" followed by " Tone".
 */
fun String.formatEnumLabel() = split("_")
    .joinToString(" ") { it.lowercase().replaceFirstChar { firstChar -> firstChar.uppercase() } }
    .replace("and", "&")

fun Int.volumeLabel() = StringBuilder().append(this).append(" ").append("ml").toString()
