/*
 * Saved frame for AuthSession.saveToken, keeping the session and step number so the save resumes
 * at its stored label with the delivered outcome.
 */
package app.session;

import app.coroutine.Continuation2;

public final class SaveTokenContinuation extends Continuation2 {
    public Object result;
    public int label;
    public AuthSession session;
    public final AuthSession outer;

    public SaveTokenContinuation(AuthSession authSession, Continuation2 completion) {
        super(completion);
        outer = authSession;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return outer.saveToken(null, this);
    }
}
