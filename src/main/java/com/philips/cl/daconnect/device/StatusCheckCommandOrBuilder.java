/*
 * A message-or-builder view for the status check command, which carries no fields.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusCheckCommandOrBuilder extends MessageLiteOrBuilder {
}
