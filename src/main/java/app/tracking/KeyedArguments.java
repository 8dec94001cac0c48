/*
 * Runtime-visible keyed list of NamedEntries groups; the key and the groups may both be omitted.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyedArguments {
    NamedEntries[] arguments() default {};

    String key() default "";
}
