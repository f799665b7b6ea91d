/*
 * Splits a URL carrying username and password query parameters into PanelCreds; returns null when
 * either parameter or the host is missing, or when parsing throws.
 */
package com.example.unitv.utils

import android.net.Uri

object PanelSessionManager {

    // Extrai usuário, senha e URL base de uma URL com ?username=&password=
    fun extractCredsFromGetUrl(getUrl: String): PanelCreds? = runCatching {
        val u = Uri.parse(getUrl)
        val username = u.getQueryParameter("username") ?: return null
        val password = u.getQueryParameter("password") ?: return null
        val scheme   = u.scheme ?: "http"
        val host     = u.host ?: return null
        val port     = if (u.port != -1) ":${u.port}" else ""
        val path     = u.path ?: "/"
        // "/xampp/get.php" yields base "/xampp/"; a path without any slash falls back to "/".
        val base     = if (path.contains("/")) "${path.substringBeforeLast("/")}/" else "/"
        PanelCreds("$scheme://$host$port$base", username, password)
    }.getOrNull()
}
