/*
 * Marker interface that AtomBuilder implements; it adds nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AtomOrBuilder extends MessageLiteOrBuilder {
}
