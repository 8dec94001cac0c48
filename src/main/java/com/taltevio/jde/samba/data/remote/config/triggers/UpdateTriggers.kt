package com.taltevio.jde.samba.data.remote.config.triggers

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Trigger for Campaign Info Updates
 */
val campaignInfoUpdateTrigger: MutableStateFlow<Boolean> = MutableStateFlow(true)
