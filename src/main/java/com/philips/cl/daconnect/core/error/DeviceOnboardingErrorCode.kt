package com.philips.cl.daconnect.core.error

/*
 *
 * Error code which helps to us to understand which operation the error occurred
 *
 * @property code Integer value of the code
 *
 */
enum class DeviceOnboardingErrorCode(val code: Int) {

    // WIFI Network error
    NETWORK_AUTHENTICATION(100),
    /**
     * Codes are not in numeric order; look values up by code, never by ordinal.
     */
    NETWORK_CONNECTION(101),
    NETWORK_NOT_FOUND(102),
    NETWORK_SCAN_FAILED(103),

    // Device Error
    DEVICE_SCAN_FAILED(200),
    DEVICE_DISCONNECT_TIMEOUT(206),
    DEVICE_DISCONNECT_EVENT(210),
    DEVICE_UNSUPPORTED_PROTOCOL_VERSION(212),
    DEVICE_GET_INFO(211),
    DEVICE_GET_PROVISIONING_STATUS(208),
    DEVICE_POLL_PROVISIONING_STATUS_TIMEOUT(220),

    /**
     * 201 is the default code for CommunicationError.
     */
    DEVICE_COMMUNICATION(201),
    DEVICE_CONNECT_FAILED(202),
    DEVICE_SEND_ONBOARD_CONFIGURATION_FAILED(204),
    DEVICE_SEND_CLOUD_PROVISIONING_INPUT_FAILED(203),
    /**
     * 209 is the default code for DeviceProvisioningError.
     */
    DEVICE_UNAUTHORIZED(209),

    // Cloud Access Service error
    CLOUD_PROVISIONING_CONFIG(300),
    CLOUD_TEMPORARY_CLAIM(301),
    CLOUD_PARING_CLAIM(302),
    CLOUD_PAIRING_CLAIM_FAILED(303),
    CLOUD_PAIRING_CLAIM_DELETED(304),
    CLOUD_PAIRING_CLAIM_ACTIVE_PAIRING_STATE_TIMEOUT(305),
    CLOUD_GET_PAIRING_CLAIM_STATUS_UPDATE_FAILED(306),

    /**
     * -1 sits outside every range, so it never collides with a real operation code.
     */
    UNKNOWN_ERROR(-1)
}
