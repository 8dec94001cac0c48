package app.net.http

import app.consent2.ConfigFetchLambda
import app.consent.ConsentsStatus
import app.salesforce.SalesforceApiHolder
import app.schedule.params.DeleteScheduledDrinkParams
import fetchstatus.FetchingStatusParams
import kotlinx.coroutines.flow.MutableStateFlow
import scheduling.ScheduleRepository

/**
 * The consent store (the graph's repository operation of kind 21): the primary user's consents,
 * fetched from Salesforce and kept in memory, for the launcher, the login and the account settings.
 * Kind 6 (over the schedule repository) deletes scheduled drinks.
 */
class NotificationScheduler(private val salesforceApi: SalesforceApiHolder?) {

    var target: Any? = null
    var kind: Int = 21

    constructor(target: Any?, kind: Int) : this(null) {
        this.target = target
        this.kind = kind
    }

    /** Kind 6: removes the schedule from the machine. */
    suspend fun deleteScheduledDrink(params: DeleteScheduledDrinkParams) =
        (target as ScheduleRepository).deleteScheduledDrink(params)

    val store = ConsentStore()

    /** The cached consents; on a miss the params' callback runs, then they are fetched and kept. */
    suspend fun getConsents(params: FetchingStatusParams): ConsentsStatus =
        store.cache.state.value ?: run {
            params.showLoadingOnRemoteFetch()
            ConfigFetchLambda(this).invoke().also { store.writer.storeValue(it) }
        }

    inner class ConsentStore {
        val cache = Cache()
        val writer = Writer(cache)

        /** A consent that the backend leaves out reads as not given. */
        suspend fun loadConfig(): ConsentsStatus {
            val consents = salesforceApi!!.salesforceApi.fetchConsentsStatus().payload?.consentsContainer
            return ConsentsStatus(
                consents?.analytics?.isConsentGiven ?: false,
                consents?.marketing?.isConsentGiven ?: false
            )
        }
    }

    class Cache {
        val state = MutableStateFlow<ConsentsStatus?>(null)
    }

    class Writer(private val cache: Cache) {
        fun storeValue(value: ConsentsStatus?) {
            cache.state.value = value
        }
    }
}
