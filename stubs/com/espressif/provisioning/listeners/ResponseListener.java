// Stand-in for com.espressif.provisioning.listeners.ResponseListener of Espressif's provisioning
// library (not served by Maven Central): the answer to one request to a device endpoint.
package com.espressif.provisioning.listeners;

public interface ResponseListener {
    void onSuccess(byte[] returnData);

    void onFailure(Exception e);
}
