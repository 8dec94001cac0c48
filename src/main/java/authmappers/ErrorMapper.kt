package authmappers

/** Mapper of the sign-in errors that the graph hands to its interactors. */
class ErrorMapper
