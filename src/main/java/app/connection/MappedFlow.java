/*
 * Wraps a source Flow and transforms what it emits by inserting a collector between the source and
 * the downstream collector. The kind chosen at construction decides which wrapper is used: a
 * FlowCollectorAdapter, or a StatusMappingCollector in one of two modes. Each wrapper also gets
 * the CoffeeMachineRepository. The collection itself is delegated to source.collect with the
 * caller's continuation.
 */
package app.connection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import flowutil.FlowCollectorAdapter;
import kotlin.Unit;

public final class MappedFlow implements Flow {
  /**
   * Selects the wrapper: 0 means FlowCollectorAdapter, 1 means StatusMappingCollector mode 0, and
   * any other value means mode 1.
   */
  public final int kind;

  public final Flow source;

  public final CoffeeMachineRepository manager;

  public MappedFlow(Flow flow, CoffeeMachineRepository coffeeMachineRepository, int i) {
    this.kind = i;
    this.source = flow;
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
    Object collectSafely;
    StatusMappingCollector statusMappingCollector;
    FlowCollectorAdapter flowCollectorAdapter;
    Object collectSafely2;
    switch (this.kind) {
      case 0:
        flowCollectorAdapter = new FlowCollectorAdapter(flowCollector, this.manager);
        collectSafely2 = this.source.collect(flowCollectorAdapter, continuation);
        // If the source suspended, the COROUTINE_SUSPENDED marker is passed back unchanged so the
        // caller suspends too. Any other return means collection has finished, and Unit is
        // reported instead.
        return collectSafely2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collectSafely2;
      case 1:
        statusMappingCollector = new StatusMappingCollector(flowCollector, this.manager, 0);
        collectSafely = this.source.collect(statusMappingCollector, continuation);
        return collectSafely != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collectSafely;
      // Every kind other than 0 and 1 falls here, so 2 and -1, for example, both map to
      // StatusMappingCollector mode 1.
      default:
        statusMappingCollector = new StatusMappingCollector(flowCollector, this.manager, 1);
        collectSafely = this.source.collect(statusMappingCollector, continuation);
        return collectSafely != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collectSafely;
    }
  }
}
