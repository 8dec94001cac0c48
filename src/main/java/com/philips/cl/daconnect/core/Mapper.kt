/*
 * Single-method interfaces that convert a model to another type, a response into a model, or a
 * model into a request map.
 */
package com.philips.cl.daconnect.core

interface Mapper {
    fun interface ModelTransformable<MODEL, TRANSFORMED> {
        fun transform(model: MODEL): TRANSFORMED
    }

    fun interface ToDomainModel<RESPONSE, MODEL> {
        fun toDomainModel(response: RESPONSE): MODEL
    }

    fun interface ToNetworkRequest<MODEL> {
        fun toRequestDataMap(model: MODEL): Map<String, Any?>
    }
}
