package app.intro.language

import app.core.BaseViewModel
import app.household.sync.FetchUseCase
import app.brew4.IotSessionHolder
import app.session.SessionListener as SessionManager
import app.session.AuthSession as SessionManagerImpl
import app.language.LanguageItem
import java.util.Locale

class LanguageViewModel(
    internal val sessionManager: SessionManager,
    internal val iotSessionHolder: IotSessionHolder,
    internal val fetchUseCase: FetchUseCase,
) : BaseViewModel() {


    /**
     * Must be assigned before updateLanguageState runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var languageItems: List<LanguageItem>
    internal var languageChanged = false
    internal var savedLanguageTag: String? = null
    internal var selectedLanguageTag: String? = null

    internal fun buildLocale(): Locale {
        val session = sessionManager as SessionManagerImpl
        // Throws IllegalStateException if the session has no user language or country, so call
        // this only after login.
        val language = session.language() ?: error("Expected non-null value")
        val country = session.country() ?: error("Expected non-null value")
        return Locale(language, country)
    }

    internal fun updateLanguageState() {
        // True only when a saved tag exists and either nothing changed or the selected tag differs
        // from the saved one; with no saved tag it is always false.
        val languagesChanged =
            (languageChanged.not() && savedLanguageTag != null) ||
                    (
                            (languageChanged && selectedLanguageTag.equals(savedLanguageTag)
                                .not()) && savedLanguageTag != null
                            )
        updateContent(
            Content(
                availableLanguages = ArrayList(languageItems),
                isContinueEnabled = languagesChanged,
                isChangingLanguageSettings = languageChanged
            )
        )
    }
}
