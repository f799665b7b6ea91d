/*
 * Internal suspend extension that forwards to LoginActivity's handleAutomaticTest with no added
 * logic.
 */
package com.example.unitv.activities

internal suspend fun LoginActivity.runAutomaticTest() {
    this.handleAutomaticTest()
}
