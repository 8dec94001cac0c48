/*
 * Carries one RecommendationsRepositoryImpl, fixed at construction in a final field; it adds no
 * behavior.
 */
package app.io;

import app.schedule.RecommendationsRepositoryImpl;

public final class SourceHolder {
    public final RecommendationsRepositoryImpl source;

    public SourceHolder(RecommendationsRepositoryImpl recommendationsRepository) {
        this.source = recommendationsRepository;
    }
}
