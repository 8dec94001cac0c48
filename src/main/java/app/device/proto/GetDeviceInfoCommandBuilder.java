package app.device.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.GetDeviceInfoCommandOrBuilder;

/**
 * Builder for a command with no fields.
 */
public final class GetDeviceInfoCommandBuilder extends GeneratedMessageLite.Builder implements GetDeviceInfoCommandOrBuilder {
    public GetDeviceInfoCommandBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
