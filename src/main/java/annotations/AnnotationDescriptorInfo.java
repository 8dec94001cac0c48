/*
 * Read-only view of one annotation: its name segment, all value arguments as a map, its source and
 * its type.
 */
package annotations;

import java.util.Map;

import sources.ScheduleDrinkState;

import types.CallableDescriptor;

public interface AnnotationDescriptorInfo {
    Map getAllValueArguments();

    names.FqNameSegment getFqName();

    ScheduleDrinkState getSource();

    CallableDescriptor getType();
}
