// Stand-in for com.espressif.provisioning.transport.Transport of Espressif's provisioning library
// (not served by Maven Central): carries one request to a named device endpoint and its answer.
package com.espressif.provisioning.transport;

import com.espressif.provisioning.listeners.ResponseListener;

public interface Transport {
    void sendConfigData(String path, byte[] data, ResponseListener listener);

    void disconnect();
}
