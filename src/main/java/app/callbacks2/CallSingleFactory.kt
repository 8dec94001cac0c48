/*
 * Hands x_2.create a DeferredSubscriber made from the HttpCall, the shared Gson and a code looked
 * up from type.
 */
package app.callbacks2

import com.google.gson.Gson
import functional.Mapper
import io.reactivex.rxjava3.core.x_2
import support.HttpCall

class CallSingleFactory(private val gson: Gson, private val type: Int) :
    Mapper<HttpCall, Any> {

    override fun apply(call: HttpCall): Any {
        return x_2.create(
            DeferredSubscriber(
                call,
                gson,
                when (type) {
                    // Types 0 to 5 map to fixed codes; any other value, negative included, gives
                    // 12.
                    0 -> 14
                    1 -> 2
                    2 -> 4
                    3 -> 18
                    4 -> 20
                    5 -> 7
                    else -> 12
                }
            )
        )
    }
}
