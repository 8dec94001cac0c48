/*
 * Holds the session and a LoginResult for AuthSession.refreshSession, so a refresh that stopped
 * mid-way can go on with the outcome of its pending step.
 */
package app.session;

import app.auth2.LoginResult;

import app.coroutine.Continuation2;

public final class RefreshSessionContinuation extends Continuation2 {
    public LoginResult loginResult;
    public AuthSession session;
    public Object result;
    public int label;
    public final AuthSession outer;

    public RefreshSessionContinuation(AuthSession authSession, Continuation2 completion) {
        super(completion);
        outer = authSession;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        // null replaces the refresh argument, and the saved loginResult and session fields carry
        // the state.
        return AuthSession.refreshSession(outer, null, this);
    }
}
