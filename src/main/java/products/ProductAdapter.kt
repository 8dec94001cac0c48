package products

/** The list of capsule recommendation cells (the shop's favourites and recommendations). */
typealias ProductAdapter = app.recommendation.items.RecommendationItemsAdapter
