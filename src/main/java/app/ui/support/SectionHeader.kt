package app.ui.support

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A section's header: its title ([textRes]) in the headline style, then [label] below it. */
@Composable
fun SectionHeader(textRes: Int, label: String) {
    Column {
        Text(stringResource(textRes), style = MaterialTheme.typography.headlineSmall)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}
