/*
 * Protobuf-lite builder for DeviceInfoResponse that declares only read accessors, each delegating
 * to the message in the inherited instance field. The string fields brand, ctn,
 * hostFirmwareVersion, macAddress, ncpFirmwareVersion and thingName each have a String getter and
 * a ByteString getter for the UTF-8 bytes. revision is a plain int. No writes are declared here,
 * so only operations inherited from GeneratedMessageLite.Builder change the instance.
 */
package app.device.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.philips.cl.daconnect.device.DeviceInfoResponse;
import com.philips.cl.daconnect.device.DeviceInfoResponseOrBuilder;

public final class DeviceInfoResponseBuilder extends GeneratedMessageLite.Builder<DeviceInfoResponse, DeviceInfoResponseBuilder> implements DeviceInfoResponseOrBuilder
{
    public String getBrand() {
        return ((DeviceInfoResponse)this.instance).getBrand();
    }
    
    public ByteString getBrandBytes() {
        return ((DeviceInfoResponse)this.instance).getBrandBytes();
    }
    
    public String getCtn() {
        return ((DeviceInfoResponse)this.instance).getCtn();
    }
    
    public ByteString getCtnBytes() {
        return ((DeviceInfoResponse)this.instance).getCtnBytes();
    }
    
    public String getHostFirmwareVersion() {
        return ((DeviceInfoResponse)this.instance).getHostFirmwareVersion();
    }
    
    public ByteString getHostFirmwareVersionBytes() {
        return ((DeviceInfoResponse)this.instance).getHostFirmwareVersionBytes();
    }
    
    public String getMacAddress() {
        return ((DeviceInfoResponse)this.instance).getMacAddress();
    }
    
    public ByteString getMacAddressBytes() {
        return ((DeviceInfoResponse)this.instance).getMacAddressBytes();
    }
    
    public String getNcpFirmwareVersion() {
        return ((DeviceInfoResponse)this.instance).getNcpFirmwareVersion();
    }
    
    public ByteString getNcpFirmwareVersionBytes() {
        return ((DeviceInfoResponse)this.instance).getNcpFirmwareVersionBytes();
    }
    
    public int getRevision() {
        return ((DeviceInfoResponse)this.instance).getRevision();
    }
    
    public String getThingName() {
        return ((DeviceInfoResponse)this.instance).getThingName();
    }
    
    public ByteString getThingNameBytes() {
        return ((DeviceInfoResponse)this.instance).getThingNameBytes();
    }
    
    /**
     * thingName is the only field here with presence tracking. This method tells an unset field
     * apart from one explicitly set to its default value, which getThingName alone cannot do.
     */
    public boolean hasThingName() {
        return ((DeviceInfoResponse)this.instance).hasThingName();
    }

    /**
     * The lite message is cast to DeviceInfoResponse, so passing any other type throws a
     * ClassCastException.
     */
    public DeviceInfoResponseBuilder(GeneratedMessageLite lite) {
        super((DeviceInfoResponse) lite);
    }
}
