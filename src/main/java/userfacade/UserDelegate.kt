package userfacade

import user.UserInteractor

/** The user interactor as the recipe pair gets it. */
class UserDelegate(
    val userInteractor: UserInteractor
)
