/*
 * Splits a Locale into country and language code wrappers, or joins its language and country with
 * a dash.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.core.models.CountryCode
import com.philips.cl.daconnect.core.models.LanguageCode
import java.util.Locale

fun Locale.toLanguageAndCountryCodes(): Pair<CountryCode, LanguageCode> {
  val countryCode = CountryCode(country)
  val languageCode = LanguageCode(language)
  return countryCode to languageCode
}

fun Locale.toStringWithDashDelimiter(withValidation: Boolean = false): String {
  if (withValidation) {
    // Parts that are not two letters are rejected with IllegalArgumentException only when
    // validation is on; otherwise a locale with no country gives text such as "en-".
    require(language.length == 2) { "Language part is not of size 2, was $language" }
    require(country.length == 2) { "Country part is not of size 2, was $country" }
  }

  return "$language-$country"
}
