package user

import app.session.SessionListener
import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import basics.BasicSwitch
import philips.PhilipsUseCase
import preferences.PreferenceUseCase
import profile.ProfileUseCase
import salesforce.SalesforceQueryUseCase
import salesforce.SalesforceUseCase
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import sources.SalesforceSourceUseCase
import wrappers.WrapperSwitch

/** The user's interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class UserInteractor(
    val profileUseCase: ProfileUseCase,
    val wrapperSwitch: WrapperSwitch,
    val storedAuthUseCase: StoredAuthUseCase,
    val storedAuthUpdateUseCase: StoredAuthUpdateUseCase,
    val settingsReadUseCase1: SettingsReadUseCase,
    val settingsWriteUseCase1: SettingsWriteUseCase,
    val preferenceUseCase1: PreferenceUseCase,
    val preferenceUseCase2: PreferenceUseCase,
    val philipsUseCase: PhilipsUseCase,
    val salesforceUseCase1: SalesforceUseCase,
    val salesforceQueryUseCase1: SalesforceQueryUseCase,
    val salesforceUseCase2: SalesforceUseCase,
    val salesforceQueryUseCase2: SalesforceQueryUseCase,
    val salesforceSourceUseCase: SalesforceSourceUseCase,
    val settingsWriteUseCase2: SettingsWriteUseCase,
    val settingsWriteUseCase3: SettingsWriteUseCase,
    val settingsReadUseCase2: SettingsReadUseCase,
    val settingsReadUseCase3: SettingsReadUseCase,
    val basicSwitch1: BasicSwitch,
    val basicSwitch2: BasicSwitch,
    val basicSwitch3: BasicSwitch,
    val sessionListener: SessionListener
)
