/*
 * Shows the home screen through view binding and, once per launch, starts the shared WebSocket
 * client with itself as the listener. The SharedPreferences flag BanderaSocket decides this. Only
 * the value "0" connects, and the activity then writes "1" so later instances skip the connection.
 * Socket events are only logged.
 */
package com.apps.smartrafik.Home

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.apps.smartrafik.BuildConfig
import com.apps.smartrafik.apiWebSocket.WebSocketClient
import com.apps.smartrafik.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity(), WebSocketClient.SocketListener {
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The splash resets the flag to "0" on every launch, so the shared socket starts once.
        val sharePre = getSharedPreferences("SocketCreate", Context.MODE_PRIVATE)
        // A missing flag reads as "" and, like "1", skips the connection. The listener, URL and
        // cookie are all set before connect() is called.
        if (sharePre.getString("BanderaSocket", "") == "0") {
            val webSocketClient = WebSocketClient.getInstance()
            webSocketClient.setListener(this)
            webSocketClient.setSocketUrl(BuildConfig.SOCKET_URL)
            // The intent's "sesion" extra becomes the socket cookie. Without that extra an empty
            // string is passed.
            webSocketClient.setSocketCookie(intent.getStringExtra("sesion") ?: "")
            webSocketClient.connect()
            // apply() updates the in-memory preferences at once, so an activity created right
            // after already sees "1".
            sharePre.edit().putString("BanderaSocket", "1").apply()
        }
    }

    /**
     * All three callbacks only log under the tag socketCheck, at error level.
     */
    override fun onOpen() {
        Log.e("socketCheck", "onOpen()")
    }

    override fun onMessage(message: String?) {
        Log.e("socketCheck", "onMessage($message)")
    }

    override fun onFailure() {
        Log.e("socketCheck", "onFailure()")
    }
}
