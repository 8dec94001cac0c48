package sources

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource

/** One of the graph's use cases: reads the household from the account portal. */
class SalesforceSourceUseCase(
    val salesforceApiSource: SalesforceApiSource
)
