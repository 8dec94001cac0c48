package machine

import converters.ConverterSwitch
import machinecases.MachineCommandUseCase
import machinecases.MachineQueryUseCase
import machinecases.MachineStateUseCase
import network.NetworkSwitch
import support.SupportSwitch

/** The machine interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class MachineInteractor(
    val machineQueryUseCase1: MachineQueryUseCase,
    val machineQueryUseCase2: MachineQueryUseCase,
    val machineStateUseCase1: MachineStateUseCase,
    val machineStateUseCase2: MachineStateUseCase,
    val machineCommandUseCase1: MachineCommandUseCase,
    val machineStateUseCase3: MachineStateUseCase,
    val machineQueryUseCase3: MachineQueryUseCase,
    val machineCommandUseCase2: MachineCommandUseCase,
    val machineQueryUseCase4: MachineQueryUseCase,
    val machineQueryUseCase5: MachineQueryUseCase,
    val machineCommandUseCase3: MachineCommandUseCase,
    val machineStateUseCase4: MachineStateUseCase,
    val machineCommandUseCase4: MachineCommandUseCase,
    val machineCommandUseCase5: MachineCommandUseCase,
    val machineStateUseCase5: MachineStateUseCase,
    val converterSwitch1: ConverterSwitch,
    val converterSwitch2: ConverterSwitch,
    val converterSwitch3: ConverterSwitch,
    val converterSwitch4: ConverterSwitch,
    val networkSwitch: NetworkSwitch,
    val supportSwitch1: SupportSwitch,
    val supportSwitch2: SupportSwitch
)
