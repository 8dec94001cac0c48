/*
 * Holds one SalesforceApiSource, set once by the constructor and exposed as a public final field.
 */
package app.salesforce;

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource;

public final class SalesforceApiHolder {
    public final SalesforceApiSource salesforceApi;

    public SalesforceApiHolder(SalesforceApiSource salesforceApi) {
        this.salesforceApi = salesforceApi;
    }
}
