package listcontent

/**
 * The content type of [items]' row at an index, as LazyListScope.items(list) hands it to the lazy
 * list: the list gives none, so every row is of one type (null).
 */
class ItemContentType(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
