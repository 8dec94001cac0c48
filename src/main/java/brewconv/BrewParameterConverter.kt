package brewconv

/** Mapper of the brew parameters that the graph hands to its interactors. */
class BrewParameterConverter
