/*
 * Stateless class exposing one shared instance, created at class initialization.
 */
package com.philips.cl.daconnect.device_control.queue;

public final class RetryPolicyCompanion {

    public static final RetryPolicyCompanion INSTANCE = new RetryPolicyCompanion();
}
