package app.functional

import app.errors.ApiFailure

/** The outcome of an API call: a [Success] with the decoded value or a [Failure] with its error. */
sealed class Result<out T>

/** The call succeeded with [value]. */
data class Success<out T>(val value: T) : Result<T>()

/**
 * The call failed; [error] says how. The API client passes it as errorResponse, its readers read
 * it as error.
 */
class Failure(errorResponse: ApiFailure) : Result<Nothing>() {
    val error: ApiFailure = errorResponse

    override fun toString(): String = "Failure(error=$error)"
}
