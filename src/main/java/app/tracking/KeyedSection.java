/*
 * Same shape as KeyedArguments but built from EntryGroup elements, and retained at runtime.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyedSection {
    EntryGroup[] arguments() default {};

    String key() default "";
}
