package app.createmember

/**
 * What creating a member profile asks its screen to do once it is saved.
 */
interface CreateMemberProfileEvent
