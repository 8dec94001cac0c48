/*
 * Holds the state of NotificationScheduler.scheduleNotifications across suspensions, including an
 * iterator and a map so the function can continue a loop after resuming; invokeSuspend calls it
 * again with null and this object.
 */
package app.data.recipe;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.net.http.NotificationScheduler;
import app.water.DefaultRecipes;

public final class RecipeMapContinuation extends ContinuationImpl {
    public NotificationScheduler entry;
    public Iterator iterator;
    public Map map;
    public DefaultRecipes option;
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final NotificationScheduler service;

    public RecipeMapContinuation(NotificationScheduler notificationScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.service = notificationScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to second, not to result.
        this.second = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.scheduleNotifications(null, this);
    }
}
