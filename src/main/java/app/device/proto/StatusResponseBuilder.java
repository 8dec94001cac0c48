/*
 * Protobuf-lite builder for StatusResponse that exposes its four boolean flags: AWS provisioning
 * done, AWS provisioning in progress, Wi-Fi provisioned and Wi-Fi connected. Each getter reads the
 * message in the inherited instance field, and no setters are declared here.
 */
package app.device.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.StatusResponse;
import com.philips.cl.daconnect.device.StatusResponseOrBuilder;

public final class StatusResponseBuilder extends GeneratedMessageLite.Builder<StatusResponse, StatusResponseBuilder> implements StatusResponseOrBuilder
{
    public boolean getAwsProvisioned() {
        return ((StatusResponse)this.instance).getAwsProvisioned();
    }
    
    public boolean getAwsProvisioningInProgress() {
        return ((StatusResponse)this.instance).getAwsProvisioningInProgress();
    }
    
    public boolean getWifiConnected() {
        return ((StatusResponse)this.instance).getWifiConnected();
    }
    
    public boolean getWifiProvisioned() {
        return ((StatusResponse)this.instance).getWifiProvisioned();
    }

    public StatusResponseBuilder(GeneratedMessageLite lite) {
        super((StatusResponse) lite);
    }
}
