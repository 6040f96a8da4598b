/*
 * Wraps one OkHttp WebSocket in a process-wide singleton that forwards open, message and failure
 * events to a single SocketListener and reconnects on its own. Callers set the URL and cookie
 * before connect(), because initWebSocket builds the request from them. connect() turns
 * reconnection on, and disconnect() turns it off and closes with code 1000. A finished close
 * reconnects at once and a failure reconnects after 3 seconds on the main looper, both only while
 * shouldReconnect is true.
 */
package com.apps.smartrafik.apiWebSocket

import android.os.Handler
import android.os.Looper
import android.util.Log

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketClient {
    // Interface initialization
    private var socketListener: SocketListener? = null

    private var webSocket: WebSocket? = null
    private var client: OkHttpClient? = null
    private var socketUrl = ""
    private var cookie = ""
    /**
     * Volatile because it is written by connect and disconnect callers and read in OkHttp listener
     * callbacks and the main-looper retry, which can run on other threads.
     */
    @Volatile
    private var shouldReconnect = true
    private val webSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            socketListener?.onOpen()
            Log.e("socketCheck", "opened")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socketListener?.onMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.e("socketCheck", "closing")
            // Answers the peer's close with normal code 1000 so the close completes and onClosed
            // runs.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.e("socketCheck", "closed")
            // A closed socket reconnects immediately unless disconnect() cleared the flag first.
            if (shouldReconnect) reconnect()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            socketListener?.onFailure()
            Log.e("onFailure()", t.message?: "error")
            Log.e("onFailure()/websocket", webSocket.toString())
            Log.e("onFailure()/t", t.message?: "Throwable sin mensaje")
            Log.e("onFailure()/response", response?.toString() ?: "response = null")
            // Retry after a short delay
            if (shouldReconnect) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // The flag is checked again when the delayed retry runs, so a disconnect()
                        // during the 3000 ms wait cancels it.
                        if (shouldReconnect) reconnect()
                    }, 3000
                )
            }
        }
    }

    // Listener that receives the socket events
    fun setListener(listener: SocketListener) {
        socketListener = listener
    }

    fun setSocketUrl(socketUrl: String) {
        this.socketUrl = socketUrl
    }

    fun setSocketCookie(cookie: String) {
        this.cookie = cookie
    }

    private fun initWebSocket() {
        Log.e(
            "socketCheck",
            "initWebSocket() socketurl = $socketUrl"
        )
        // One OkHttpClient is created lazily and reused for every reconnect; each call replaces
        // webSocket with a new socket.
        if (client == null) client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(socketUrl)
            .addHeader("Cookie", cookie)
            .build()
        webSocket = client!!.newWebSocket(request, webSocketListener)
    }

    fun connect() {
        Log.e("socketCheck", "connected")
        shouldReconnect = true
        initWebSocket()
    }

    /**
     * Unlike connect(), this leaves shouldReconnect unchanged.
     */
    fun reconnect() {
        Log.e("socketCheck", "reconnecting")
        initWebSocket()
    }

    fun sendMessage(message: String) {
        Log.e("socketCheck", "sendMessage($message)")
        // Before the first connect, webSocket is null and the message is dropped.
        if (webSocket != null)
            webSocket!!.send(message)
    }

    fun disconnect() {
        // Close normally and stop reconnecting
        shouldReconnect = false
        if (webSocket != null)
            webSocket!!.close(1000, "Do not need connection anymore.")
    }

    interface SocketListener {
        // do necessary tasks on open
        fun onOpen()

        // receive messages
        fun onMessage(message: String?)

        // on failure to connect
        fun onFailure()
    }

    companion object {
        /**
         * A single lateinit instance shared by all callers, created on the first getInstance call.
         */
        private lateinit var instance: WebSocketClient

        @JvmStatic
        @Synchronized
        fun getInstance(): WebSocketClient {
            synchronized(WebSocketClient::class) {
                if (!::instance.isInitialized) {
                    instance = WebSocketClient()
                }
            }
            return instance
        }
    }
}
