package productfacade

import products.ProductInteractor

/** The product interactor for queries (kind 1) or commands (kind 2). */
class ProductFacade(
    val productInteractor: ProductInteractor,
    val kind: Int
)
