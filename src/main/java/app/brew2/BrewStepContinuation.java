/*
 * Holds the suspended state of a ViewBindingProperty.executeStep call, with its resume result,
 * flag bits, repository and step, so the call can be re-entered with this object.
 */
package app.brew2;

import app.brewing.ViewBindingProperty;

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep;

import fq.c_2;

public final class BrewStepContinuation extends c_2 {

    public final ViewBindingProperty owner;
    public Object result;
    public int flags;
    public ViewBindingProperty repository;
    public BrewRecipeStep step;

    public BrewStepContinuation(ViewBindingProperty owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on at each resume. The other bits of flags are kept, and
        // executeStep then gets null for its middle two arguments.
        this.flags |= Integer.MIN_VALUE;
        return ViewBindingProperty.executeStep(this.owner, null, null, this);
    }
}
