package kotlinx.serialization.descriptors

typealias z_2 = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
