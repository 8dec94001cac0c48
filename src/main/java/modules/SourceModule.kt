package modules

/** Module instance of the graph that the component is built with. */
class SourceModule
