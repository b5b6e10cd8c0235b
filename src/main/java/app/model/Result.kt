/*
 * Serializable wrapper that maps the capitalized Total key to total.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(@SerialName("Total") val total: Int)
