/*
 * Launches each of the three activities under Robolectric and checks what its content view holds.
 * The login root must be a FrameLayout. The two home screens are re-bound from their shown roots
 * with the generated binding classes, and the test checks their view nesting and ids.
 */
package com.apps.smartrafik.Home

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import com.apps.smartrafik.Authentication.LoginActivity
import com.apps.smartrafik.R
import com.apps.smartrafik.databinding.ActivityHomeBinding
import com.apps.smartrafik.databinding.ActivityHomeRutasBinding

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /** The root of the layout that an activity shows. */
    private fun shown(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun loginOpensItsLayout() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(shown(login) is FrameLayout)
    }

    @Test
    fun homeBindsItsViews() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // bind() looks up every required id in the shown views and throws if one is missing, so
        // this call alone proves the layout matches the binding.
        val binding = ActivityHomeBinding.bind(shown(home))
        // salir must be a direct child of menu, and rvResultados a direct child of cardResultados.
        assertEquals(binding.menu, binding.salir.parent)
        assertEquals(binding.cardResultados, binding.rvResultados.parent)
        // The searchBar field must map to the view whose id is R.id.searchBar.
        assertEquals(R.id.searchBar, binding.searchBar.id)
    }

    @Test
    fun routesBindsItsViews() {
        val rutas = Robolectric.buildActivity(HomeActivityRutas::class.java).setup().get()
        val binding = ActivityHomeRutasBinding.bind(shown(rutas))
        // As on the home screen, salir must sit directly inside menu.
        assertEquals(binding.menu, binding.salir.parent)
        assertEquals(R.id.searchView, binding.searchView.id)
        assertEquals(R.id.txtTituloRuta, binding.txtTituloRuta.id)
    }
}
