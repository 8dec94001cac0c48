/*
 * Runtime-visible named group of KeyValue entries, identical in shape to EntryGroup.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedEntries {
    KeyValue[] entries();

    String name() default "";
}
