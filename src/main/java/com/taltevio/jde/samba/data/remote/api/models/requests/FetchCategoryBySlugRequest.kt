/*
 * Pairs a request URL with the slug of the category to fetch.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class FetchCategoryBySlugRequest(val url: String, val slug: String)
