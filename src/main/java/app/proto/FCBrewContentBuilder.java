/*
 * Builder for the FCBrewContent message. Each method calls copyOnWrite so the builder owns a
 * writable instance. It then calls one static FCBrewContent helper on that instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.FCBrewContent;

public final class FCBrewContentBuilder extends GeneratedMessageLite.Builder<FCBrewContent, FCBrewContentBuilder> implements MessageLiteOrBuilder {
    public FCBrewContentBuilder(FCBrewContent instance) {
        super(instance);
    }

    /**
     * Delegates to FCBrewContent.resetPNeeded.
     */
    public final void clearFcBrew() {
        copyOnWrite();
        FCBrewContent.resetPNeeded((FCBrewContent) this.instance);
    }

    /**
     * Writes value through FCBrewContent.assignStopTime.
     */
    public final void setWaterAmount(int value) {
        copyOnWrite();
        FCBrewContent.assignStopTime((FCBrewContent) this.instance, value);
    }

    /**
     * Writes value through FCBrewContent.assignTargetTemp.
     */
    public final void setDuration(int value) {
        copyOnWrite();
        FCBrewContent.assignTargetTemp((FCBrewContent) this.instance, value);
    }

    /**
     * Writes value through FCBrewContent.assignTargetFlow.
     */
    public final void setPressure(int value) {
        copyOnWrite();
        FCBrewContent.assignTargetFlow((FCBrewContent) this.instance, value);
    }

    /**
     * Writes value through FCBrewContent.assignStopVolume.
     */
    public final void setTemperature(int value) {
        copyOnWrite();
        FCBrewContent.assignStopVolume((FCBrewContent) this.instance, value);
    }
}
