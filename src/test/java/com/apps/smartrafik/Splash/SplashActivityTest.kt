/*
 * Drives SplashActivity under Robolectric and checks where it goes after its 3 s delay, based on
 * the sesionUser preferences. The route helper runs the activity and advances the main looper by
 * hand. It returns the started intent, which each test inspects for its target class and extras.
 * Login is the target whenever there is no open session with user type 1 or 2. Type 2 reads its
 * preferences only when the delay ends.
 */
package com.apps.smartrafik.Splash

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import com.apps.smartrafik.Authentication.LoginActivity
import com.apps.smartrafik.Home.HomeActivity
import com.apps.smartrafik.Home.HomeActivityRutas

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private val session = context.getSharedPreferences("sesionUser", Context.MODE_PRIVATE)

    /**
     * Starts the splash, checks that it hides the bars and waits the full 3 s, and returns the
     * screen that it opens.
     */
    private fun route(whileWaiting: () -> Unit = {}): Intent {
        // Only create() is run, so hiding the bars and posting the delayed launch are expected to
        // happen in onCreate.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val hidden = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Masking with both flags checks that each one is set and ignores any other visibility
        // bits.
        assertEquals(hidden, splash.window.decorView.systemUiVisibility and hidden)
        whileWaiting()
        // Splitting the wait as 2999 ms plus 1 ms pins the delay at exactly 3000 ms. A shorter
        // delay would fail the null check, and a longer one would leave isFinishing false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutSessionGoesToLoginAndResetsTheSocketFlag() {
        val socket = context.getSharedPreferences("SocketCreate", Context.MODE_PRIVATE)
        // The flag is set to "1" first, so reading "0" afterwards proves that the splash wrote it.
        socket.edit().putString("BanderaSocket", "1").commit()
        assertEquals(LoginActivity::class.java.name, route().component!!.className)
        assertEquals("0", socket.getString("BanderaSocket", null))
    }

    @Test
    fun sessionOfAnotherUserTypeOrNotOpenGoesToLogin() {
        // Each condition alone must fail: first an open session with type 0, then type 1 with
        // sesion "0".
        session.edit().putString("sesion", "1").putInt("tipoUsuario", 0).commit()
        assertEquals(LoginActivity::class.java.name, route().component!!.className)
        session.edit().putString("sesion", "0").putInt("tipoUsuario", 1).commit()
        assertEquals(LoginActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun userTypeOneGoesHomeWithItsSession() {
        // The stored id goes out as the extra "usuario", and SesionID goes out as "sesion".
        session.edit().putString("sesion", "1").putInt("tipoUsuario", 1).putInt("id", 7)
            .putString("BasicAuthorization", "Basic abc").putString("SesionID", "s-1").commit()
        val home = route()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(7, home.getIntExtra("usuario", 0))
        assertEquals("Basic abc", home.getStringExtra("BasicAuthorization"))
        assertEquals("s-1", home.getStringExtra("sesion"))
    }

    @Test
    fun userTypeTwoGoesToRoutesWithWhatIsSavedWhenTheDelayEnds() {
        session.edit().putString("sesion", "1").putInt("tipoUsuario", 2).putInt("id", 7)
            .putString("name", "Ana").commit()
        val rutas = route {
            // These writes land during the wait. The asserted 8, "t-1" and 3 show that the splash
            // reads them when the delay ends, not in onCreate, while "Ana" set beforehand also
            // arrives.
            session.edit().putInt("id", 8).putString("tokenID", "t-1").putInt("cliente_id", 3).commit()
        }
        assertEquals(HomeActivityRutas::class.java.name, rutas.component!!.className)
        assertEquals("Ana", rutas.getStringExtra("name"))
        assertEquals(8, rutas.getIntExtra("id", 0))
        assertEquals("t-1", rutas.getStringExtra("tokenID"))
        assertEquals(3, rutas.getIntExtra("cliente_id", 0))
    }
}
