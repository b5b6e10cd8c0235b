package gq

typealias e_2 = kotlinx.datetime.Instant
typealias h_2 = kotlinx.datetime.LocalDate
typealias k_2 = kotlinx.datetime.LocalDateTime
typealias m_2 = kotlinx.datetime.LocalTime
