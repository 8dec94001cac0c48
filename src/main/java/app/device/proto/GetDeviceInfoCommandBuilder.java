/*
 * Protobuf-lite builder for GetDeviceInfoCommand that adds no accessors. Its constructor casts the
 * given message, so only inherited builder operations apply.
 */
package app.device.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.GetDeviceInfoCommand;
import com.philips.cl.daconnect.device.GetDeviceInfoCommandOrBuilder;

public final class GetDeviceInfoCommandBuilder extends GeneratedMessageLite.Builder<GetDeviceInfoCommand, GetDeviceInfoCommandBuilder> implements GetDeviceInfoCommandOrBuilder {
    public GetDeviceInfoCommandBuilder(GeneratedMessageLite lite) {
        super((GetDeviceInfoCommand) lite);
    }
}
