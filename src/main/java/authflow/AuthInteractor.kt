package authflow

import auth.AuthSourceUseCase
import authcases.AuthCheckUseCase
import authcases.AuthUseCase
import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import authmappers.ErrorMapper
import authmappers.TokenMapper
import authmappers.UserMapper
import basics.BasicSwitch
import utils.UtilSwitch

/** The sign-in interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class AuthInteractor(
    val tokenMapper: TokenMapper,
    val userMapper: UserMapper,
    val errorMapper: ErrorMapper,
    val basicSwitch1: BasicSwitch,
    val basicSwitch2: BasicSwitch,
    val basicSwitch3: BasicSwitch,
    val authUseCase1: AuthUseCase,
    val authCheckUseCase1: AuthCheckUseCase,
    val authCheckUseCase2: AuthCheckUseCase,
    val storedAuthUseCase: StoredAuthUseCase,
    val storedAuthUpdateUseCase: StoredAuthUpdateUseCase,
    val utilSwitch1: UtilSwitch,
    val authUseCase2: AuthUseCase,
    val authSourceUseCase: AuthSourceUseCase,
    val basicSwitch4: BasicSwitch,
    val utilSwitch2: UtilSwitch
)
