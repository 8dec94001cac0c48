package app.io;

import app.schedule.RecommendationsRepository;

import dq.e_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the capsule fetch on the IO dispatcher.
 */
public final class IoLoader {
    public final RecommendationsRepository source;

    public IoLoader(RecommendationsRepository recommendationsRepository) {
        this.source = recommendationsRepository;
    }

    public Object load(e_2 continuation) {
        // withContext suspends the caller until the fetch finishes and returns its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchCapsuleContinuation(null, this), continuation);
    }
}
