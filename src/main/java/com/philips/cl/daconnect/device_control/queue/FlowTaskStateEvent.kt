/*
 * Marker type for the events a ManagedTask's stateFlow carries to drive runs.
 */
package com.philips.cl.daconnect.device_control.queue

internal sealed interface `FlowTaskState$Event`
