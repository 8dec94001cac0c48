/*
 * Holds the result, flags and a saved ConnectionLogger for a suspended UserSession.getUserType
 * call. It resumes by calling getUserType again with itself.
 */
package app.fetch;

import fq.c_2;

import network.philips.ConnectionLogger;

public final class SaveContinuation extends c_2 {

    public int flags;
    public final UserSession owner;
    public Object result;
    public ConnectionLogger value;

    public SaveContinuation(UserSession owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getUserType(this);
    }
}
