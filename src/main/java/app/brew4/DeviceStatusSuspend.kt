/*
 * Lets an IoRunner fetch firmware versions from its repository in a suspending call.
 */
package app.brew4

suspend fun IoRunner.getFirmwareVersions() = repository.getFirmwareVersions()
