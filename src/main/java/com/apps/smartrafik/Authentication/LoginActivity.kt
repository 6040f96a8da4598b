/*
 * Shows the login screen: on creation it only sets activity_login as its content and keeps no
 * state.
 */
package com.apps.smartrafik.Authentication

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.apps.smartrafik.R

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
