package app.services

import analytics.AnalyticsLogger
import app.brew4.IoRunner
import app.brew4.IotSessionContract
import app.connection.CoffeeMachineRepository
import app.household.sync.DeleteAccount
import app.household.sync.FetchUseCase
import app.layout.LayoutRes
import app.lifecycle.tagged.CoroutineScopeProvider
import app.profile.HouseholdProfileRepository
import app.session.SessionListener
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

/**
 * The account's repositories (the graph's `drinksize.DrinkSizeRepository`): account settings deletes
 * the account through the user and machine repositories, the session and the analytics logger;
 * member creation adds a household member through the user repository, the session, the IoT
 * sign-in and the household members' reader; the drink screen (kind 28) brews a size through the
 * standard-drink loader's provider, the custom-drink brewer and the machine.
 */
class DrinkSizeRepository private constructor() {
    lateinit var profileRepository: HouseholdProfileRepository
    lateinit var session: SessionListener
    lateinit var coffeeMachineRepository: CoffeeMachineRepository
    lateinit var analytics: AnalyticsLogger
    lateinit var iotSession: IotSessionContract
    private lateinit var userReader: FetchUseCase

    constructor(
        profileRepository: HouseholdProfileRepository,
        coffeeMachineRepository: CoffeeMachineRepository,
        session: SessionListener,
        analytics: AnalyticsLogger,
    ) : this() {
        this.profileRepository = profileRepository
        this.session = session
        this.coffeeMachineRepository = coffeeMachineRepository
        this.analytics = analytics
    }

    constructor(
        profileRepository: HouseholdProfileRepository,
        session: SessionListener,
        iotSession: IotSessionContract,
        userReader: FetchUseCase,
    ) : this() {
        this.profileRepository = profileRepository
        this.session = session
        this.iotSession = iotSession
        this.userReader = userReader
    }

    lateinit var coroutineScopeProvider: CoroutineScopeProvider
    lateinit var layoutRes: LayoutRes
    lateinit var appComponent: IoRunner

    constructor(
        coroutineScopeProvider: CoroutineScopeProvider,
        layoutRes: LayoutRes,
        appComponent: IoRunner,
        coffeeMachineRepository: CoffeeMachineRepository,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this() {
        this.coroutineScopeProvider = coroutineScopeProvider
        this.layoutRes = layoutRes
        this.appComponent = appComponent
        this.coffeeMachineRepository = coffeeMachineRepository
    }

    suspend fun deleteAccount() = DeleteAccount(this)()

    /** The household's members, as the user repository fetches them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUseCase(): List<HouseholdMember> = userReader.execute() as List<HouseholdMember>
}
