package app.device.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The header row above the overview's services (ServiceListContent type 0): the project's own services title. */
@Composable
internal fun LazyItemScope.ServiceListHeader() {
    DeviceOverviewComposables.servicesTitle.invoke(this, currentComposer, 0)
}
