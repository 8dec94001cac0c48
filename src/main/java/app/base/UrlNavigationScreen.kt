package app.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R

/** The link screen: its one button asks the view model for the link, which the screen then opens. */
@Composable
fun UrlNavigationScreen(holder: UrlNavigationViewModelHolder) {
    Button(onClick = holder.viewModel::onBuyMachineClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.url_navigation_open_link))
    }
}
