/*
 * Shows a full-screen splash layout, reads the stored session from the "sesionUser" preferences
 * and resets the socket flag in "SocketCreate". After a fixed delay it opens the login screen or
 * one of two home screens, chosen by the session flag and the user type. Each route is posted on
 * the one handler field with the same delay and calls finish(), so Back does not return to the
 * splash. onDestroy clears pending posts, so no navigation starts once the activity is gone.
 */
package com.apps.smartrafik.Splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.apps.smartrafik.Authentication.LoginActivity
import com.apps.smartrafik.Home.HomeActivity
import com.apps.smartrafik.Home.HomeActivityRutas
import com.apps.smartrafik.R

class SplashActivity : AppCompatActivity() {
    /**
     * Delay in milliseconds before navigating: 3000 ms is 3 seconds.
     */
    private val SPLASH_SCREEN_DELAY: Long = 3000
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashview)



        // The flags are combined with bitwise or to hide the status and navigation bars and lay
        // the content out behind them.
        val mUIFlag =  ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE))
        window.decorView.systemUiVisibility = mUIFlag

        val prefs = this.getSharedPreferences("sesionUser", Context.MODE_PRIVATE)
        Log.e("all shared", prefs.all.keys.toString())
        // Falls back to "2" when no session was stored, so a first launch takes the else branch to
        // the login screen.
        val sesion = prefs.getString("sesion", "2")
        val usuario = prefs.getInt("id", 0)
        val tipoUser = prefs.getInt("tipoUsuario", 0)
        val autorizacion = prefs.getString("BasicAuthorization", "")
        val sesionID=prefs.getString("SesionID", "")

         // Resets "BanderaSocket" to "0" on every launch, before any routing is decided.
         var sharePre = getSharedPreferences("SocketCreate", Context.MODE_PRIVATE)
            var edit = sharePre.edit()
            edit.putString("BanderaSocket", "0")
            edit.apply()
         //IMPRIME SESION
        println("sesion en splash " + sesion)
        println("tipo user en splash " + tipoUser)

        // Only the exact string "1" counts as an active session; null or any other value goes to
        // login.
        if (sesion.equals("1")) {
            // A tipoUser other than 0, 1 or 2 matches no branch, so nothing is posted and the
            // splash stays on screen.
            when (tipoUser) {
                0 -> {
                    handler.postDelayed({
                        val i = Intent(this,LoginActivity::class.java)
                        startActivity(i)
                        finish()
                    }, SPLASH_SCREEN_DELAY)
                }
                1 -> {
                    Log.e("usuario", usuario.toString())
                    handler.postDelayed({
                        val i = Intent(this,
                            HomeActivity::class.java)
                        i.putExtra("usuario", usuario)
                        i.putExtra("BasicAuthorization", autorizacion)
                        i.putExtra("sesion",sesionID)
                        startActivity(i)
                        finish()
                    }, SPLASH_SCREEN_DELAY)
                }
                // Name, token and client id are read inside the delayed block, so the values
                // passed are those stored when it runs, 3 seconds later.
                2 -> {
                    Log.e("usuario", usuario.toString())
                    handler.postDelayed({
                        val usuarioname = prefs.getString("name", "")
                        val userId = prefs.getInt("id", 0)
                        val idToken = prefs.getString("tokenID", "")
                        val idCliente=prefs.getInt("cliente_id",0)
                        val i = Intent(this,HomeActivityRutas::class.java)

                        i.putExtra("name",usuarioname)
                        i.putExtra("id",userId)
                        i.putExtra("tokenID",idToken)
                        i.putExtra("cliente_id",idCliente)
                        startActivity(i)
                        finish()
                    }, SPLASH_SCREEN_DELAY)
                }
            }

        } else {
            handler.postDelayed({
                val i = Intent(this,LoginActivity::class.java)
                startActivity(i)
                finish()
            }, SPLASH_SCREEN_DELAY)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, which cancels the delayed
        // navigation if the activity is destroyed within the 3 seconds.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
