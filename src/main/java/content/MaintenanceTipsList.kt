package content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R
import guide.GuideStep
import maintenance.MaintenanceTipsContent

/**
 * The maintenance tips as a list inside [padding]: the heading item (MaintenanceTipsContent.header) and one text per tip.
 * Written in the compiled form ScreenComposableLambda's label 4 calls; [modifier] null fills the space.
 */
fun MaintenanceTipsList(
    tips: List<*>,
    padding: PaddingValues,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        LazyColumn(modifier ?: Modifier.fillMaxSize(), contentPadding = padding) {
            item(content = MaintenanceTipsContent.header)
            items(tips.filterIsInstance<GuideStep>()) { tip ->
                Text(stringResource(tip.messageRes), Modifier.padding(dimensionResource(R.dimen.spacing_2x)))
            }
        }
    }
    composableLambdaInstance(-1157468696, true, body).invoke(composer, 0)
}
