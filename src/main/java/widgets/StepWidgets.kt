package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.AppIcons

/** The pieces of the UI kit's step screens (the help steps), in the compiled form their callers use. */
object StepWidgets {
    /**
     * The appliance's picture [image] at the head of a step; on an error step ([isError]) the [statusIcon] sits on
     * its lower corner. [small] draws it at half size.
     */
    @JvmStatic
    fun StatusImage(image: Painter, statusIcon: Painter, small: Boolean, isError: Boolean, composer: Composer, changed: Int, defaults: Int) {
        composableLambdaInstance(-1305447124, true) @Composable {
            Box(Modifier.padding(vertical = 16.dp)) {
                Image(image, contentDescription = null, modifier = Modifier.size(if (small) 60.dp else 120.dp))
                if (isError) {
                    Icon(statusIcon, null, Modifier.align(Alignment.BottomEnd).size(32.dp), tint = MaterialTheme.colorScheme.error)
                }
            }
        }.invoke(composer, 0)
    }

    /** The step's main button: [text], running [onClick]; while [loading] it shows a spinner and takes no taps. */
    @JvmStatic
    fun PrimaryButton(modifier: Modifier, text: String, onClick: () -> Any?, loading: Boolean, composer: Composer, changed: Int) {
        composableLambdaInstance(-1305447125, true) @Composable {
            Button(onClick = { onClick() }, modifier = modifier, enabled = !loading) {
                if (loading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(text)
            }
        }.invoke(composer, 0)
    }
}

/** The status badge of a step that went wrong (the icon set's error icon), for the compiled bodies holding the composer. */
fun AppIcons.statusIcon(composer: Composer): Painter = ResourceLoaders.loadPainter(icons.error, composer, 0)
