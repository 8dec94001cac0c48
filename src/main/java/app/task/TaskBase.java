/*
 * Abstract TaskDefinition subtype that the simple task singletons in this package extend.
 */
package app.task;

import app.task.base.TaskDefinition;

public abstract class TaskBase extends TaskDefinition {}
