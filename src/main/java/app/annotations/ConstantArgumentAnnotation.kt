/*
 * Annotation whose arguments are built lazily by a ConstantArgumentFactory that receives this
 * descriptor, on first access.
 */
package app.annotations

class ConstantArgumentAnnotation(annotation: AnnotationSource, c: LazyContext) : AnnotationDescriptorImpl(c, annotation, StandardNames.constantArgumentFqName) {
    private val argumentsLazy = c.storage.createLazy(ConstantArgumentFactory(this))

    override val allValueArguments: Map<Name, ConstantValue<*>> by argumentsLazy
}
