/*
 * Runtime-visible pair of required key and value strings, used as elements by Arguments,
 * EntryGroup and NamedEntries.
 */
package app.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyValue {
    String key();

    String value();
}
