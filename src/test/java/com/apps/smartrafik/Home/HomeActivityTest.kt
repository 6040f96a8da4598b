/*
 * Checks that HomeActivity opens the shared socket only once per flag reset, using a MockWebServer
 * that answers with a WebSocket upgrade. The first launch with the flag at "0" must send the
 * session extra as the Cookie header and store "1". A second launch with the same intent must make
 * no request at all.
 */
package com.apps.smartrafik.Home

import android.content.Context
import android.content.Intent
import java.net.URI
import java.util.concurrent.TimeUnit.SECONDS

import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import com.apps.smartrafik.BuildConfig
import com.apps.smartrafik.apiWebSocket.WebSocketClient

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun startsTheSharedSocketOnceWithTheSessionAsCookie() {
        val context: Context = RuntimeEnvironment.getApplication()
        val flag = context.getSharedPreferences("SocketCreate", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the flag is stored before the activity reads it in
        // onCreate.
        flag.edit().putString("BanderaSocket", "0").commit()
        val intent = Intent(context, HomeActivity::class.java).putExtra("sesion", "abc")
        MockWebServer().use { server ->
            server.start(URI(BuildConfig.SOCKET_URL).port)
            server.enqueue(MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {}).build())
            Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
            assertEquals("abc", server.takeRequest(5, SECONDS)!!.headers["Cookie"])
            assertEquals("1", flag.getString("BanderaSocket", null))

            Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
            // No request within 1 s shows that no second handshake was started.
            assertNull(server.takeRequest(1, SECONDS))
            // The client is a singleton, so it is disconnected here to keep its connection out of
            // other tests.
            WebSocketClient.getInstance().disconnect()
        }
    }
}
