package http

import app.support.HttpResponse
import app.support.Request
import app.support.Response
import app.support.ResponseBody
import codec.ExchangeCodec
import common.Headers
import graphics.util.ByteSink
import java.io.IOException
import net.ExchangeFinder
import net.RealCall
import net.RealConnection
import net.RequestBodySink
import net.ResponseBodySource
import okio.buffer
import stream.ConnectionShutdownException
import stream.ErrorCode
import stream.StreamResetException

/**
 * Transmits a single HTTP request and response pair through a codec and tracks failures on its
 * connection. The second constructor instead backs this object with a [TrailerBuffer].
 */
class Exchange : BodySink {
  /** True once a failure has been tracked for this exchange. */
  var failed: Boolean = false
    private set

  /**
   * Typed as Any because the two constructors store different types here: ExchangeFinder and
   * RealCall, or DashboardState and TrailerBuffer. Each cast below assumes one form.
   */
  private val finder: Any

  private val call: Any

  /** True for a duplex request body; always true for the buffer-backed form. */
  private var duplex: Boolean = false

  /**
   * Codec and delegate stay null in the buffer-backed form.
   */
  private var codec: Any? = null

  private var delegate: Any? = null

  constructor(call: RealCall, finder: ExchangeFinder, codec: ExchangeCodec) {
    this.call = call
    this.finder = finder
    this.codec = codec
    delegate = codec.connection
  }

  constructor(state: DashboardState, sink: ByteSink) {
    finder = state
    call = TrailerBuffer(sink)
    duplex = true
  }

  override fun writeTrailers(trailers: Headers) {
    var current = trailers
    // With a delegate, the trailers pass through it, and the delegate's resulting trailers are
    // what reach the buffer.
    val newDelegate = delegate as BodySink?
    if (newDelegate != null) {
      newDelegate.writeTrailers(current)
      current = (delegate as BodySink).trailers()
    }
    (call as TrailerBuffer).writeTrailers(current)
  }

  override fun bytesCount(): Long {
    if (call is TrailerBuffer) return call.bytesCount()
    return (delegate as BodySink?)!!.bytesCount()
  }

  override fun isDone(): Boolean {
    // The buffer-backed form never reports done.
    if (call is TrailerBuffer) return false
    return (delegate as BodySink?)!!.isDone()
  }

  fun callDone(
    closeExchange: Boolean,
    responseDone: Boolean,
    e: IOException?,
  ): IOException? {
    // The failure is recorded on the connection before the call learns the exchange finished.
    if (e != null) trackFailure(e)
    return (call as RealCall).exchangeDone(this, responseDone, closeExchange, e)
  }

  override fun trailers(): Headers {
    val current = delegate as BodySink?
    return if (current != null) current.trailers() else (call as TrailerBuffer).trailers
  }

  fun createRequestBody(
    request: Request,
    duplex: Boolean,
  ): RequestBodySink {
    this.duplex = duplex
    // The request must carry a body. The same length sizes both the codec sink and the wrapping
    // RequestBodySink.
    val contentLength = request.body!!.contentLength()
    return RequestBodySink(this, (codec as ExchangeCodec).createRequestBody(request, contentLength), contentLength)
  }

  fun openResponseBody(response: HttpResponse): ResponseBody {
    val codec = codec as ExchangeCodec
    try {
      val contentType = HttpResponse.header("Content-Type", response)
      val contentLength = codec.reportedContentLength(response)
      val source = codec.openResponseBody(response)
      return ResponseBody(
        contentType,
        contentLength,
        ResponseBodySource(this, source, contentLength).buffer(),
      )
    } catch (e: IOException) {
      // The failure is recorded on the connection, then rethrown unchanged.
      trackFailure(e)
      throw e
    }
  }

  fun readResponseHeaders(expectContinue: Boolean): Response? {
    try {
      return (codec as ExchangeCodec).readResponseHeaders(expectContinue)?.apply {
        // Links the response back to this exchange; a null result passes through as null.
        exchange = this@Exchange
      }
    } catch (e: IOException) {
      trackFailure(e)
      throw e
    }
  }

  /** Records a failure on this exchange and on its connection. */
  fun trackFailure(e: IOException) {
    failed = true
    (finder as ExchangeFinder).trackFailure(e)
    val connection = (codec as ExchangeCodec).connection
    val call = this.call as RealCall
    // Connection counters and flags change only under the connection's lock.
    synchronized(connection) {
      when {
        e is StreamResetException -> {
          when {
            // The first refused stream is tolerated. At count 2, the connection stops taking
            // exchanges and counts a route failure.
            e.errorCode == ErrorCode.REFUSED_STREAM -> {
              connection.refusedStreamCount++
              if (connection.refusedStreamCount > 1) {
                connection.noNewExchanges = true
                connection.routeFailureCount++
              }
            }
            e.errorCode == ErrorCode.CANCEL && call.canceled -> {
              // Permit any number of CANCEL errors on locally-canceled calls.
            }
            else -> {
              // Everything else wants a fresh connection.
              connection.noNewExchanges = true
              connection.routeFailureCount++
            }
          }
        }
        // This applies when the connection has no allocations or has shut down; it is then closed
        // to new exchanges.
        connection.allocations == null || e is ConnectionShutdownException -> {
          connection.noNewExchanges = true

          // If this route hasn't completed a call, avoid it for new connections.
          if (connection.successorRouteCount == 0) {
            RealConnection.trackFailure(call.client, connection.route, e)
            connection.routeFailureCount++
          }
        }
      }
    }
  }
}
