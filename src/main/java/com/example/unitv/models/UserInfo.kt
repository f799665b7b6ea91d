package com.example.unitv.models

/**
 * exp_date is the expiry in epoch seconds (the server sends it as text), null for no expiry.
 */
data class UserInfo(
    val username: String? = null,
    val status: String? = null,
    val exp_date: Long? = null
)
