/*
 * Declares no getters beyond MessageLiteOrBuilder, for the command held in a Payload's field 10.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetDeviceInfoCommandOrBuilder extends MessageLiteOrBuilder {
}
