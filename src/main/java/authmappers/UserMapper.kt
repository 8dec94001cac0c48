package authmappers

/** Mapper of the signed-in user that the graph hands to its interactors. */
class UserMapper
