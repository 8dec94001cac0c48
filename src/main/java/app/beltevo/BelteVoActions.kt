/*
 * Applies an edited value to the view model, with the type code choosing how it is read: 0 reads
 * it as a DrinkTemperature, 1 as a total volume, and any other code as a pending name. Temperature
 * and volume edits first re-emit the shown Content with the new value, then rebuild the drink and
 * refresh the content. Every path ends by recomputing whether saving is enabled.
 */
package app.beltevo

import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment

class BelteVoActions(
    private val type: Int,
    private val fragment: BelteVoFragment
) : (Any) -> Unit {

    override fun invoke(value: Any): Unit = when (type) {
        0 -> {
            val temperature = value as DrinkTemperature
            val vm = fragment.viewModel
            (vm.content.value as? Content)?.let {
                vm.emitState(it.copy(temperature = temperature))
            }
            vm.drink = vm.drink.withTemperature(temperature)
            vm.updateContent(
                "drink_customization_temperature",
                temperature,
                vm.drink.totalZ1Volume,
                null
            )
            vm.updateSaveEnabled()
        }
        1 -> {
            val volume = value as Int
            val vm = fragment.viewModel
            // The added water is the total minus the regular capsule volume, so a choice of 150
            // over a 110 capsule gives 40.
            val addedWater = volume - vm.drink.regularCapsuleVolume
            (vm.content.value as? Content)?.let {
                vm.emitState(it.copy(volume = volume))
            }
            vm.drink = vm.drink.withAddend(addedWater)
            vm.updateContent(
                "drink_customization_water_volume",
                vm.drink.drinkTemperature,
                volume,
                null
            )
            vm.updateSaveEnabled()
        }
        else -> {
            val name = value as String
            val vm = fragment.viewModel
            vm.pendingName = name
            vm.updateSaveEnabled()
        }
    }
}
