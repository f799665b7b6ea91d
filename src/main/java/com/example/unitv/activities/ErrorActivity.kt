/*
 * Shows a single centred 20sp message that the app could not start, built in code without a layout
 * file.
 */
package com.example.unitv.activities

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shown by SplashActivity.navigateToError when the app cannot start.
 */
class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the action bar only when the theme supplies one.
        supportActionBar?.hide()
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            text = "Não foi possível iniciar o aplicativo. Tente novamente mais tarde."
        })
    }
}
