package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder with no setters of its own; it only wraps the given message.
 */
public final class WifiScanStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public WifiScanStatusBuilder(GeneratedMessageLite lite)
    {
        super(lite);
    }
}
