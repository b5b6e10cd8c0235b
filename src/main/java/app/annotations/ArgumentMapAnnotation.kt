/*
 * Annotation whose argument map is built lazily by ArgumentMapFactory on first access through
 * storage.
 */
package app.annotations

class ArgumentMapAnnotation(annotation: AnnotationSource?, c: LazyContext) : AnnotationDescriptorImpl(c, annotation, StandardNames.argumentMapFqName) {
    private val argumentsLazy = c.storage.createLazy(ArgumentMapFactory)

    override val allValueArguments: Map<Name, ConstantValue<*>> by argumentsLazy
}
