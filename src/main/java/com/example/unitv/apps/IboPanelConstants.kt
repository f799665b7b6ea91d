/*
 * Holds the panel endpoint URLs as compile-time constants; the create, delete and update-control
 * entries share one address.
 */
package com.example.unitv.apps

object IboPanelConstants {
    const val second_response_url = "https://panel.example/ibo6/api/auth"
    const val second_create_url = "https://panel.example/ibo6/api/update"
    const val second_delete_url = "https://panel.example/ibo6/api/update"
    const val second_update_control = "https://panel.example/ibo6/api/update"
}
