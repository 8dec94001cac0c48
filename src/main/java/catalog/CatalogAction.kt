package catalog

import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

/**
 * The graph's `CatalogAction(catalogRepository(), 0)` (the intro's, FeatureProvider 44) is the kind 0
 * loader over the recommendations repository, the flavour profiles' `app.io.IoRunner` (`catalogSyncAction()`).
 */
typealias CatalogAction = app.io.IoRunner<FlavourProfile>
