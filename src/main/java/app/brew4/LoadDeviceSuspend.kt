/*
 * Lets an IoRunner fetch the descaling status from its repository in a suspending call.
 */
package app.brew4

suspend fun IoRunner.getDescalingStatus() = repository.getDescalingStatus()
