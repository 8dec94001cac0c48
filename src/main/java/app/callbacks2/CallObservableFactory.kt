/*
 * Builds the same DeferredSubscriber wrapper around an HttpCall as its sibling factories and
 * passes it to x_2.create, but uses its own table of codes keyed by type.
 */
package app.callbacks2

import com.google.gson.Gson
import functional.Mapper
import io.reactivex.rxjava3.core.x_2
import support.HttpCall

class CallObservableFactory(private val gson: Gson, private val type: Int) :
    Mapper<HttpCall, Any> {

    override fun apply(call: HttpCall): Any {
        return x_2.create(
            DeferredSubscriber(
                call, gson, when (type) {
                    // Types 0 through 10 each select a fixed code; any other value falls back to
                    // 23.
                    0 -> 0
                    1 -> 15
                    2 -> 16
                    3 -> 17
                    4 -> 19
                    5 -> 6
                    6 -> 9
                    7 -> 11
                    8 -> 13
                    9 -> 21
                    10 -> 22
                    else -> 23
                }
            )
        )
    }
}
