/*
 * Serializable holder for an account's credit count, encoded under the key credits.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountCredits(val credits: Int)
