/*
 * Annotation whose arguments are built lazily by a LazyArgumentFactory bound to this descriptor,
 * on first access.
 */
package app.annotations

class LazyArgumentAnnotation(annotation: AnnotationSource, c: LazyContext) : AnnotationDescriptorImpl(c, annotation, StandardNames.lazyArgumentFqName) {
    private val argumentsLazy = c.storage.createLazy(LazyArgumentFactory(this))

    override val allValueArguments: Map<Name, ConstantValue<*>> by argumentsLazy
}
