package handlers

import bundles.UseCaseBundle

/** A handler binding over a use case bundle, picked by its kind. */
class BundleHandler(
    val bundle: UseCaseBundle,
    val kind: Int
)
