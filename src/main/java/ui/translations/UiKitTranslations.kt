package ui.translations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations

/**
 * The default serves the built in string resources wherever no other translations are provided in
 * the composition, so callers need no setup.
 */
internal val LocalUiKitTranslations = compositionLocalOf<UiKitTranslations> { StringResourceTranslations() }

/**
 * Translates the given [Translation] with the [UiKitTranslations] provided by [LocalUiKitTranslations].
 *
 * @return The localized [String] for this [Translation]
 */
@Composable
fun translate(translation: Translation): String =
    LocalUiKitTranslations.current.get(LocalContext.current, translation)
