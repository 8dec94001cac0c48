package com.philips.cl.daconnect.device_control.queue

/** The events on a task's state stream. */
internal object TaskTerminalState {
    /** Starts (again) a run of the task's flow. */
    object TaskCancelledEvent : `FlowTaskState$Event`

    /** The task's flow finished; its run loop ends. */
    object TaskCompletedEvent : `FlowTaskState$Event`
}
