/*
 * Reports billing details for a list of products. Each product is looked up in order through the
 * repository, cast to BillingRepository, and a PurchaseSuccess carrying the product, its details
 * and aboutBookType goes to the collector.
 */
package billing

import app.analytics.sync.LoadDataContinuation
import app.analytics.sync.Middleware
import app.http.ApiClient
import app.audiobook.BookProduct
import app.database.AppDatabase
import app.extras.Extras
import app.functional.BinaryFunction
import app.library.AboutBookType
import app.repository.Repository

class ProductAboutCollector(
    val products: List<BookProduct>,
    val aboutBookType: AboutBookType
): Middleware {
    override suspend fun run(
        function: suspend (Any?) -> app.state2.AppState?,
        collector: LoadDataContinuation,
        repository: Repository,
        database: AppDatabase,
        apiClient: ApiClient,
        extra: org.koin.core.Koin
    ) {
        for(product in products) {
            val details = (repository as BillingRepository).logProductDetails(product)
            if(details != null) {
                collector(PurchaseSuccess(product, details, aboutBookType))
            } else {
                // The first product without details ends the run, so later products are never
                // reported.
                return
            }
        }
    }
}
