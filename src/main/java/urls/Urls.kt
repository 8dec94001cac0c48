package urls

/**
 * The address of a HAL link without its URI template part, so it can be requested directly:
 * "https://host/profiles{?page,size}" gives "https://host/profiles".
 */
fun extractPath(href: String): String = href.substringBefore('{')
