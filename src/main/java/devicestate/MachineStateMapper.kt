package devicestate

/**
 * The graph's `MachineStateMapper(TaskRunner(8, ...), DefaultMapper(), machineRepository())` is the
 * custom-drink brewer the machine button screen saves through: `app.layout.LayoutRes`.
 */
typealias MachineStateMapper = app.layout.LayoutRes
