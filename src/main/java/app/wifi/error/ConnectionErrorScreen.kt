package app.wifi.error

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.content.OptionalRunnable
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import searchfailed.ContentState
import ui.translations.SearchFailed
import ui.translations.translate

/**
 * The search found no appliance (ComposableScreenLambda kind 3): the reasons to check, and a new search
 * (the project's OptionalRunnable past its kinds 0-4: the SearchAgain event, then [onTryAgain]).
 */
fun ConnectionErrorScreen(modifier: Modifier?, onTryAgain: () -> Unit, composer: Composer, changed: Int) =
    drawScreen(composer, 1627849278) {
        val component = kitComponent
        val viewModel = viewModel { component.searchFailedReasonsViewModel }
        val state by viewModel.mutableState.collectAsState()
        KitScreen(modifier, null) {
            (state as? ContentState)?.reasons?.forEach { Text(it.title); Text(it.description) }
            Button(onClick = OptionalRunnable(SEARCH_AGAIN, onTryAgain)::invoke) { Text(translate(SearchFailed.searchAgain)) }
        }
    }

/** OptionalRunnable's kind that sends the SearchAgain event first (any kind past 4). */
private const val SEARCH_AGAIN = 5
