/*
 * Lets LoginActivity's panel login be called as an internal suspend extension, passing both
 * credentials through unchanged.
 */
package com.example.unitv.activities

internal suspend fun LoginActivity.loginWithPanel(user: String, pass: String) {
    this.loginViaPainel(user, pass)
}
