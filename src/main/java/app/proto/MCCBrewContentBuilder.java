/*
 * Builder for the MCCBrewContent message. Every method calls copyOnWrite so it writes to the
 * builder's own instance. It then delegates to a static MCCBrewContent helper.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.MCCBrewContent;

public final class MCCBrewContentBuilder extends GeneratedMessageLite.Builder<MCCBrewContent, MCCBrewContentBuilder> implements MessageLiteOrBuilder {
    public MCCBrewContentBuilder(MCCBrewContent instance) {
        super(instance);
    }

    /**
     * Delegates to MCCBrewContent.clearPNeeded2.
     */
    public final void clearMcc() {
        copyOnWrite();
        MCCBrewContent.clearPNeeded2((MCCBrewContent) this.instance);
    }

    /**
     * Writes value via MCCBrewContent.setStopTime2.
     */
    public final void setMccRatio(int value) {
        copyOnWrite();
        MCCBrewContent.setStopTime2((MCCBrewContent) this.instance, value);
    }

    /**
     * Writes value via MCCBrewContent.setTargetTemp3.
     */
    public final void setMccDuration(int value) {
        copyOnWrite();
        MCCBrewContent.setTargetTemp3((MCCBrewContent) this.instance, value);
    }

    /**
     * Writes value via MCCBrewContent.setPumpOff2.
     */
    public final void setMccTemperature(int value) {
        copyOnWrite();
        MCCBrewContent.setPumpOff2((MCCBrewContent) this.instance, value);
    }

    /**
     * Writes value via MCCBrewContent.setPumpOn2.
     */
    public final void setMccPressure(int value) {
        copyOnWrite();
        MCCBrewContent.setPumpOn2((MCCBrewContent) this.instance, value);
    }

    /**
     * Writes value via MCCBrewContent.setEstimatedFlow2.
     */
    public final void setMccVolume(int value) {
        copyOnWrite();
        MCCBrewContent.setEstimatedFlow2((MCCBrewContent) this.instance, value);
    }
}
