package urls

/**
 * The address of a HAL link without its URI template and query, so it can be requested directly:
 * "https://host/profiles{?page,size}" and "https://host/profiles?page=1" give "https://host/profiles".
 */
fun extractPath(href: String): String = href.substringBefore('{').substringBefore('?')
