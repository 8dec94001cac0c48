package catalog

/**
 * The graph's `CatalogLoader(catalogRepository())` is the holder of the recommendations repository
 * that the shop screen's view model takes: `app.io.SourceHolder`.
 */
typealias CatalogLoader = app.io.SourceHolder
