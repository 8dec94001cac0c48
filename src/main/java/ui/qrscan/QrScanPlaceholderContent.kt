/*
 * Shows a centred text label filling the screen, inset by the given content padding and the app's
 * horizontal screen padding.
 */
package ui.qrscan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

import app.theme.Dimens

@Composable
internal fun QrScanPlaceholderContent(contentPadding: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        Text("Qr scan placeholder screen")
    }
}
