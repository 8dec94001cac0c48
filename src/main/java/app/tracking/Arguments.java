/*
 * Runtime-visible annotation holding a flat list of KeyValue pairs, empty by default.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Arguments {
    KeyValue[] arguments() default {};
}
