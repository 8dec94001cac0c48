/*
 * Empty marker interface over MessageLiteOrBuilder; ProvisionMessageBuilder18 implements it.
 */
package app.provisioning;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProvisionMessageOrBuilder extends MessageLiteOrBuilder {
}
