/*
 * Supplies the header item of the maintenance tips lazy list. It shows a spacer, the two
 * illustrations stacked in a column, a taller spacer, and then the tips title in the theme's
 * primary color and title style. The lambda extends LazyItemScope, so it can only run as a list
 * item's content, and it reads every resource at composition time.
 */
package maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R
import app.theme.ThemeTokens

internal object MaintenanceTipsContent {

    // Lazy list item with the maintenance illustrations and the heading text
    val header: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4x)))
        Column() {
            // Both images take the heading string as their content description, so a screen reader
            // announces the title for each illustration as well as for the text.
            Image(
                painter = painterResource(R.drawable.illustration_coffee_machine),
                contentDescription = stringResource(R.string.settings_machine_settings_maintenance_tips),
            )
            Image(
                painter = painterResource(R.drawable.illustration_success),
                contentDescription = stringResource(R.string.settings_machine_settings_maintenance_tips),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6x)))
        Column() {
            Text(
                text = stringResource(R.string.settings_machine_settings_maintenance_tips),
                color = ThemeTokens.colors.primary,
                style = ThemeTokens.typography.title,
            )
        }
    }
}
