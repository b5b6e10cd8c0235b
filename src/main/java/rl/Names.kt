package rl

typealias c_2 = io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config
typealias g_2 = io.ktor.client.plugins.contentnegotiation.ContentNegotiation
