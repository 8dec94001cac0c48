package app.drink.mapper

/** The mappers' check of a required field: a missing one fails the mapping, as their other checks do. */
internal fun <T : Any> T?.requireNotNull(): T = this ?: throw IllegalStateException("Expected non-null value")
