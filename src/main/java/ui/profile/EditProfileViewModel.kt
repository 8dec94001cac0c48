/*
 * Holds the member id and the original and current names, which loadMemberName fills and
 * saveProfile sends, next to the fetch and save use cases.
 */
package ui.profile

import app.core.BaseViewModel
import app.household.sync.FetchUseCase
import user.UserObserver

internal class EditProfileViewModel(
    internal val profileRepository: FetchUseCase,
    internal val saveProfileUseCase: UserObserver
) :
    BaseViewModel() {
    internal var memberId = ""
    internal var originalName = ""
        get() = field
        set(value) {
            field = value
        }
    internal var currentName = ""
        get() = field
        set(value) {
            field = value
        }
}
