package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jdecoffee.lorbarista.R

/**
 * The app's Material theme for the flow [themeKey], light or dark: the set-up flow's controls take the
 * brand colour.
 */
@Composable
fun AppTheme(themeKey: ThemeKey, isDarkTheme: Boolean, content: @Composable () -> Unit) {
    val primary = when (themeKey) {
        ThemeKey.CONNECT -> colorResource(R.color.brand_gold_default)
    }
    val colors = if (isDarkTheme) darkColorScheme(primary = primary) else lightColorScheme(primary = primary)
    MaterialTheme(colorScheme = colors, content = content)
}
