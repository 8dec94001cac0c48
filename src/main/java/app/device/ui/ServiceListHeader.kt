package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.translations.OnboardingSuccess
import ui.translations.translate

/** The header row above the overview's services (ServiceListContent type 0): what they are for. */
@Composable
internal fun ServiceListHeader() {
    Text(translate(OnboardingSuccess.servicesToConnectDescription), Modifier.padding(vertical = 8.dp))
}
