/*
 * Keeps the session and the step number for AuthSession.fetchUser, so the static fetch can be run
 * again with this frame once a pending step hands back its outcome.
 */
package app.session;

import app.coroutine.Continuation2;

public final class FetchUserContinuation extends Continuation2 {
    public AuthSession L$0;
    public int label;
    public final AuthSession outer;
    public Object result;

    public FetchUserContinuation(AuthSession authSession, Continuation2 completion) {
        super(completion);
        this.outer = authSession;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return AuthSession.fetchUser(this.outer, this);
    }
}
