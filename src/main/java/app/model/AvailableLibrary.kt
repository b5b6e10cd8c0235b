package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AvailableLibrary(

    val id: Long,

    val libraryName: String,

    val status: Long,

    val requiredFields: List<RequiredFields>
)
