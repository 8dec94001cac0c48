package salesforce

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource

/** One of the graph's use cases: queries the account portal. */
class SalesforceQueryUseCase(
    val salesforceApiSource: SalesforceApiSource
)
