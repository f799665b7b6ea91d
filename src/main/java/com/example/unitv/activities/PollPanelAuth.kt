/*
 * Starts a coroutine in LoginActivity's lifecycle scope that loops in three-second pauses until
 * that scope is cancelled.
 */
package com.example.unitv.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun LoginActivity.pollPanelAuth() {
    lifecycleScope.launch {
        while (isActive) {
            delay(3000) // Pausa de 3 segundos
        }
    }
}
