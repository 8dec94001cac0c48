/*
 * Runtime-visible group of required KeyValue entries whose name may be omitted.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EntryGroup {
    KeyValue[] entries();

    String name() default "";
}
