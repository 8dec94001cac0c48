package api

/**
 * Marks a HAL model, request body or response resource, that the HAL converter serialises with its
 * kotlinx.serialization serializer.
 */
interface ApiRequest
