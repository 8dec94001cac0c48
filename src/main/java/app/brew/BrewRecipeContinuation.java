/*
 * Holds the suspended state of BrewCommandConverter.toBrewCommand between suspension points. Its
 * fields keep the converter, the recipe and two SambaBrewCommandBuilder values across a suspend,
 * and invokeSuspend re-enters toBrewCommand with this object once the awaited value arrives.
 */
package app.brew;

import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter;
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe;

import app.proto.SambaBrewCommandBuilder;

import coroutines.Continuation2;

public final class BrewRecipeContinuation extends Continuation2 {
    public BrewCommandConverter commandConverter;
    public BrewRecipe recipe;
    public SambaBrewCommandBuilder firstResult;
    public SambaBrewCommandBuilder secondResult;
    public Object result;
    public int labelBits;
    public final BrewCommandConverter converter;

    public BrewRecipeContinuation(BrewCommandConverter converter, Continuation2 completion) {
        super(completion);
        this.converter = converter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the delivered value here so the re-entered toBrewCommand can read it from this
        // continuation.
        this.result = result;
        // the sign bit marks the continuation as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        return converter.toBrewCommand(null, this);
    }
}
