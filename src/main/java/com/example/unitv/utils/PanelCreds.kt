package com.example.unitv.utils

/**
 * baseUrl ends with "/" and carries no query or credentials.
 */
data class PanelCreds(
    val baseUrl: String,   // ex: http://host:port/xampp/  (sem credenciais)
    val username: String,
    val password: String
)
