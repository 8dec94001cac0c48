/*
 * Resume state for DefaultWifiNetworksRepository.searchWifiNetworks, with an owner slot kept
 * across a suspension. On resumption it stores the value in result, sets the top bit of label and
 * re-enters searchWifiNetworks on owner2 with itself.
 */
package data.wifi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for searchWifiNetworks.
 */
public final class ContinuationSearch extends ContinuationImpl {
    public DefaultWifiNetworksRepository owner;
    public Object result;
    public int label;
    public final DefaultWifiNetworksRepository owner2;

    public ContinuationSearch(
        DefaultWifiNetworksRepository owner,
        Continuation completion
    ) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return this.owner2.searchWifiNetworks(this);
    }
}
