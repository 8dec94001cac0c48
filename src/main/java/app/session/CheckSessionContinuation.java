/*
 * Saved frame for AuthSession.checkSession, keeping the session, an ActionBlock and a boolean
 * flag, so the check can resume at its stored step with the outcome held in result.
 */
package app.session;

import app.coroutine.Continuation2;

import app.functions.ActionBlock;

public final class CheckSessionContinuation extends Continuation2 {
    public AuthSession L$0;
    public ActionBlock L$1;
    public boolean Z$0;
    public int label;
    public final AuthSession outer;
    public Object result;

    public CheckSessionContinuation(AuthSession authSession, Continuation2 completion) {
        super(completion);
        this.outer = authSession;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        // The boolean and action arguments are given as false and null, so the values actually
        // used on resume come from Z$0 and L$1.
        return this.outer.checkSession(false, null, this);
    }
}
