/*
 * Contract for receiving a topic's message bytes along with a byte-result callback.
 */
package app.async;

import net.melsatia.ByteResultCallback;

public interface MessageListener {
    void onMessage(String topic, byte[] message, ByteResultCallback callback);
}
