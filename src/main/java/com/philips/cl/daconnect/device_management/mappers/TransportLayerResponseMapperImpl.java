/*
 * Maps a response byte to the TransportLayerResponse constant whose response value equals it,
 * scanning values() in declaration order so the first match wins if two constants share a value. A
 * byte that matches no constant gives UNRECOGNIZED instead of null.
 */
package com.philips.cl.daconnect.device_management.mappers;

import com.philips.cl.daconnect.device_management.transport.TransportLayerResponse;

public final class TransportLayerResponseMapperImpl implements Mappers.TransportLayerResponseMapper {

    public static final TransportLayerResponseMapperImpl INSTANCE = new TransportLayerResponseMapperImpl();

    /**
     * A null input throws NullPointerException.
     */
    @Override
    public final TransportLayerResponse toDomainModel(Byte obj) {
        TransportLayerResponse transportLayerResponse;
        byte byteValue = obj.byteValue();
        // values() returns a new array on each call, so every lookup allocates one copy of the
        // constants.
        TransportLayerResponse[] responses = TransportLayerResponse.values();
        int i2 = 0;
        while (true) {
            if (i2 >= responses.length) {
                transportLayerResponse = null;
                break;
            }
            TransportLayerResponse transportLayerResponse2 = responses[i2];
            if (transportLayerResponse2.getResponseValue() == byteValue) {
                transportLayerResponse = transportLayerResponse2;
                break;
            }
            i2++;
        }
        // Example: a byte matched by no constant leaves the result null after the loop, so
        // UNRECOGNIZED is returned.
        return transportLayerResponse == null ? TransportLayerResponse.UNRECOGNIZED : transportLayerResponse;
    }
}
