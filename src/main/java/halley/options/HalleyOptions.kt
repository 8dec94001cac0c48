/*
 * Bundles optional common, query and template arguments, and any left out default to null.
 */
package halley.options

import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments

data class HalleyOptions(
    val common: Arguments.Common? = null,
    val query: Arguments.Query? = null,
    val template: Arguments.Template? = null,
)
