/*
 * Wraps an HttpCall in a DeferredSubscriber carrying the shared Gson and a code chosen from type,
 * and returns what x_2.create builds from it.
 */
package app.callbacks2

import com.google.gson.Gson
import functional.Mapper
import io.reactivex.rxjava3.core.x_2
import support.HttpCall

class CallFlowableFactory(private val gson: Gson, private val type: Int) :
    Mapper<HttpCall, Any> {

    override fun apply(call: HttpCall): Any {
        return x_2.create(
            DeferredSubscriber(
                call, gson, when (type) {
                    // Only types 0 to 3 get their own codes; every other value, negative ones
                    // included, yields 10.
                    0 -> 1
                    1 -> 3
                    2 -> 5
                    3 -> 8
                    else -> 10
                }
            )
        )
    }
}
