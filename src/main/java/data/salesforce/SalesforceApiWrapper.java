/*
 * Keeps one SalesforceApiSource in a public final field assigned at construction.
 */
package data.salesforce;

import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource;

public final class SalesforceApiWrapper {
    public final SalesforceApiSource api;

    public SalesforceApiWrapper(SalesforceApiSource api) {
        this.api = api;
    }
}
