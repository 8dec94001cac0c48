/*
 * Implements the queue factory interface without adding any members of its own.
 */
package com.philips.cl.daconnect.device_control.remote;

public final class DaIotQueueFactoryImpl implements DaRemoteControlClient.DaIotQueueFactory { }
