/*
 * Holds one SalesforceApiSource in a public final field set only by the constructor.
 */
package data.salesforce;

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource;

public final class SalesforceApiHolder {
    public final SalesforceApiSource api;

    public SalesforceApiHolder(SalesforceApiSource salesforceApiSource) {
        this.api = salesforceApiSource;
    }
}
