/*
 * Applies a chosen drink size to the machine. It first reads the firmware versions on the IO
 * dispatcher. If the host version matches the listed one, the size goes straight to the repository
 * and nothing else runs. Otherwise the standard drink for the size is loaded and passed to
 * BrewCustomDrinkJob.
 */
package app.brew4

import app.brew2.StandardDrinkLoader
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import app.services.DrinkSizeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import versions.ActionCellBase

class BrewDrinkJob(
    private val dependencies: DrinkSizeRepository,
    private val drinkSize: DrinkSize,
) {
    suspend fun brewDrink() {
        val machineFirmwareVersions = withContext(Dispatchers.IO) {
            dependencies.appComponent.getFirmwareVersions()
        }

        // Machines on firmware 1.2.2 take the drink size directly
        if (ActionCellBase.matchesVersion(machineFirmwareVersions.hostVersion, "1.2.2")) {
            return dependencies.coffeeMachineRepository.setDrinkSize(drinkSize)
        }

        // Reached only when the version check fails, so the loading and brewing below are skipped
        // on the early-return path.
        val drink = withContext(Dispatchers.IO) {
            StandardDrinkLoader(dependencies.coroutineScopeProvider, drinkSize)(this)
        }

        withContext(Dispatchers.IO) {
            BrewCustomDrinkJob(drink, dependencies.layoutRes).brewCustomDrink()
        }
    }
}
