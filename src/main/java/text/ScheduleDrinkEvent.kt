package text

import android.content.Context
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import ui.translations.Translation

/**
 * Resolves the kit's texts through the translations the app set on UiKit, against the activity.
 */
class ScheduleDrinkEvent(
    private val context: Context,
    private val translations: UiKitTranslations,
) : StringProvider {
    override fun getString(translation: Translation): String = translations.get(context, translation)
}
