/*
 * Three read-only Map wrappers that delegate every call to the map passed in; Query and Template
 * share one nested shape but stay distinct types.
 */
package com.taltevio.halley.core.serializers.link.models.templated.params

class Arguments {

    class Common(private val mappedValues: Map<String, String>) :
        Map<String, String> by mappedValues

    class Query(private val mappedValues: Map<String, Map<String, String>>) :
        Map<String, Map<String, String>> by mappedValues

    class Template(private val mappedValues: Map<String, Map<String, String>>) :
        Map<String, Map<String, String>> by mappedValues
}
