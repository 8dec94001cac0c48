package app.brewer

import com.taltevio.jde.samba.data.remote.iot.MachineSource

/** One of the machine services the graph hands CoffeeMachineRepository: the machine source it calls. */
class ApiService(val api: MachineSource)
