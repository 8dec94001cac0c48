/*
 * Holds the result, flags and source session of a suspended UserSession.logout call, and resumes
 * it by calling logout again with itself.
 */
package app.fetch;

import fq.c_2;

public final class ProcessContinuation extends c_2 {

    public int flags;
    public final UserSession owner;
    public Object result;
    public UserSession source;

    public ProcessContinuation(UserSession owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
