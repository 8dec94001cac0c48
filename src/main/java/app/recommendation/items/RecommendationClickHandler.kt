package app.recommendation.items

import app.list.FactoryListAdapter

/** The drink details' capsule recommendation list; a click on a row hands its capsule to onClick. */
class RecommendationClickHandler(onClick: kotlin.jvm.functions.Function1<Any?, Any?>) : FactoryListAdapter() {
    init {
        addDelegate(ItemDelegate(0, onClick))
    }
}
