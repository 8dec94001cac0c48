package com.philips.cl.daconnect.device_control.queue

/**
 * The kinds of Rx stream the queue runs: [SingleType], [CompletableType] and [ObservableType], so
 * [TaskFactory.createTask] can pick the task shape by kind.
 */
sealed class UiHelpersKt
