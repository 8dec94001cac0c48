package app.io;

import app.schedule.RecommendationsRepositoryImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the capsule fetch on the IO dispatcher.
 */
public final class IoLoader {
    public final RecommendationsRepositoryImpl source;

    public IoLoader(RecommendationsRepositoryImpl recommendationsRepository) {
        this.source = recommendationsRepository;
    }

    public Object load(Continuation continuation) {
        // withContext suspends the caller until the fetch finishes and returns its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchCapsuleContinuation(null, this), continuation);
    }
}
