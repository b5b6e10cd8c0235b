package kotlinx.serialization.json

typealias o_2 = kotlinx.serialization.json.JsonElement
