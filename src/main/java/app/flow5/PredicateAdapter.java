package app.flow5;

import actions.ActionBlock;

import functions.FunctionBase;

import java.util.function.Predicate;

/**
 * Adapts a function block to Predicate. The block must return a Boolean, or the cast throws.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final FunctionBase block;

    public PredicateAdapter(int i, FunctionBase functionBase) {
        this.kind = i;
        this.block = functionBase;
    }

    @Override
    public final boolean test(Object obj) {
        // Every kind runs the same code, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return ((Boolean) ((ActionBlock) this.block).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((ActionBlock) this.block).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((ActionBlock) this.block).invoke(obj)).booleanValue();
        }
    }
}
