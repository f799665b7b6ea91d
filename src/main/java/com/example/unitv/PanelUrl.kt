package com.example.unitv

/**
 * Mantemos apenas um lugar onde a URL base do painel é definida.
 * Altere aqui para apontar ao seu painel.
 */
object PanelUrl {
    /**
     * Single definition of the panel base URL; the trailing slash is part of the value.
     */
    const val PANEL_BASE_URL = "https://panel.example/api/"
}
