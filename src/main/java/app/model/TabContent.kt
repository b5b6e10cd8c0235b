/*
 * Sealed base for tab content, so its subclasses serialize polymorphically.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorvevia.networking.data.TabContent")
sealed class TabContent
