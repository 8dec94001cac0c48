package app.household.sync

class LoadSession(
    private val useCase: FetchUseCase
) {

    /**
     * Returns whatever fetchHouseholdMembers yields, with no caching here.
     */
    suspend operator fun invoke() = useCase.repository.fetchHouseholdMembers()
}
