// Stand-in for the store's REST server (the app's Rest.apiUrl, by default https://app.example/v2/).
// A small working HTTP server on localhost (the JDK's com.sun.net.httpserver), started by the
// tests and by the README's run command. It serves every endpoint the app calls (JOBS.md section 3)
// from state kept in memory (accounts, sessions, libraries, credits, bookmarks, positions, reviews,
// finished flags, listening events) and a small catalog read from stubs/storeserver/catalog. Every
// answer is built from that state and the request. Point the app at it with the system property
// app.rest.apiUrl=<baseUrl>.
package storeserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** One request as the server received it (for tests that check what the app sent). */
class Received(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String) {
    fun header(name: String): String? = headers[name.lowercase()]
    override fun toString(): String = "$method $path $query"
}

class Request(
    val method: String,
    /** The path below the base path, split at '/', without empty parts: "book/au1001/tracklist". */
    val segments: List<String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    /** The base URL as the client addressed it, e.g. http://127.0.0.1:8080/v2/ */
    val base: String,
) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class HttpError(val status: Int, message: String) : RuntimeException(message)

sealed class Reply(val status: Int) {
    /** A JSON body, or an empty body when [json] is null. */
    class JsonReply(status: Int, val json: JsonElement?) : Reply(status)
    /** Bytes of a file; [ranged] replies honour an HTTP Range header. */
    class Bytes(status: Int, val contentType: String, val bytes: ByteArray, val ranged: Boolean = false) : Reply(status)
}

class StoreServer private constructor(private val http: HttpServer, private val executor: ExecutorService, val state: StoreState) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$BASE_PATH"

    /** Every request received so far, oldest first. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    /** While set, the reply to a request whose path (below /v2) matches waits until it is cleared: a slow network. */
    @Volatile var holdReplies: Regex? = null

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val rawPath = exchange.requestURI.rawPath
            val body = exchange.requestBody.readBytes()
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to (v.firstOrNull() ?: "") }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val path = rawPath.removePrefix(BASE_PATH.dropLast(1))
            received.add(Received(exchange.requestMethod, path, query, headers, body.decodeToString()))
            val reply = if (!rawPath.startsWith(BASE_PATH)) {
                errorReply(404, "Not found: $rawPath")
            } else {
                val segments = rawPath.removePrefix(BASE_PATH).split('/').filter { it.isNotEmpty() }
                    .map { URLDecoder.decode(it, "UTF-8") }
                val host = headers["host"] ?: "127.0.0.1:$port"
                val request = Request(exchange.requestMethod.uppercase(), segments, query, headers, body, "http://$host$BASE_PATH")
                try {
                    state.route(request)
                } catch (e: HttpError) {
                    errorReply(e.status, e.message ?: "Error")
                } catch (e: Exception) {
                    errorReply(500, e.toString())
                }
            }
            while (holdReplies?.matches(path) == true) Thread.sleep(20)
            send(exchange, reply)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        val head = exchange.requestMethod.equals("HEAD", ignoreCase = true)
        when (reply) {
            is Reply.JsonReply -> {
                val bytes = reply.json?.toString()?.toByteArray() ?: ByteArray(0)
                if (reply.json != null) exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                write(exchange, reply.status, bytes, head)
            }
            is Reply.Bytes -> {
                exchange.responseHeaders.set("Content-Type", reply.contentType)
                val range = exchange.requestHeaders.getFirst("Range")
                if (!reply.ranged) {
                    write(exchange, reply.status, reply.bytes, head)
                    return
                }
                exchange.responseHeaders.set("Accept-Ranges", "bytes")
                val total = reply.bytes.size
                val match = range?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it.trim()) }
                if (match == null) {
                    write(exchange, 200, reply.bytes, head)
                    return
                }
                val (startText, endText) = match.destructured
                val start: Int
                val end: Int
                if (startText.isEmpty()) {
                    // "bytes=-N": the last N bytes
                    start = (total - (endText.toIntOrNull() ?: 0)).coerceAtLeast(0)
                    end = total - 1
                } else {
                    start = startText.toInt()
                    end = (endText.toIntOrNull() ?: (total - 1)).coerceAtMost(total - 1)
                }
                if (start >= total || start > end) {
                    exchange.responseHeaders.set("Content-Range", "bytes */$total")
                    write(exchange, 416, ByteArray(0), head)
                    return
                }
                exchange.responseHeaders.set("Content-Range", "bytes $start-$end/$total")
                write(exchange, 206, reply.bytes.copyOfRange(start, end + 1), head)
            }
        }
    }

    private fun write(exchange: HttpExchange, status: Int, bytes: ByteArray, head: Boolean) {
        if (head || bytes.isEmpty()) {
            if (head) exchange.responseHeaders.set("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    companion object {
        const val BASE_PATH = "/v2/"

        /** The catalog beside this file, found from the project base dir (the working directory of Maven and the README's run command). */
        fun defaultCatalogDir(): File = System.getProperty("storeserver.catalog")?.let { File(it) }
            ?: File(System.getProperty("user.dir"), "stubs/storeserver/catalog")

        /** Starts a server on localhost; port 0 takes any free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, catalogDir: File = defaultCatalogDir()): StoreServer {
            val state = StoreState(Catalog.load(catalogDir))
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(4)
            http.executor = executor
            val server = StoreServer(http, executor, state)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        fun errorReply(status: Int, message: String): Reply =
            Reply.JsonReply(status, buildJsonObject { put("message", JsonPrimitive(message)) })

        fun parseQuery(raw: String?): Map<String, String> =
            raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            } ?: emptyMap()

        /** Runs the server until the process is stopped: `main [port]` (8080 when not given). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Store server listening at ${server.baseUrl}")
            println("Point the app at it with -Dapp.rest.apiUrl=${server.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
