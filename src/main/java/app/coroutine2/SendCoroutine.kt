/*
 * Coroutine that runs SourceAction(2, null) on owner.source, whatever its argument.
 */
package app.coroutine2

class SendCoroutine(val owner: DelegatingFetcher) : suspend (Any?) -> Any? {

	override suspend fun invoke(p1: Any?): Any? {
		return owner.source.execute(SourceAction(2, null))
	}
}
