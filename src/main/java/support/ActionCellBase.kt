package support

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro2.SectionComposable
import com.jdecoffee.lorbarista.R

/** The support action cell, in the compiled form its callers use. */
object ActionCellBase {

    /**
     * The cell that offers contact with support, in [modifier] (null: none). Recomposition runs it again through
     * SectionComposable (selector 1).
     */
    @JvmStatic
    fun ActionCell(modifier: Modifier?, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-2100739222)
        val body: @Composable () -> Unit = {
            Row(modifier ?: Modifier) { Text(stringResource(R.string.settings_machine_settings_contact_support)) }
        }
        composableLambdaInstance(-2100739221, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> SectionComposable(modifier, changed, 1).invoke(c, 0) }
    }
}
