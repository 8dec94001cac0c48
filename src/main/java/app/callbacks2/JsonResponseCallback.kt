/*
 * Turns the outcome of one HTTP call into a single result for a ResponseCallback. A transport
 * failure becomes an error. A received response is first checked with isSuccessful, then decoded
 * with Gson into the type that the integer kind selects, then checked by deliver for missing
 * required data, and finally handed to the callback. JsonResponseCallback is the HttpCallback the
 * HTTP layer invokes: onFailure and onResponse both branch on kind, and onResponse sends each kind
 * to a decoding path, either written inline or in a private parse method. The decoded value is
 * cast to T without a runtime check, so each kind must be paired with a callback whose T matches
 * the type that kind decodes.
 */
package app.callbacks2

import com.google.gson.Gson
import com.philips.cl.daconnect.core.configuration.response.DynamicConfigurationResponse
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_management.responses.TimeZoneResponse
import com.philips.cl.daconnect.extensions.parse
import com.philips.cl.daconnect.extensions.parseErrorResponse
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeMemberId
import com.philips.cl.daconnect.iot.model.TaskScheduleId
import com.philips.cl.daconnect.iot.model.User
import com.philips.cl.daconnect.iot.response.DeviceInvitationResponse
import com.philips.cl.daconnect.iot.response.DeviceMigrationResponse
import com.philips.cl.daconnect.iot.response.DeviceProvisionConfigurationResponse
import com.philips.cl.daconnect.iot.response.DeviceResponse
import com.philips.cl.daconnect.iot.response.DeviceUserResponse
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse
import com.philips.cl.daconnect.iot.response.HomeMemberResponse
import com.philips.cl.daconnect.iot.response.HomeResponse
import com.philips.cl.daconnect.iot.response.PairingClaimResponse
import com.philips.cl.daconnect.iot.response.PairingClaimStateResponse
import com.philips.cl.daconnect.iot.response.TaskScheduleResponse
import com.philips.cl.daconnect.iot.response.TemporaryProvisionClaimResponse
import com.philips.cl.daconnect.notification.responses.DeviceNotificationConfigResponse
import network.isSuccessful
import errors.FailureHandler
import callbacks.ResponseCallback
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import java.io.IOException
import kotlin.reflect.full.memberProperties

/**
 * Holds the target callback, the Gson instance used for both success bodies and error bodies, and
 * the kind code; JvmField exposes all three as plain Java fields, and none is reassigned here.
 * Kinds 0 to 22 each have their own branch in onResponse, and any other value falls to the
 * DeviceShadowDocument branch. An instance keeps no other state, so it always decodes into the one
 * type its kind selects.
 */
class JsonResponseCallback<T>(@JvmField val callback: ResponseCallback<T>, @JvmField val gson: Gson, @JvmField val kind: Int) :
    HttpCallback {
    /**
     * Runs when the call ends with an IOException instead of a response.
     * FailureHandler.handleFailure gets the first chance to deal with it, and the callback
     * receives an error only when that returns false. Every branch of the when, including else,
     * runs identical code, so the outcome here does not depend on kind.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        when (kind) {
            // The error carries the exception message as text, -1 in the position where the
            // response paths pass response.code, the fixed code 1002, and the IOException as
            // cause. A null message becomes the string "null" through toString.
            22 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            21 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            20 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            19 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            18 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            17 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            16 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            15 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            14 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            13 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            12 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            11 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            10 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            9 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            8 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            7 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            6 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            5 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            4 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            3 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            2 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            1 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            // Kind 0 and the else branch below, which covers any value outside 0 to 22 including
            // negatives, also try FailureHandler first and fall back to code 1002, so an unknown
            // kind still reports transport failures.
            0 -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

            else -> if (!FailureHandler.handleFailure(call, e)) callback.onError(
                PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
            )

        }
    }

    /**
     * Runs when a response arrived, whatever its status. Kinds 10 to 22 go to named private parse
     * methods, kinds 0 to 9 are decoded inline, and any other kind is decoded as a
     * DeviceShadowDocument. Each route ends in onSuccess or onError. The error is one of three:
     * the one parseErrorResponse builds for an unsuccessful response, a 1001 error when decoding
     * or delivery throws, or a 1000 error when a required property is missing.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when (kind) {
            // Kind 22 is the highest kind with its own branch.
            22 -> parseNotificationConfig(call, response)
            21 -> parseDynamicConfiguration(call, response)
            20 -> parseHomes(call, response)
            // Kind 19 goes through parseDeviceBatch, which decodes the same Array<DeviceResponse>
            // that parseDevices decodes for kind 16. The two kinds therefore give the callback the
            // same type.
            19 -> parseDeviceBatch(call, response)
            18 -> parsePairingClaimState(call, response)
            17 -> parseHomeMembers(call, response)
            16 -> parseDevices(call, response)
            15 -> parseDeviceUsers(call, response)
            14 -> parseTaskSchedules(call, response)
            13 -> parseDeviceProvisionConfiguration(call, response)
            12 -> parseDeviceMigration(call, response)
            // Kind 11 decodes the body as a String, so a callback used with this kind needs T to
            // be String.
            11 -> parseString(call, response)
            10 -> parseHomeInvitations(call, response)
            // Kind 9 expects a JSON array of DeviceInvitationResponse, while kind 2 expects a
            // single object of the same type.
            9 -> run {
                // Success is decided before any decoding. A response that isSuccessful rejects is
                // never decoded into the expected type; its body is read as an error instead.
                val success = isSuccessful(call, response)
                // The status is read up front so that both the 1001 error in the catch and the
                // 1000 error in deliver report it.
                val code = response.code
                if (success) {
                    try {
                        // A body that is not a JSON array, or that Gson cannot read, throws here
                        // and is handled by the catch below.
                        val deviceInvitationResponses: Array<DeviceInvitationResponse> = (parse(
                            response,
                            gson,
                            Array<DeviceInvitationResponse>::class.java
                        ) as Array<DeviceInvitationResponse>)
                        // deliver hands arrays over without inspecting elements, so a body of []
                        // arrives as an empty array through onSuccess.
                        deliver(deviceInvitationResponses, code)
                    } catch (e: Exception) {
                        // Any exception inside the try ends up here. That includes one thrown by
                        // deliver's reflection and one thrown by callback.onSuccess itself. It is
                        // reported with the response status, the fixed code 1001 and the exception
                        // as cause.
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    // The callback gets whatever parseErrorResponse builds from this response with
                    // the same Gson instance; no status check or wrapping happens here.
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 8 decodes a single User object, which goes through deliver's check for required
            // properties.
            8 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        // Gson can fill an object without running its Kotlin constructor, so a
                        // field absent from the JSON can leave a non-nullable property holding
                        // null. deliver is where that is caught.
                        val user: User = parse(response, gson, User::class.java) as User
                        // Example: a response with status 200 whose body lacks one of User's
                        // non-nullable fields reaches deliver, fails the property check and
                        // produces a 1000 error carrying 200 instead of onSuccess.
                        deliver(user, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 7 decodes a single TemporaryProvisionClaimResponse.
            7 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        // If parse returns null, the cast to a non-null type throws, and the catch
                        // turns that into a 1001 error too.
                        val temporaryProvisionClaimResponse: TemporaryProvisionClaimResponse =
                            parse(
                                response,
                                gson,
                                TemporaryProvisionClaimResponse::class.java
                            ) as TemporaryProvisionClaimResponse
                        // Passing the same status lets a 1000 error from deliver report which
                        // response was incomplete.
                        deliver(temporaryProvisionClaimResponse, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 6 decodes a single PairingClaimResponse; kind 18 uses the separate
            // PairingClaimStateResponse type.
            6 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val pairingClaimResponse: PairingClaimResponse = (parse(
                            response,
                            gson,
                            PairingClaimResponse::class.java
                        ) as PairingClaimResponse)
                        // An object result, unlike the array kinds, is checked property by
                        // property before the callback sees it.
                        deliver(pairingClaimResponse, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 5 decodes one HomeInvitationResponse object, while kind 10 decodes an array of
            // the same type through parseHomeInvitations.
            5 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val homeInvitationResponse: HomeInvitationResponse = (parse(
                            response,
                            gson,
                            HomeInvitationResponse::class.java
                        ) as HomeInvitationResponse)
                        deliver(homeInvitationResponse, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 4 decodes a HomeId object from the body.
            4 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        // A cast failure, for example when parse returns null or another type, is
                        // handled by the same catch as a Gson error.
                        val homeId: HomeId = (parse(response, gson, HomeId::class.java) as HomeId)
                        deliver(homeId, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 3 decodes a TaskScheduleId, while kind 14 decodes an array of
            // TaskScheduleResponse.
            3 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val taskScheduleId: TaskScheduleId =
                            (parse(response, gson, TaskScheduleId::class.java) as TaskScheduleId)
                        deliver(taskScheduleId, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 2 decodes a single DeviceInvitationResponse; a JSON array body here fails in
            // Gson and becomes a 1001 error.
            2 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val deviceInvitationResponse: DeviceInvitationResponse = (parse(
                            response,
                            gson,
                            DeviceInvitationResponse::class.java
                        ) as DeviceInvitationResponse)
                        deliver(deviceInvitationResponse, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 1 decodes a TimeZoneResponse object.
            1 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val timeZoneResponse: TimeZoneResponse = (parse(
                            response,
                            gson,
                            TimeZoneResponse::class.java
                        ) as TimeZoneResponse)
                        // Delivery of this object depends on every non-nullable TimeZoneResponse
                        // property being set after decoding.
                        deliver(timeZoneResponse, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            // Kind 0 decodes a HomeMemberId object, while kind 17 decodes an array of
            // HomeMemberResponse.
            0 -> run {
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val homeMemberId: HomeMemberId =
                            (parse(response, gson, HomeMemberId::class.java) as HomeMemberId)
                        deliver(homeMemberId, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

            else -> run {
                // This branch serves every kind outside 0 to 22, so any unexpected kind value is
                // decoded as a DeviceShadowDocument rather than rejected.
                val success = isSuccessful(call, response)
                val code = response.code
                if (success) {
                    try {
                        val deviceShadowDocument: DeviceShadowDocument =
                            (parse(response, gson, DeviceShadowDocument::class.java) as DeviceShadowDocument)
                        // A DeviceShadowDocument missing a required property is reported as a 1000
                        // error with this response's status.
                        deliver(deviceShadowDocument, code)
                    } catch (e: Exception) {
                        callback.onError(
                            PlatformHTTPRequestException(
                                e.message.toString(),
                                code,
                                1001,
                                e
                            )
                        )
                    }
                } else {
                    callback.onError(parseErrorResponse(response, gson))
                }
            }

        }
    }

    // Arrays are passed on as they are; any other result must have all of its non-nullable properties set
    private fun deliver(result: Any, code: Int) {
        // Arrays skip the check entirely, so array elements with null non-nullable properties
        // still reach onSuccess.
        if (result is Array<*>) {
            // The cast to T is unchecked because of erasure; a mismatch between kind and T only
            // shows up where the caller uses the value.
            callback.onSuccess(result as T)
        } else {
            // memberProperties covers the properties the result's class declares and inherits; the
            // filter keeps those whose declared type is non-nullable. For a class whose properties
            // are all nullable the list is empty, all returns true, and the result passes.
            val requiredProperties = result::class.memberProperties.filter { !it.returnType.isMarkedNullable }
            // Each getter is invoked through reflection. Example: for a class with id: String and
            // name: String?, only id is checked, so a body without id fails while a body without
            // name passes. An exception from a getter call leaves deliver and is caught by the
            // calling parse path as a 1001 error.
            if (!requiredProperties.all { it.getter.call(result) != null }) {
                // The message is fixed, the response status is passed through, the code is 1000
                // and there is no cause, which separates incomplete data from decoding failures
                // (1001) and transport failures (1002).
                callback.onError(
                    PlatformHTTPRequestException(
                        "Response did not contain all required data",
                        code,
                        1000,
                        null
                    )
                )
                // Returning here keeps onSuccess from also being called for a result that was just
                // reported as an error.
                return
            }
            callback.onSuccess(result as T)
        }
    }

    /**
     * Kind 10 decodes an array of HomeInvitationResponse, and arrays pass deliver without any
     * property check.
     */
    private fun parseHomeInvitations(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val homeInvitationResponse: Array<HomeInvitationResponse> = (parse(
                    response,
                    gson,
                    Array<HomeInvitationResponse>::class.java
                ) as Array<HomeInvitationResponse>)
                deliver(homeInvitationResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            // Unsuccessful responses are read with parseErrorResponse in every parse method, so
            // error bodies never reach the typed decoding.
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 11 decodes the body as a String. Since a String is not an Array, it still goes through
     * the reflective property check in deliver.
     */
    private fun parseString(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                // A null from parse makes this cast throw, which the catch reports as a 1001
                // error.
                val string: String =
                    (parse(response, gson, String::class.java) as String)
                deliver(string, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 12 decodes a single DeviceMigrationResponse and requires all its non-nullable
     * properties to be present.
     */
    private fun parseDeviceMigration(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceMigrationResponse: DeviceMigrationResponse = (parse(
                    response,
                    gson,
                    DeviceMigrationResponse::class.java
                ) as DeviceMigrationResponse)
                deliver(deviceMigrationResponse, code)
            } catch (e: Exception) {
                // The status in this error is the one read before decoding, so it reflects the
                // response even when Gson failed.
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 13 decodes a single DeviceProvisionConfigurationResponse.
     */
    private fun parseDeviceProvisionConfiguration(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceProvisionConfigurationResponse: DeviceProvisionConfigurationResponse =
                    (parse(
                        response,
                        gson,
                        DeviceProvisionConfigurationResponse::class.java
                    ) as DeviceProvisionConfigurationResponse)
                deliver(deviceProvisionConfigurationResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 14 decodes an array of TaskScheduleResponse; an empty array is a success, not an error.
     */
    private fun parseTaskSchedules(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val taskScheduleResponse: Array<TaskScheduleResponse> = (parse(
                    response,
                    gson,
                    Array<TaskScheduleResponse>::class.java
                ) as Array<TaskScheduleResponse>)
                deliver(taskScheduleResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 15 decodes an array of DeviceUserResponse.
     */
    private fun parseDeviceUsers(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceUserResponse: Array<DeviceUserResponse> = (parse(
                    response,
                    gson,
                    Array<DeviceUserResponse>::class.java
                ) as Array<DeviceUserResponse>)
                // Elements are passed on as Gson produced them, with no required-property check on
                // each DeviceUserResponse.
                deliver(deviceUserResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 16 decodes an array of DeviceResponse, the same result type as kind 19.
     */
    private fun parseDevices(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceResponse: Array<DeviceResponse> = (parse(
                    response,
                    gson,
                    Array<DeviceResponse>::class.java
                ) as Array<DeviceResponse>)
                deliver(deviceResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 17 decodes an array of HomeMemberResponse.
     */
    private fun parseHomeMembers(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val homeMemberResponse: Array<HomeMemberResponse> = (parse(
                    response,
                    gson,
                    Array<HomeMemberResponse>::class.java
                ) as Array<HomeMemberResponse>)
                deliver(homeMemberResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 18 decodes a single PairingClaimStateResponse and checks its required properties.
     */
    private fun parsePairingClaimState(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val pairingClaimStateResponse: PairingClaimStateResponse = (parse(
                    response,
                    gson,
                    PairingClaimStateResponse::class.java
                ) as PairingClaimStateResponse)
                deliver(pairingClaimStateResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 19 decodes an array of DeviceResponse; the steps match parseDevices exactly, so a
     * change meant for both kinds has to be made in both methods.
     */
    private fun parseDeviceBatch(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceResponse: Array<DeviceResponse> = (parse(
                    response,
                    gson,
                    Array<DeviceResponse>::class.java
                ) as Array<DeviceResponse>)
                deliver(deviceResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 20 decodes an array of HomeResponse.
     */
    private fun parseHomes(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val homeResponse: Array<HomeResponse> = (parse(
                    response,
                    gson,
                    Array<HomeResponse>::class.java
                ) as Array<HomeResponse>)
                deliver(homeResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 21 decodes a single DynamicConfigurationResponse and checks its required properties.
     */
    private fun parseDynamicConfiguration(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val dynamicConfigurationResponse: DynamicConfigurationResponse = (parse(
                    response,
                    gson,
                    DynamicConfigurationResponse::class.java
                ) as DynamicConfigurationResponse)
                deliver(dynamicConfigurationResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }

    /**
     * Kind 22 decodes a single DeviceNotificationConfigResponse.
     */
    private fun parseNotificationConfig(call: HttpCall, response: HttpResponse) {
        val success = isSuccessful(call, response)
        val code = response.code
        if (success) {
            try {
                val deviceNotificationConfigResponse: DeviceNotificationConfigResponse = (parse(
                    response,
                    gson,
                    DeviceNotificationConfigResponse::class.java
                ) as DeviceNotificationConfigResponse)
                // Any exception from deliver or from the callback's onSuccess is caught below and
                // turned into a 1001 error with this response's status.
                deliver(deviceNotificationConfigResponse, code)
            } catch (e: Exception) {
                callback.onError(
                    PlatformHTTPRequestException(
                        e.message.toString(),
                        code,
                        1001,
                        e
                    )
                )
            }
        } else {
            callback.onError(parseErrorResponse(response, gson))
        }
    }
}
