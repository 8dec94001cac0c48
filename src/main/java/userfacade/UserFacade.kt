package userfacade

import app.profile.HouseholdProfileRepository

/** The user interactor as the screens get it. */
class UserFacade(
    val userInteractor: HouseholdProfileRepository
)
