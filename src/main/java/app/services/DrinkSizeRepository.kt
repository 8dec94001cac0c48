package app.services

import analytics.AnalyticsLogger
import app.brew4.IotSessionContract
import app.connection.CoffeeMachineRepository
import app.household.sync.DeleteAccount
import app.household.sync.FetchUseCase
import app.profile.HouseholdProfileRepository
import app.session.SessionListener
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

/**
 * The account's repositories (the graph's `drinksize.DrinkSizeRepository`): account settings deletes
 * the account through the user and machine repositories, the session and the analytics logger;
 * member creation adds a household member through the user repository, the session, the IoT
 * sign-in and the household members' reader.
 */
class DrinkSizeRepository private constructor(
    val profileRepository: HouseholdProfileRepository,
    val session: SessionListener,
) {
    lateinit var coffeeMachineRepository: CoffeeMachineRepository
    lateinit var analytics: AnalyticsLogger
    lateinit var iotSession: IotSessionContract
    private lateinit var userReader: FetchUseCase

    constructor(
        profileRepository: HouseholdProfileRepository,
        coffeeMachineRepository: CoffeeMachineRepository,
        session: SessionListener,
        analytics: AnalyticsLogger,
    ) : this(profileRepository, session) {
        this.coffeeMachineRepository = coffeeMachineRepository
        this.analytics = analytics
    }

    constructor(
        profileRepository: HouseholdProfileRepository,
        session: SessionListener,
        iotSession: IotSessionContract,
        userReader: FetchUseCase,
    ) : this(profileRepository, session) {
        this.iotSession = iotSession
        this.userReader = userReader
    }

    suspend fun deleteAccount() = DeleteAccount(this)()

    /** The household's members, as the user repository fetches them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUseCase(): List<HouseholdMember> = userReader.execute() as List<HouseholdMember>
}
