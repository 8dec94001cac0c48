/*
 * Gives Retrofit request and response converters built from json and serializationConfig. Neither
 * method looks at the annotations before building its converter.
 */
package drinks.repository

import e0.d_2
import j9.i
import java.lang.reflect.Type
import lp.f_2
import lp.w_2
import lt.c_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import ot.g0_2
import retrofit2.Converter
import retrofit2.Retrofit

class SerializationConverterFactory(
    val json: g0_2,
    val serializationConfig: i
) : Converter.Factory() {

  /**
   * The as cast on serializationConfig.d throws ClassCastException for any type other than c_2, so
   * both converters fail when d holds another type.
   */
  override fun requestBodyConverter(
      type: Type,
      parameterAnnotations: Array<out Annotation>,
      methodAnnotations: Array<out Annotation>,
      retrofit: Retrofit
  ): Converter<*, RequestBody>? =
      f_2(json, d_2.E((serializationConfig.d as c_2).b, type), serializationConfig)

  override fun responseBodyConverter(
      type: Type,
      annotations: Array<out Annotation>,
      retrofit: Retrofit
  ): Converter<ResponseBody, *>? =
      w_2(d_2.E((serializationConfig.d as c_2).b, type), serializationConfig)
}
