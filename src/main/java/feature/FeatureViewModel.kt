package feature

/**
 * The graph's view model of case 57 (flavour profiles, capsule recommendations, the favourite
 * capsules, the recommendations repository, the shop link and the session) is the shop screen's
 * `app.recommendations.RecommendationsViewModel`, which takes exactly these.
 */
typealias FeatureViewModel = app.recommendations.RecommendationsViewModel
