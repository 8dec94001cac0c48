/*
 * Static helper that builds a SerializationConverterFactory from a content type and the given
 * config wrapped in a ConfigHolder.
 */
package drinks.repository;

import common.ConverterContentType;
import config.ConfigSource;
import holders.ConfigHolder;

public abstract class DrinkRepositoryFactory {

    public static final SerializationConverterFactory create(
        ConfigSource config,
        ConverterContentType contentType
    ) {
        return new SerializationConverterFactory(
            contentType, new ConfigHolder(config, 8)
        );
    }
}
