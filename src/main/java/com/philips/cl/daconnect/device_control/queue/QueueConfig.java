/*
 * Queue settings with no fields: toString reports a maximum of 20 queued and 2 active tasks, any
 * two instances are equal, and hashCode is derived from those two numbers.
 */
package com.philips.cl.daconnect.device_control.queue;

/**
 * Configuration for queue behavior including capacity and concurrency settings.
 */
public final class QueueConfig {

    @Override
    public final String toString() {
        return "Config(maxQueueSize=20, maxActiveTasks=2)";
    }

    @Override
    public final int hashCode() {
        // Works out to 2 + 20 * 31 = 622 for every instance, consistent with equals.
        return Integer.hashCode(2) + (Integer.hashCode(20) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueConfig)) {
            return false;
        }
        return true;
    }
}
