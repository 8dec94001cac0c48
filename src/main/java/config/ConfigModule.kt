package config

import dagger.Module

/**
 * A module of the kit's configuration bindings; they are all @Binds, inlined by the component,
 * which only holds the instance.
 */
@Module
class ConfigModule
