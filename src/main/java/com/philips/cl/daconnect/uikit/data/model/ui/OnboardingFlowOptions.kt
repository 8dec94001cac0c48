package com.philips.cl.daconnect.uikit.data.model.ui

/**
 * Built with no arguments, this keeps Cloud Provisioning, because the default is false.
 */
data class OnboardingFlowOptions(
    /**
     * Cloud Provisioning. If you want to have a flow without Cloud Provisioning set here value to true.
     *
     * Otherwise keep the value to false.
     */
    val skipCloudProvisioning: Boolean = false
)
