/*
 * Saved frame for the static AuthSession.loadSession, holding the session and step number so that
 * loading continues from the stored label with the outcome in result.
 */
package app.session;

import app.coroutine.Continuation2;

public final class LoadSessionContinuation extends Continuation2 {
    public AuthSession session;
    public Object result;
    public int label;
    public final AuthSession outer;

    public LoadSessionContinuation(AuthSession authSession, Continuation2 completion) {
        super(completion);
        outer = authSession;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return AuthSession.loadSession(outer, this);
    }
}
