package app.usecase

import app.coroutine.TransactionContext

/*
 * The use case calls in the form the Kotlin callers write them (the compiled top-level forms of
 * UseCase's execute and executeMutating): each goes through UseCase's companion.
 */

/** Runs [scope] as a read use case of [useCase] (its default handler). */
suspend fun <R> execute(useCase: UseCase, scope: suspend TransactionContext.() -> R): R = UseCase.execute(useCase, scope)

/** Runs [block] as a write use case of this use case (its alternate handler). */
suspend fun <R> UseCase.executeMutating(block: suspend TransactionContext.() -> R): R = UseCase.executeMutating(this, block)
