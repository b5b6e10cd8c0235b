/*
 * Gathers standalone helpers: blocking waits on a Task, quiet closing, access to a call's
 * attributes and job, hashing, URL building, reading a request body as a channel or as text,
 * copying bytes out of a packet into a buffer, and building remembered and paged holders. Both
 * Task waits follow one path. They check completion under the task's lock; otherwise they register
 * a CountDownGate as a listener and block on it. Either way they finish in getTaskResult, which
 * returns the result or throws. buildRequest and requestFromUrl both end in RequestBuilder.build,
 * and createPagedList draws on the single bufferPool.
 */
package app.http.util

import app.analytics.RequestHeaders
import app.attributes.CallAttributes
import app.charsets.CharsetDecoding
import app.compose.Composer
import app.compose.ComposerCompanion
import app.compose.ComposerImpl
import ui.support.ComposeSupport
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import app.http.Parameters
import app.http.RequestBuilder
import app.http.RequestUrl
import app.http.UrlParser
import app.io.ResourceHandle
import app.message.HttpMessages
import app.paging.ListSource
import app.pool.BufferPool
import app.reflection.ParcelWriter
import results.CoroutineResults
import app.support.IoSupport
import app.sync.CountDownGate
import app.tasks.FailureListener
import app.tasks.OnCompleteListener
import app.tasks.SuccessListener
import app.tasks.Task
import app.tasks.TaskExecutors
import app.ui.state.RememberedHolder
import app.work.db.ContentTypeCharsets
import app.work.db.PagedList
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteReadPacket
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Blocks the calling thread with no time limit until the task finishes. If it has already
 * finished, returns at once without adding listeners, and a failed task surfaces as
 * ExecutionException from getTaskResult.
 */
@Throws(ExecutionException::class)
fun awaitTask(task: Task<*>): Any? {
    com.bumptech.glide.e_2.y("Must not be called on the main application thread")
    com.bumptech.glide.e_2.x()
    val completed = synchronized(task.lock) {
        task.completed
    }
    if (completed) {
        return getTaskResult(task)
    }
    val countDownGate = CountDownGate()
    val executor = TaskExecutors.direct
    val taskSource = task.listeners
    // The same gate is registered in all three listener roles: as success listener, as failure
    // listener and as plain completion listener.
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate as SuccessListener))
    task.checkNotCompleted()
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate as FailureListener))
    task.checkNotCompleted()
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate))
    task.checkNotCompleted()
    // Waits with no timeout, unlike awaitTaskWithTimeout, which awaits the gate's latch with a
    // limit.
    countDownGate.await()
    return getTaskResult(task)
}

/**
 * A null handle is ignored and an IOException from close is swallowed; any other exception still
 * propagates to the caller.
 */
fun closeQuietly(closeable: ResourceHandle?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ex: IOException) {}
    }
}

fun getClientAttributes(c: RequestHeaders): CallAttributes {
    return c.call().attributes()
}

fun cancelContextJob(c: RequestHeaders) {
    // Throws NullPointerException via !! when the context carries no Job, and ClassCastException
    // when the Job is not a CompletableJob.
    val job = c.coroutineContext.get(Job)!!
    (job as CompletableJob).cancel()
}

// Waits at most 30000 units of the given time unit for the task to finish.
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskWithTimeout(task: Task<*>?, timeUnit: TimeUnit?): Any? {
    com.bumptech.glide.e_2.y("Must not be called on the main application thread")
    com.bumptech.glide.e_2.x()
    // The null checks come after the thread checks, so those run first even when the task is null.
    if (task == null) {
        throw NullPointerException("Task must not be null")
    }
    if (timeUnit == null) {
        throw NullPointerException("TimeUnit must not be null")
    }
    val completed = synchronized(task.lock) {
        task.completed
    }
    if (completed) {
        return getTaskResult(task)
    }
    val countDownGate = CountDownGate()
    val executor = TaskExecutors.direct
    val taskSource = task.listeners
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate as SuccessListener))
    task.checkNotCompleted()
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate as FailureListener))
    task.checkNotCompleted()
    taskSource.addOnCompleteListener(OnCompleteListener(executor, countDownGate))
    task.checkNotCompleted()
    // await returns false when the time elapses before the latch reaches zero, and that becomes a
    // TimeoutException; with TimeUnit.MILLISECONDS, for example, the limit is 30 seconds.
    if (!(countDownGate.latch as CountDownLatch).await(30000L, timeUnit)) {
        throw TimeoutException("Timed out waiting for Task")
    } else {
        return getTaskResult(task)
    }
}

/**
 * A null argument hashes as 0, and scramble(0) is 0 because every step multiplies or rotates zero,
 * so null and any object whose hashCode is 0 give the same result.
 */
fun hashOf(o: Any?): Int {
    var scramble: Int
    val hashcode = o?.hashCode() ?: 0
    scramble = scramble(hashcode)
    return scramble
}

// Scrambles the bits of a hash code.
fun scramble(i: Int): Int {
    // Int multiplication wraps on overflow instead of failing, so every Int input yields an Int.
    return Integer.rotateLeft(i * -862048943, 15) * 461845907
}

@Throws(ExecutionException::class)
fun getTaskResult(task: Task<*>): Any? {
    // Meant for a finished task: a successful one returns its result, which may be null, and any
    // other outcome is wrapped in ExecutionException with the task's exception as cause.
    if (task.isSuccessful()) {
        return task.getResult()
    } else {
        throw ExecutionException(task.getException())
    }
}

/**
 * Parses into a fresh builder, so nothing from earlier requests carries over.
 */
fun requestFromUrl(urlString: String): RequestUrl {
    val builder = RequestBuilder()
    UrlParser.parseInto(builder, urlString)
    return builder.build()
}

suspend fun receiveByteChannel(c: RequestHeaders): ByteReadChannel {
    val call = c.call()
    // typeOf captures the full Kotlin type, which is passed with its Java type and class to
    // receive; the cast assumes receive produced a ByteReadChannel.
    val type = kotlin.reflect.typeOf<ByteReadChannel>()
    val typeInfo = IoSupport.typeInfo(ParcelWriter.javaType(type), ByteReadChannel::class, type)
    return call.receive(typeInfo) as ByteReadChannel
}

suspend fun receiveText(c: RequestHeaders, charset: Charset): String? {
    val contentType = HttpMessages.contentType(c)
    // A charset named in the Content-Type wins over the charset argument, which is used only when
    // there is no content type or it names no charset.
    val contentCharset = if (contentType != null) ContentTypeCharsets.charsetOf(contentType) else null
    val decoder = (contentCharset ?: charset).newDecoder()
    val call = c.call()
    val type = kotlin.reflect.typeOf<ByteReadPacket>()
    val typeInfo = IoSupport.typeInfo(ParcelWriter.javaType(type), ByteReadPacket::class, type)
    val packet = call.receive(typeInfo) as ByteReadPacket
    // 2147483647 is Int.MAX_VALUE, so decoding is capped only at the largest Int.
    return CharsetDecoding.decode(decoder, packet, 2147483647)
}

/**
 * One pool for the whole process; createPagedList hands this same instance to every list it
 * builds.
 */
val bufferPool = BufferPool(26)

fun bytesToChannel(content: ByteArray): ByteReadChannel {
    val length = content.size
    ByteReadChannel.Companion
    // ByteBuffer.wrap shares the array rather than copying it, so later changes to content show
    // through the buffer.
    val buffer = ByteBuffer.wrap(content, 0, length)
    return ByteReadChannel(buffer)
}

fun buildRequest(builder: RequestBuilder): RequestUrl {
    // Copying into a fresh builder leaves the caller's builder untouched by build.
    val builderCopy = RequestBuilder()
    copyRequestBuilder(builderCopy, builder)
    return builderCopy.build()
}

fun copyRequestBuilder(target: RequestBuilder, url: RequestBuilder) {
    target.protocol = url.protocol
    target.host = url.host
    target.port = url.port
    target.pathSegments = url.pathSegments
    target.password = url.password
    target.trailingQuery = url.trailingQuery
    // Parameters go into a new builder so later edits on target do not change the source's
    // parameters; the other fields are assigned as they stand.
    val parametersBuilder = CoroutineResults.createParametersBuilder()
    ParcelWriter.appendAll(parametersBuilder, url.parametersBuilder)
    target.parametersBuilder = parametersBuilder
    // parameters is built from the same new builder, so target's two parameter fields agree.
    target.parameters = Parameters(parametersBuilder)
    target.user = url.user
    target.fragment = url.fragment
}

// Returns the remembered holder, creating and storing it when no value is remembered yet.
fun rememberHolder(n: Composer?): RememberedHolder {
    val composer = n as ComposerImpl
    // The two integers are passed through unchanged; a result identical to ComposerCompanion.empty
    // means nothing is remembered yet.
    var value = ComposeSupport.invokeAndGetResult(composer, -1178778124, -653032979)
    if (value === ComposerCompanion.empty) {
        value = RememberedHolder()
        composer.updateRememberedValue(value)
    }
    val holder = value as RememberedHolder
    // Both endGroup calls run whether the holder was just created or reused.
    composer.endGroup(false)
    composer.endGroup(false)
    return holder
}

fun createPagedList(size: Int, factory: DataSourceFactory): PagedList {
    val source = ListSource(size)
    val pool = bufferPool
    // Each call gets its own ListSource of the given size but shares bufferPool.
    val pagedList = PagedList(source, factory, pool, 21)
    return pagedList
}

fun writeFromBuffer(packet: ByteReadPacket, buffer: ByteBuffer) {
    // Trace: with 10 bytes wanted and a tail chunk holding 4, all 4 are read and the chunk
    // finished; if the next chunk holds 20, only 10 are read, packet.position takes that chunk's
    // position and the loop ends.
    while (buffer.hasRemaining()) {
        var c = packet.tail()
        // When fewer than one byte lies between the packet's position and limit, prepareWrite is
        // called with 1 and the current tail; a null chunk then ends the loop.
        if (packet.limit - packet.position < 1) {
            c = packet.prepareWrite(1, c)
        }
        if (c == null) {
            break
        }
        val remaining = buffer.remaining()
        val available = c.limit - c.position
        if (remaining < available) {
            IoSupport.readInto(c, buffer, remaining)
            packet.position = c.position
            break
        }
        IoSupport.readInto(c, buffer, available)
        packet.finishTail(c)
    }
    // Bytes still wanted once chunks run out raise EOFException naming how many remain.
    if (buffer.hasRemaining()) {
        throw EOFException("Not enough data in packet to fill buffer: " + buffer.remaining() + " more bytes required")
    }
}
