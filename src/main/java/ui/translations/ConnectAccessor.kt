@file:OptIn(InternalComposeApi::class)

package ui.translations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * Translates [translation] with the translations provided in the composition, for the compiled
 * bodies that hold the composer themselves.
 */
fun translate(translation: Translation, composer: Composer): String =
    composer.consume(LocalUiKitTranslations).get(composer.consume(LocalContext), translation)
