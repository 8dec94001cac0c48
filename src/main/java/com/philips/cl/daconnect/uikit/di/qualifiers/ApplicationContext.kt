package com.philips.cl.daconnect.uikit.di.qualifiers

/**
 * Used for annotate [android.content.Context] objects being application context.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ApplicationContext
