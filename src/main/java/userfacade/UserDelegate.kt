package userfacade

import app.profile.HouseholdProfileRepository

/** The user interactor as the recipe pair gets it. */
class UserDelegate(
    val userInteractor: HouseholdProfileRepository
)
