package brewing

import authcases.StoredAuthUpdateUseCase
import basics.BasicSwitch
import converters.ConverterSwitch
import machinecases.MachineCommandUseCase
import machinecases.MachineQueryUseCase
import machinecases.MachineStateUseCase
import sources.StoredValueUseCase
import wrappers.WrapperSwitch

/** The brewing interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class BrewInteractor(
    val machineStateUseCase1: MachineStateUseCase,
    val machineStateUseCase2: MachineStateUseCase,
    val machineCommandUseCase: MachineCommandUseCase,
    val machineQueryUseCase: MachineQueryUseCase,
    val storedValueUseCase: StoredValueUseCase,
    val storedAuthUpdateUseCase: StoredAuthUpdateUseCase,
    val basicSwitch: BasicSwitch,
    val wrapperSwitch: WrapperSwitch,
    val converterSwitch1: ConverterSwitch,
    val converterSwitch2: ConverterSwitch
)
