package app.pipeline

/**
 * A suspend function of one argument, as the pipeline's steps are passed around (Kotlin suspend
 * lambdas and the project's decompiled SuspendLambda classes alike: both are this function type at
 * run time).
 */
typealias SuspendCallback<T> = suspend (T) -> Any?
