package com.philips.cl.daconnect.core.annotations

/**
 * This annotation can be used to exclude classes, fields and methods from generated jacoco report.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
internal annotation class ExcludeFromJacocoGeneratedReport
