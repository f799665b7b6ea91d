/*
 * Shows a fixed connection-error message through the activity's showError.
 */
package com.example.unitv.activities

internal fun MainActivity.showConnectionError() {
    showError("Erro de conexão.")
}
