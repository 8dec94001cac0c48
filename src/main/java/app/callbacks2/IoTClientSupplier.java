/*
 * Function0 that returns the result of one of three static IoTServiceClient methods applied to the
 * stored client. The method is picked by the selector on each invoke().
 */
package app.callbacks2;

import com.philips.cl.daconnect.iot.IoTServiceClient;

import functions.Function0;

/** Lambda that calls one of {@link IoTServiceClient}'s static helpers on the client, chosen by selector. */
public final class IoTClientSupplier implements Function0 {

    public final int selector;

    public final IoTServiceClient client;

    public IoTClientSupplier(IoTServiceClient client, int selector) {
        this.selector = selector;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        IoTServiceClient client = this.client;

        // Selector 0 calls c, 1 calls e, and any other value, such as 2 or -1, calls a.
        switch (selector) {
            case 0:
                {
                    return IoTServiceClient.c(client);
                }
            case 1:
                {
                    return IoTServiceClient.e(client);
                }
            default:
                {
                    return IoTServiceClient.a(client);
                }
        }
    }
}
