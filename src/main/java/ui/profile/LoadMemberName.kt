/*
 * Copies the matching member's name into both name fields and publishes it with saving disabled.
 */
package ui.profile

internal suspend fun EditProfileViewModel.loadMemberName(
    args:
    EditProfileFragmentArgs
) {
    this.memberId = args.memberId
    // Throws NoSuchElementException when no member matches.
    val member = this.profileRepository.execute().first { it.id == this.memberId }
    this.originalName = member.name
    this.currentName = member.name
    setErrorMessage(EditProfileState(member.name, false))
}
