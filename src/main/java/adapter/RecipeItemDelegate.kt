package adapter

import app.list.ViewTypeDelegate
import app.recommendation.items.ItemDelegate
import kotlin.jvm.functions.Function1

/** The all-recipes grid's recipe cell: the list's IdentifiedItem rows, a tap handed to onClick. */
fun recipeItemDelegate(onClick: (Any?) -> Unit): ViewTypeDelegate =
    ItemDelegate(2, object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = onClick(p1)
    })
