package result

// The API result type (app.functional) under the package these callers import it from.
typealias Result<T> = app.functional.Result<T>
typealias Success<T> = app.functional.Success<T>
typealias Failure = app.functional.Failure
