package com.philips.cl.daconnect.uikit.di.qualifiers

/**
 * Used for annotate [android.content.Context] objects being activity context.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ActivityContext
