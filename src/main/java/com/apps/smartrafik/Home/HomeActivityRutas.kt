/*
 * Shows the routes screen: on creation it inflates ActivityHomeRutasBinding, keeps it in a field
 * and sets its root as content, with no further behaviour.
 */
package com.apps.smartrafik.Home

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.apps.smartrafik.databinding.ActivityHomeRutasBinding

class HomeActivityRutas : AppCompatActivity() {
    private lateinit var binding: ActivityHomeRutasBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeRutasBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
