package kl

typealias d_2 = io.ktor.client.HttpClient
typealias f_2 = io.ktor.client.HttpClientConfig<*>
