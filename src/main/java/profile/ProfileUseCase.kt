package profile

import app.parcel.Profile

/** One of the graph's use cases: the user's profile, handed to the user interactor; it keeps the profile last fetched. */
class ProfileUseCase {
    var cachedProfile: Profile? = null
}
