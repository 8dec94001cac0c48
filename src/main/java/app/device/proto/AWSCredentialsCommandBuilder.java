/*
 * Protobuf-lite builder for AWSCredentialsCommand, a message with four string fields: cert,
 * privKey, templateName and thingName. Every getter reads the message held in the inherited
 * instance field. Each String getter has a ByteString twin that returns the UTF-8 bytes of the
 * same field. Every setter calls copyOnWrite first and then writes through the message's static
 * accessSet method, so the builder owns the instance it mutates.
 */
package app.device.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.AWSCredentialsCommand;
import com.philips.cl.daconnect.device.AWSCredentialsCommandOrBuilder;

public final class AWSCredentialsCommandBuilder extends GeneratedMessageLite.Builder<AWSCredentialsCommand, AWSCredentialsCommandBuilder> implements AWSCredentialsCommandOrBuilder
{
    public String getCert() {
        return ((AWSCredentialsCommand)this.instance).getCert();
    }
    
    public ByteString getCertBytes() {
        return ((AWSCredentialsCommand)this.instance).getCertBytes();
    }
    
    public String getPrivKey() {
        return ((AWSCredentialsCommand)this.instance).getPrivKey();
    }
    
    public ByteString getPrivKeyBytes() {
        return ((AWSCredentialsCommand)this.instance).getPrivKeyBytes();
    }
    
    public String getTemplateName() {
        return ((AWSCredentialsCommand)this.instance).getTemplateName();
    }
    
    public ByteString getTemplateNameBytes() {
        return ((AWSCredentialsCommand)this.instance).getTemplateNameBytes();
    }
    
    public String getThingName() {
        return ((AWSCredentialsCommand)this.instance).getThingName();
    }
    
    public ByteString getThingNameBytes() {
        return ((AWSCredentialsCommand)this.instance).getThingNameBytes();
    }
    
    public void setCert(final java.lang.String value) {
        // copyOnWrite must come before the write because it gives the builder its own instance. A
        // message already returned by build() therefore keeps its old value. All four setters
        // follow the same order.
        this.copyOnWrite();
        AWSCredentialsCommand.accessSetCert((AWSCredentialsCommand)this.instance, value);
    }
    
    public void setPrivKey(final java.lang.String value) {
        this.copyOnWrite();
        AWSCredentialsCommand.accessSetPrivKey((AWSCredentialsCommand)this.instance, value);
    }
    
    public void setTemplateName(final java.lang.String value) {
        this.copyOnWrite();
        AWSCredentialsCommand.accessSetTemplateName((AWSCredentialsCommand)this.instance, value);
    }
    
    public void setThingName(final java.lang.String value) {
        this.copyOnWrite();
        AWSCredentialsCommand.accessSetThingName((AWSCredentialsCommand)this.instance, value);
    }

    /**
     * The argument is cast to AWSCredentialsCommand, so any other message type fails here with a
     * ClassCastException.
     */
    public AWSCredentialsCommandBuilder(GeneratedMessageLite lite) {
        super((AWSCredentialsCommand) lite);
    }
}
