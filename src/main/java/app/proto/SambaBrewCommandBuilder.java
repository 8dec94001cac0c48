/*
 * Builder for the brew command message, which sets an id, a BrewType and two Recipe slots. Each
 * setter calls copyOnWrite first so changes land on the builder's own instance, then uses a static
 * SambaBrewCommand helper.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.Recipe;
import com.taltevio.jde.samba.proto.SambaBrewCommand;

public final class SambaBrewCommandBuilder extends GeneratedMessageLite.Builder<SambaBrewCommand, SambaBrewCommandBuilder> implements MessageLiteOrBuilder {
    public SambaBrewCommandBuilder(SambaBrewCommand instance) {
        super(instance);
    }

    /**
     * The id is stored through applyBrewId.
     */
    public final void setCommandId(int value) {
        copyOnWrite();
        SambaBrewCommand.applyBrewId((SambaBrewCommand) this.instance, value);
    }

    public final void setRecipeType(BrewType value) {
        copyOnWrite();
        SambaBrewCommand.applyRecipeType((SambaBrewCommand) this.instance, value);
    }

    /**
     * This is the slot written by applyRecipeZ1.
     */
    public final void setRecipe(Recipe value) {
        copyOnWrite();
        SambaBrewCommand.applyRecipeZ1((SambaBrewCommand) this.instance, value);
    }

    /**
     * This is the slot written by applyRecipeZ2, separate from the one that setRecipe fills.
     */
    public final void setSecondRecipe(Recipe value) {
        copyOnWrite();
        SambaBrewCommand.applyRecipeZ2((SambaBrewCommand) this.instance, value);
    }
}
