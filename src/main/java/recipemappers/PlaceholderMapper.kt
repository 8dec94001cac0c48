package recipemappers

/** Mapper of placeholder recipe values that the graph hands to its interactors. */
class PlaceholderMapper
