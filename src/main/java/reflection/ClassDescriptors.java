/*
 * Builds a class descriptor for the Continuation interface in the coroutines package once, during
 * class initialization, and publishes it as the static descriptor field. The static block sets the
 * kind, abstract modality, public visibility and a single type parameter. It then derives the type
 * constructor from those parameters and points the return type of every constructor at the class's
 * default type.
 */
package reflection;

import descriptors.CallableItem;
import descriptors.ClassModality;
import descriptors.DescriptorKind;
import descriptors.Visibilities;
import descriptors.Visibility;

import descriptorsimpl.EditableClassDescriptor;
import descriptorsimpl.FunctionItemImpl;
import descriptorsimpl.TypeParameterImpl;

import errors.ErrorModule;
import errors.ErrorTypes;

import fragments.PackageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lists.ListUtils;

import names.QualifiedName;
import names.SymbolName;

import storage.Storage;
import storage.StorageImpl;

import types.ClassTypeConstructor;
import types.TypeVariance;

public abstract class ClassDescriptors {

    // Abstract interface descriptor with a single contravariant type parameter T
    public static final EditableClassDescriptor descriptor;

    static {
        ErrorModule errorModule = ErrorTypes.errorModule;
        QualifiedName packageName = BuiltInNames.COROUTINES_PACKAGE;
        PackageFragment containing = new PackageFragment(errorModule, packageName, 1);
        DescriptorKind kind = DescriptorKind.INTERFACE;
        SymbolName name = BuiltInNames.CONTINUATION.shortName();
        StorageImpl storage = Storage.DEFAULT;
        EditableClassDescriptor classDescriptor = new EditableClassDescriptor(containing, kind, name, storage);
        ClassModality modality = ClassModality.ABSTRACT;
        if (modality == null) {
            EditableClassDescriptor.reportNull(6);
            throw null;
        }
        classDescriptor.modality = modality;
        Visibility visibility = Visibilities.PUBLIC;
        if (visibility == null) {
            EditableClassDescriptor.reportNull(9);
            throw null;
        }
        classDescriptor.visibility = visibility;
        // T is declared with in-variance at index 0, so it is the interface's only, contravariant
        // parameter.
        List typeParameters = ListUtils.listOf(TypeParameterImpl.create(classDescriptor, TypeVariance.IN_VARIANCE, SymbolName.identifier("T"), 0, storage));
        // Type parameters may be set only once; a descriptor that already has them is rejected
        // with IllegalStateException.
        if (classDescriptor.typeParameters != null) {
            String errorMessage = "Type parameters are already set for " + classDescriptor.getName();
            throw new IllegalStateException(errorMessage);
        }
        ArrayList parameters = classDescriptor.typeParameters = new ArrayList<>(typeParameters);
        ArrayList supertypes = classDescriptor.supertypes;
        StorageImpl descriptorStorage = classDescriptor.storage;
        // Must come after typeParameters is assigned, because the type constructor is built from
        // that list and the descriptor's current supertypes.
        classDescriptor.typeConstructor = new ClassTypeConstructor(classDescriptor, parameters, supertypes, descriptorStorage);
        Set constructors = Collections.emptySet();
        if (constructors == null) {
            EditableClassDescriptor.reportNull(13);
            throw null;
        }
        // The constructor set is empty, so this loop runs zero times and the interface gets no
        // constructors.
        Iterator iterator = constructors.iterator();
        while (iterator.hasNext()) {
            ((FunctionItemImpl) (CallableItem) iterator.next()).returnType = classDescriptor.getDefaultType();
        }

        // Assigned only after every step above succeeds; any exception in this block surfaces as
        // an ExceptionInInitializerError when the class is first used.
        descriptor = classDescriptor;
    }
}
