/*
 * Builder for HeatUpContent. Both setters call copyOnWrite and then write into the instance
 * through a static HeatUpContent helper.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.HeatUpContent;

public final class HeatUpContentBuilder extends GeneratedMessageLite.Builder<HeatUpContent, HeatUpContentBuilder> implements MessageLiteOrBuilder {
    public HeatUpContentBuilder(HeatUpContent instance) {
        super(instance);
    }

    /**
     * Writes value via HeatUpContent.setTempEnd2.
     */
    public final void setHeatUpTemperature(int value) {
        copyOnWrite();
        HeatUpContent.setTempEnd2((HeatUpContent) this.instance, value);
    }

    /**
     * Writes value via HeatUpContent.setTargetTemp2.
     */
    public final void setHeatUpTime(int value) {
        copyOnWrite();
        HeatUpContent.setTargetTemp2((HeatUpContent) this.instance, value);
    }
}
