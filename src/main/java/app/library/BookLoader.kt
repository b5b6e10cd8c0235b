/*
 * Fetches one record from the API for the constructor's id and passes exactly one action to the
 * continuation: the returned value on success, or the handled error on failure.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation
import app.database.AppDatabase
import app.di.ParamHolder
import app.errors.defaultErrorHandler
import app.functional.BinaryFunction
import app.http.ApiClient
import app.result.Failure
import app.result.Success

class BookLoader(
  private val bookId: Long,
) : ExtendedMiddleware {
  override suspend fun process(
    state: GetAppState,
    scope: LoadDataContinuation,
    database: AppDatabase,
    api: ApiClient,
    options: Map<*, *>,
    params: ParamHolder
  ) {
    val result = api.getAuthor(bookId)

    // Exhaustive over both result kinds; errors pass through defaultErrorHandler first.
    val nextState = when (result) {
      is Success -> AuthorSuccess(result.value)
      is Failure -> ErrorFailure(defaultErrorHandler(result.error))
    }

    scope(nextState)
  }
}
