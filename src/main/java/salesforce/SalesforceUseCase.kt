package salesforce

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource

/** One of the graph's use cases: calls the account portal. */
class SalesforceUseCase(
    val salesforceApiSource: SalesforceApiSource
)
