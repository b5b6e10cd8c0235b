package io.ktor.utils.io

typealias o_2 = io.ktor.utils.io.ByteChannel
typealias s_2 = io.ktor.utils.io.ByteReadChannel
typealias v_2 = io.ktor.utils.io.ByteWriteChannel
