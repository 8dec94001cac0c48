/*
 * Keeps the repository used for member creation and starts with the create button disabled.
 */
package app.createmember

import app.core.BaseViewModel
import app.services.DrinkSizeRepository

class CreateMemberProfileViewModel(repository: DrinkSizeRepository) : BaseViewModel() {
    val repository: DrinkSizeRepository
    init {
        this.repository = repository
        setErrorMessage(CreateContent(false))
    }
}
