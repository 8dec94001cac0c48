/*
 * Builder for the Recipe message. addAllSteps makes the instance writable with copyOnWrite, then
 * passes the whole iterable to Recipe.applyAllAtoms in a single call.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.Recipe;

public final class RecipeStepsBuilder extends GeneratedMessageLite.Builder<Recipe, RecipeStepsBuilder> implements MessageLiteOrBuilder {
    public RecipeStepsBuilder(Recipe instance) {
        super(instance);
    }

    public final void addAllSteps(Iterable iterable) {
        copyOnWrite();
        Recipe.applyAllAtoms((Recipe) this.instance, iterable);
    }
}
