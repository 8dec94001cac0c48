/*
 * Keeps the resume result, flag bits and a cached value for a suspended
 * RecommendationRepository.loadRecommendations call, and re-enters that call with itself on
 * resume.
 */
package app.brew2;

import fq.c_2;

public final class LoadContinuation extends c_2 {

    public Object cached;
    public final RecommendationRepository owner;
    public Object result;
    public int flags;

    public LoadContinuation(RecommendationRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadRecommendations(this);
    }
}
