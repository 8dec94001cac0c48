/*
 * Builder for the Atom protobuf message that fills in its heat-up, FC brew or MCC brew content.
 * Each setter first calls copyOnWrite, so the builder has its own writable instance. It then hands
 * the value to a static Atom helper.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.taltevio.jde.samba.proto.Atom;
import com.taltevio.jde.samba.proto.FCBrewContent;
import com.taltevio.jde.samba.proto.HeatUpContent;
import com.taltevio.jde.samba.proto.MCCBrewContent;

public final class AtomBuilder extends GeneratedMessageLite.Builder<Atom, AtomBuilder> implements AtomOrBuilder {
    public final void setHeatUp(HeatUpContent value) {
        copyOnWrite();
        Atom.assignHup((Atom) this.instance, value);
    }

    public final void setFcBrew(FCBrewContent value) {
        copyOnWrite();
        Atom.assignFcBrew((Atom) this.instance, value);
    }

    public final void setMccBrew(MCCBrewContent value) {
        copyOnWrite();
        Atom.assignMccBrew((Atom) this.instance, value);
    }

    public AtomBuilder(Atom instance) {
        super(instance);
    }
}
