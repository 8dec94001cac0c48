package formatting

import mapping.MappingSwitch

/** Mapper that joins two mapping bindings, the first tried first. */
class CompositeMapper(
    val first: MappingSwitch,
    val second: MappingSwitch
)
