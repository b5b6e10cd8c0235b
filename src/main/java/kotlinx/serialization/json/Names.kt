package kotlinx.serialization.json

typealias o_2 = kotlinx.serialization.json.JsonElement
typealias j_2 = kotlinx.serialization.json.JsonBuilder
