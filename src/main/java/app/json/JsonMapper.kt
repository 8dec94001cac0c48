package app.json

import kotlinx.serialization.json.Json

/**
 * The JSON mapping of the HAL API bodies: fields a model doesn't declare are skipped, so a resource
 * may carry more links and fields than the model reads.
 */
class JsonMapper {
    val json: Json = Json { ignoreUnknownKeys = true }
}
