/*
 * Continuation for DrinkOptionsCollector.emit. Its fields keep the collections, the iterator, the
 * current RecipesGenericData chunk and the flow collectors alive across a suspension, so the loop
 * inside emit can continue where it stopped. On resume it records the result, marks itself resumed
 * and calls emit again.
 */
package drinks;

import app.water.RecipesGenericData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends fq.c_2 {
    public Collection buffer;
    public Collection values;
    public List items;
    /**
     * Iterator position saved mid-loop, so items already handled are not processed a second time
     * after the resume.
     */
    public Iterator iterator;
    public FlowCollector collector;
    public RecipesGenericData chunk;
    public Object result;
    public FlowCollector downstream;
    public int resumeState;
    public final DrinkOptionsCollector owner;

    public EmitContinuation(final DrinkOptionsCollector owner, final dq.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // Passes null as the value and this continuation as the second argument.
        return this.owner.emit(null, this);
    }
}
