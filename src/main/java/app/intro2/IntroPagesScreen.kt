/*
 * Lays out one intro page as a full-size column. The supplied content fills the upper area, and a
 * full-width navigation bar sits below it. The bar gets the click callbacks, the progress state,
 * the current page and a page total read from an integer resource.
 */
package app.intro2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jdecoffee.lorbarista.R
import navigation.IntroNavigationBar
import ui.design.ProgressPosition

internal class IntroPagesScreen(
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onDoneClick: () -> Unit,
    private val state: ProgressPosition,
    private val currentPage: Int,
    private val footerContent: @Composable (() -> Unit)
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // The inner column takes all leftover height, so `SpaceEvenly` leaves no visible gaps.
    Column(Modifier.padding(paddingValues).fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly) {
            // The navigation bar is unweighted and measured first, so weight 1 hands this column
            // the rest of the height and keeps the bar at the bottom.
            Column(
              Modifier
                .weight(weight = 1.0f),
            ) {
              footerContent()
            }
      val context = LocalContext.current
      IntroNavigationBar(
        onBackClick = onBackClick,
        onNextClick = onNextClick,
        onDoneClick = onDoneClick,
        state = state,
        totalPages = /* number of total pages */context.resources.getInteger(R.integer.total_number_of_intro_pages),
        currentPage = currentPage,
          Modifier.fillMaxWidth(),
          false,
      )
    }
  }
}
