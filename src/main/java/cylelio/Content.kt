/*
 * Pairs a drink's name with which success flow the screen shows.
 */
package cylelio

import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow

data class Content(val drinkName: String, val successFlow: BrewingButtonSettingsSuccessFlow)
