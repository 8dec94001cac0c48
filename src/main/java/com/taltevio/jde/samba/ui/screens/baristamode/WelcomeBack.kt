/*
 * Draws a dimmed full-screen layer with a centred card of text, and the layer passes taps to the
 * callback it was given. The class only holds the theme flag and the callback, and MainContent
 * reads both each time it composes.
 */
package com.taltevio.jde.samba.ui.screens.baristamode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R

/**
 * The card that greets a user back from the intro's quiz over the barista mode results; a tap beside the card
 * ([onOutsideClick]) leaves the results.
 */
class WelcomeBack(private val isLight: Boolean, private val onOutsideClick: () -> Unit) {

    @Composable
    fun MainContent() {
        // The scrim colour at 40% alpha dims what lies beneath, and the clickable on the Box sends
        // a tap on the dimmed area to onOutsideClick.
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f)).clickable(onClick = onOutsideClick),
            contentAlignment = Alignment.Center,
        ) {
            Card(modifier = Modifier.padding(24.dp)) {
                // When isLight is set the text uses onSurface, and otherwise it uses
                // onSurfaceVariant.
                Text(
                    text = stringResource(R.string.quiz_results_welcome_back),
                    color = if (isLight) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(24.dp),
                )
            }
        }
    }
}
