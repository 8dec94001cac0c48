package userfacade

import user.UserInteractor

/** The user interactor as the screens get it. */
class UserFacade(
    val userInteractor: UserInteractor
)
