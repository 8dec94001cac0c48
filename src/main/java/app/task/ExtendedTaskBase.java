/*
 * Abstract ExtendedTaskDefinition subtype that serves as the shared parent of the extended task
 * singletons.
 */
package app.task;

import app.task.base.ExtendedTaskDefinition;

public abstract class ExtendedTaskBase extends ExtendedTaskDefinition {}
