/*
 * Loads the drink named by the fragment arguments, records its starting values on the view model,
 * and publishes the volume range and the first form state.
 */
package app.beltevo

import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import kotlin.math.abs

class LoadDrinkAction(
    private val viewModel: BelteVoViewModel,
    private val drinkIdSource: BelteVoFragmentArgs,
) {
    suspend fun run() {
        var drinkIdLink = drinkIdSource.drinkIdLink
        var drink = viewModel.repository.getDrinkByIdLink(drinkIdLink) as CustomizableDrink
        viewModel.drink = drink
        viewModel.temperature = drink.drinkTemperature
        viewModel.initialVolume = drink.totalZ1Volume
        // isEditing must be set before run is called, or initialName stays null.
        if (viewModel.isEditing) {
            viewModel.initialName = drink.name
        }
        var regularCapsuleVolume = drink.regularCapsuleVolume
        var volumeAdjustmentValues = drink.volumeAdjustmentValues
        // With values [-20, -10, 0, 10, 20], zero is at index 2, the neighbour is at index 3, and
        // the step is 10. If zero is the last value, the previous value is used instead.
        var indexOf = volumeAdjustmentValues.indexOf(0)
        // The step size is the distance between zero and its neighbouring adjustment value
        var nextIndex =
            if (indexOf < volumeAdjustmentValues.lastIndex)
                indexOf + 1
            else
                indexOf - 1
        var steps = abs(volumeAdjustmentValues[nextIndex].toInt())
        // The first and last values are taken as the ends of the range; with regularCapsuleVolume
        // 100 and the values above, the range is 80 to 120.
        var minimum = volumeAdjustmentValues.first().toInt() + regularCapsuleVolume
        var maximum = volumeAdjustmentValues.last().toInt() + regularCapsuleVolume
        viewModel.mutableVolumeRange.value = VolumeValuesState(minimum, maximum, steps)
        // Save starts disabled until updateSaveEnabled sees a change.
        viewModel.setErrorMessage(
            Content(
                drink.name,
                drink.drinkTemperature,
                drink.totalZ1Volume,
                false,
                viewModel.isEditing,
            ),
        )
    }
}
