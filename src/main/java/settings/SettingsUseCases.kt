package settings

import preferences.PreferenceUseCase
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase

/** The settings use cases: the stored-setting writers and readers in the order the graph passes them, then its kind. */
class SettingsUseCases(
    val settingsWriteUseCase1: SettingsWriteUseCase,
    val preferenceUseCase: PreferenceUseCase,
    val settingsReadUseCase: SettingsReadUseCase,
    val settingsWriteUseCase2: SettingsWriteUseCase,
    val kind: Int
)
