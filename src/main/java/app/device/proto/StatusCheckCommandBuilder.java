/*
 * Protobuf-lite builder for StatusCheckCommand that declares no accessors of its own. Construction
 * casts the given message and fails for any other type.
 */
package app.device.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.StatusCheckCommand;
import com.philips.cl.daconnect.device.StatusCheckCommandOrBuilder;

public final class StatusCheckCommandBuilder extends GeneratedMessageLite.Builder<StatusCheckCommand, StatusCheckCommandBuilder> implements StatusCheckCommandOrBuilder {
    public StatusCheckCommandBuilder(GeneratedMessageLite lite) {
        super((StatusCheckCommand) lite);
    }
}
