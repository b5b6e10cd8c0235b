package http

typealias RequestHeaders = io.ktor.client.statement.HttpResponse
