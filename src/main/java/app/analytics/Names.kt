package app.analytics

typealias RequestHeaders = io.ktor.client.statement.HttpResponse
