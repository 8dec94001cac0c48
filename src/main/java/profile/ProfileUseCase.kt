package profile

/** One of the graph's use cases: the user's profile, handed to the user interactor. */
class ProfileUseCase
