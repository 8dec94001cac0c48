/*
 * Fragment that draws UrlNavigationScreen through a compose layout holder and opens a url with
 * NavigationHelper when its view model emits an event.
 */
package app.base

import androidx.fragment.app.viewModels
import app.core.Callback
import app.ui.navigation.NavigationHelper
import app.ui.compose.NavigateToUrl
import app.ui.compose.UrlViewModel
import graphics.util.ComposeLayoutHolder
import layouts.ScreenLayout as LayoutHolder

class UrlNavigationViewModelHolder : BaseMviFragment<Unit, NavigateToUrl>() {

	override val viewModel: UrlViewModel by viewModels()
	override val screenName: String = ""

	override val bindingFactory: LayoutHolder = ComposeLayoutHolder(this, { UrlNavigationScreen(this) }, 1)

	/**
	 * The cast assumes every event reaching this callback is NavigateToUrl, and any other event
	 * throws ClassCastException.
	 */
	override val callback: Callback = Callback { event ->
		NavigationHelper.openLink(requireContext(), (event as NavigateToUrl).url)
	}
}
