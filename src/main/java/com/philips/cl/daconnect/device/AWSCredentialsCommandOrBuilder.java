/*
 * Read access to the credentials command that a Payload carries: certificate, private key,
 * template name and thing name, each as a String or a ByteString.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface AWSCredentialsCommandOrBuilder extends MessageLiteOrBuilder {
    String getCert();
    ByteString getCertBytes();
    String getPrivKey();
    ByteString getPrivKeyBytes();
    String getTemplateName();
    ByteString getTemplateNameBytes();
    String getThingName();
    ByteString getThingNameBytes();
}
