/*
 * Tests WebSocketClient directly against a MockWebServer. Listener callbacks and the frames the
 * server receives are recorded in two blocking queues, and each assertion polls these with a
 * timeout. Each test queues server responses and then calls connect(). A queued 500 makes the
 * client report a failure and post a retry on the main looper, which the tests advance by hand.
 * The tests cover the cookie, messages in both directions, reconnecting after a server close or
 * after a failure, and disconnect() closing with code 1000 and cancelling a pending retry.
 */
package com.apps.smartrafik.apiWebSocket

import android.os.Looper
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebSocketClientTest {
    private val server = MockWebServer()
    /**
     * A new instance rather than getInstance(), so tests do not share one socket.
     */
    private val client = WebSocketClient()
    /** What the client hands its listener, in order. */
    private val events = LinkedBlockingQueue<String>()
    /** What the server receives from the client. */
    private val received = LinkedBlockingQueue<String>()

    @Before
    fun start() {
        server.start()
        client.setListener(object : WebSocketClient.SocketListener {
            override fun onOpen() { events.add("open") }
            override fun onMessage(message: String?) { events.add("message $message") }
            override fun onFailure() { events.add("failure") }
        })
        client.setSocketUrl(server.url("/").toString())
        client.setSocketCookie("abc")
    }

    @After
    fun stop() {
        // The client is disconnected before the server closes, so no retry is left to reach a
        // stopped server.
        client.disconnect()
        server.close()
    }

    /** A server side that runs [opened] on the new socket, records what comes and answers a close. */
    private fun upgrade(opened: (WebSocket) -> Unit = {}) =
        MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {
            // Runs the test's action once the handshake is done, for example sending "hola" or
            // closing at once.
            override fun onOpen(webSocket: WebSocket, response: Response) = opened(webSocket)
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(text) }
            // The server records the close code and answers the close, which completes the closing
            // handshake for the client.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                received.add("closing $code")
                webSocket.close(1000, null)
            }
        }).build()

    /** Fails the first connect and returns the main looper once the retry is posted on it. */
    private fun failAndWaitForTheRetry(): ShadowLooper {
        // The 500 rejects the upgrade and so causes the failure, and the queued upgrade behind it
        // serves the retry.
        server.enqueue(MockResponse.Builder().code(500).build())
        server.enqueue(upgrade())
        client.connect()
        assertEquals("failure", events.poll(5, SECONDS))
        val mainLooper = shadowOf(Looper.getMainLooper())
        // onFailure posts the retry after calling the listener: wait for it, 5 s at most.
        for (i in 1..500) if (mainLooper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(10)
        return mainLooper
    }

    @Test
    fun connectsWithTheCookieAndExchangesMessages() {
        server.enqueue(upgrade { it.send("hola") })
        client.connect()
        // The Cookie header must carry exactly the value given to setSocketCookie.
        assertEquals("abc", server.takeRequest(5, SECONDS)!!.headers["Cookie"])
        assertEquals("open", events.poll(5, SECONDS))
        assertEquals("message hola", events.poll(5, SECONDS))
        client.sendMessage("ping")
        assertEquals("ping", received.poll(5, SECONDS))
    }

    @Test
    fun connectsAgainAfterTheServerCloses() {
        // The server closes with 1000 right after opening, and the second upgrade serves the
        // reconnect.
        server.enqueue(upgrade { it.close(1000, "bye") })
        server.enqueue(upgrade())
        client.connect()
        assertEquals("open", events.poll(5, SECONDS))
        // The looper is never advanced in this test, so this second open shows that a server close
        // reconnects at once, unlike the delayed retry after a failure.
        assertEquals("open", events.poll(5, SECONDS))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun connectsAgainThreeSecondsAfterAFailure() {
        val mainLooper = failAndWaitForTheRetry()
        // At 2999 ms only the failed request exists, and the last 1 ms runs the retry, which opens
        // through the queued upgrade.
        mainLooper.idleFor(Duration.ofMillis(2999))
        assertEquals(1, server.requestCount)
        mainLooper.idleFor(Duration.ofMillis(1))
        assertEquals("open", events.poll(5, SECONDS))
    }

    @Test
    fun disconnectWhileAFailureWaitsToRetryStaysClosed() {
        val mainLooper = failAndWaitForTheRetry()
        // disconnect() is called while the retry is still posted, and the full 3000 ms passes
        // afterwards.
        client.disconnect()
        mainLooper.idleFor(Duration.ofMillis(3000))
        // No open and no second request means the posted retry did nothing after disconnect().
        assertNull(events.poll(1, SECONDS))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun disconnectClosesNormallyAndStaysClosed() {
        server.enqueue(upgrade())
        server.enqueue(upgrade())
        client.connect()
        assertEquals("open", events.poll(5, SECONDS))
        // The client closes with code 1000, which the server records. No callback follows, and the
        // second queued upgrade is never used, so the request count stays at 1.
        client.disconnect()
        assertEquals("closing 1000", received.poll(5, SECONDS))
        assertNull(events.poll(1, SECONDS))
        assertEquals(1, server.requestCount)
    }
}
