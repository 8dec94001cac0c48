/*
 * Abstracts a resource identifier; implementations expose its string form through value.
 */
package com.philips.cl.daconnect.core.resource

import androidx.annotation.Keep

@Keep
public interface ResourceId {
    public val value: String
}
