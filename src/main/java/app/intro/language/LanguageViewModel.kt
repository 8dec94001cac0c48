package app.intro.language

import app.core.BaseViewModel
import app.household.sync.FetchUseCase
import app.brew4.IotSessionHolder
import app.session.SessionListener as SessionManager
import app.session.AuthSession as SessionManagerImpl
import app.language.LanguageItem
import app.config.LanguageOption
import app.session.setLanguageCode
import app.intro.language.loadLanguages as loadLanguagesCoroutine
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
        // True only when a language is selected and, when changing it from the settings, it differs
        // from the saved one.
        val languagesChanged =
            (languageChanged.not() && selectedLanguageTag != null) ||
                    (
                            (languageChanged && selectedLanguageTag.equals(savedLanguageTag)
                                .not()) && selectedLanguageTag != null
                            )
        updateContent(
            Content(
                availableLanguages = ArrayList(languageItems),
                isContinueEnabled = languagesChanged,
                isChangingLanguageSettings = languageChanged
            )
        )
    }

    /** Loads the country's languages; [isEditing] is a change from the settings. */
    fun loadLanguages(isEditing: Boolean) = launchJob { loadLanguagesCoroutine(isEditing) }

    /** A tapped language becomes the selection; tapping the selected one clears it. */
    fun onOptionSelected(language: LanguageOption) {
        val languageCode = language.languageCode
        selectedLanguageTag = if (languageCode != selectedLanguageTag) languageCode else null
        languageItems = languageItems.map { it.copy(isSelected = it.uniqueId == languageCode && !it.isSelected) }
        updateLanguageState()
    }

    /** Stores the picked language and goes on with a fresh session. */
    fun updateLanguage() = launchJob {
        val languageTag = selectedLanguageTag ?: return@launchJob
        (sessionManager as SessionManagerImpl).setLanguageCode(languageTag)
        LanguageSelectionJob(this@LanguageViewModel, languageTag).run()
    }
}
