package billing

/**
 * The result of a Play purchase (BillingRepository.purchaseResults), which PlatformPayFlowResult
 * turns into the user's message: PurchasePending, PurchaseFailure, RetryScope (cancelled) or a
 * PauseContinuation.
 */
abstract class RunLoopContinuation

/** A purchase that Play reports failed. */
object PurchaseFailure : RunLoopContinuation()

/** A purchase that the user cancelled. */
object RetryScope : RunLoopContinuation()

typealias PurchaseResult = RunLoopContinuation
