/*
 * Base annotation descriptor. Its source comes from the context's source factory, or is NONE when
 * no annotation is given. Its type is built lazily through storage, and it reports no arguments
 * unless a subclass overrides them.
 */
package app.annotations

open class AnnotationDescriptorImpl(
    c: LazyContext,
    annotation: AnnotationSource?,
    override val fqName: FqName
) : AnnotationDescriptor {

    override fun validate() {
        // No implementation
    }

    override val source: SourceElement = if (annotation != null) c.components.sourceFactory.sourceFor(annotation) else SourceElement.NONE

    private val typeLazy = c.storage.createLazy(AnnotationTypeFactory(c, this))

    override val type: SimpleType by typeLazy

    override val allValueArguments: Map<Name, ConstantValue<*>> get() = emptyMap()

    val firstArgument: AnnotationArgument? = annotation?.arguments?.firstOrNull()
}
