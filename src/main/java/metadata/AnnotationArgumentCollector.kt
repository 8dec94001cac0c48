/*
 * Gathers the arguments of one annotation as visitor callbacks arrive. When the visit ends, it may
 * add a descriptor to the validators list passed in from outside. Each callback stores a value in
 * arguments under the argument's name, so if a name repeats, only the last value is kept. visitEnd
 * must come last because it reads those arguments. Arrays and nested annotations are handed to
 * other visitors built from rootContext.
 */
package metadata

import androidx.lifecycle.i1_2
import annotations.AnnotationDescriptorImpl
import app.consent3.UserRepository
import descriptors.ClassDescriptor
import descriptors.DrinkSizeRepository
import descriptors.ScheduleDrinkState
import constants.ClassTypeValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClassValue
import constants.QmaSubscriptionsInteractor
import builtins.StandardClassIds
import names.ClassId
import names.FqName

class AnnotationArgumentCollector(
    val context: UserRepository,
    val owner: ClassDescriptor,
    val annotationType: ClassId,
    val validators: MutableList<AnnotationDescriptorImpl>,
    val classContext: ScheduleDrinkState
) : AnnotationVisitor {

    val rootContext: UserRepository = context
    val arguments: HashMap<FqName, Any?> = hashMapOf()

    override fun visitEnd() {
        var shouldSkip = false

        if (annotationType == StandardClassIds.TARGET) {
            val targetValue: Any? = arguments[FqName.identifier("value")]
            val normalClassValue: NormalClassValue? =
                (targetValue as? KClassValue)?.value as? NormalClassValue
            // If the value is missing or is not a normal class reference, the result falls back to
            // false. The TARGET annotation is then kept unless the type check below rejects it.
            val isContainer: Boolean = normalClassValue?.let { classValue ->
                context.hasContainerAnnotation(classValue.value.classId)
            } ?: false
            shouldSkip = isContainer
        }

        // Also drops any annotation whose own type the context reports as a container annotation.
        // In that case nothing is added for this visit.
        if (shouldSkip || context.hasContainerAnnotation(annotationType)) {
            return
        }
        // Adds to the list supplied by the caller, so every collector given that list adds its
        // descriptors to it.
        validators += AnnotationDescriptorImpl(owner.getAnnotations(), arguments, classContext)
    }

    override fun visitEnum(
        name: FqName,
        enumClassId: ClassId,
        enumEntryName: FqName
    ) {
        arguments[name] = EnumValue(enumClassId, enumEntryName)
    }

    override fun visitArray(name: FqName): NavigateToResult {
        // The returned DrinkSizeRepository collects the array's elements. It receives rootContext,
        // the argument name and this collector.
        val visitorWithElementName = DrinkSizeRepository(rootContext, name, this)
        return visitorWithElementName
    }

    override fun visit(name: FqName, value: Any) {
        val constantValue: QmaSubscriptionsInteractor = UserRepository.toConstantValue(rootContext, name, value)
        arguments[name] = constantValue
    }

    override fun visitClass(name: FqName, value: ClassTypeValue) {
        arguments[name] = KClassValue(NormalClassValue(value))
    }

    override fun visitAnnotation(
        classId: ClassId,
        name: FqName
    ): AnnotationVisitor {
        // Each nested annotation gets a fresh list and a visitor from rootContext with
        // ScheduleDrinkState.DEFAULT. The returned i1_2 holds that visitor, this collector, the
        // argument name and the list.
        return ArrayList<AnnotationDescriptorImpl>().let { javaAnnotations ->
            val emptyVisitor =
                rootContext.createAnnotationsVisitor(classId, ScheduleDrinkState.DEFAULT, javaAnnotations)
            i1_2().apply {
                d = emptyVisitor
                e = this@AnnotationArgumentCollector
                f = name
                g = javaAnnotations
                c = emptyVisitor
            }
        }
    }
}
