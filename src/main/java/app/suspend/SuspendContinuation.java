/*
 * Continuation frame for BrewRecipeRepository.execute. On resume, invokeSuspend saves the result,
 * ORs Integer.MIN_VALUE into state, and calls the static execute with the owning repository and
 * this frame.
 */
package app.suspend;

import coroutines.Continuation2;

import quiz.params.QuizCompletionEventParams;

public final class SuspendContinuation extends Continuation2 {
    public QuizCompletionEventParams callback;
    public BrewRecipeRepository source;
    public Object result;
    public int state;
    public final BrewRecipeRepository owner;

    public SuspendContinuation(BrewRecipeRepository repo, Continuation2 completion) {
        super(completion);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // state is used as a bit set here, not a counter: OR keeps the existing low bits, so a
        // state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return BrewRecipeRepository.execute(this.owner, this);
    }
}
