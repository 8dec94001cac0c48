package authmappers

/** Mapper of the sign-in tokens that the graph hands to its interactors. */
class TokenMapper
