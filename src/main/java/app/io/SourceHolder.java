package app.io;

import app.schedule.RecommendationsRepository;

/**
 * Holds one repository reference and nothing else.
 */
public final class SourceHolder {
    public final RecommendationsRepository source;

    public SourceHolder(RecommendationsRepository recommendationsRepository) {
        this.source = recommendationsRepository;
    }
}
