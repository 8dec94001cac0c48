package translations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations
import com.philips.cl.daconnect.uikit.ui.UiKit
import ui.translations.Translation

/**
 * The translations the UI kit's screens read their texts from. DaConnectActivity provides the
 * instance set through UiKit.setTranslations; outside it the kit's current one is used.
 */
val LocalTranslations = staticCompositionLocalOf<UiKitTranslations> { UiKit.translations }

/**
 * The text of [translation] in the current composition's translations.
 */
@Composable
@ReadOnlyComposable
fun translate(translation: Translation): String =
    LocalTranslations.current.get(LocalContext.current, translation)
