package insets

/** Extra padding on top of the system bars' insets: [ExtraPadding]. */
typealias InsetSpacing = ExtraPadding
