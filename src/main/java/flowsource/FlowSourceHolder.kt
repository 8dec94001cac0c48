package flowsource

/**
 * The graph's view model over the shared event stream alone (FeatureProvider 48) is the same class
 * as the barista quiz's `SharedFlowAccessor` (FeatureProvider 4): it hands the graph's FlowSource on
 * as its events.
 */
typealias FlowSourceHolder = app.barista2.SharedFlowAccessor
