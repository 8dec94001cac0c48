package app.renrovex

import com.philips.cl.daconnect.core.device.Device

// Collects the machine status stream of the flushing phase.
internal suspend fun RenrovexPhaseViewModel.FlushPhaseCollector(
    device: Device,
) {
    // The false flag is passed to BrewStateCollector for the flushing phase; its meaning is
    // defined there.
    deviceStateSource.observeStatus(device).collect(BrewStateCollector(this, false))
}
