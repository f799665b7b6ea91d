package com.example.unitv.activities

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

/**
 * View customizada que carrega o banner/backdrop via WebView
 */
class BannerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val webView: WebView
    private var bannerUrl = "https://streamhost.example/app/api/backdrop.php"
    
    
    init {
        orientation = VERTICAL
        // ARGB with alpha 0, so the layout is fully transparent.
        setBackgroundColor(Color.TRANSPARENT) // Transparente
        
        // Cria o WebView
        webView = WebView(context)
        webView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(webView)
        
        // Configura o WebView
        setupWebView()
        
        // Carrega a URL inicial
        loadBanner()
    }
    
    private fun setupWebView() {
        // Configura transparência
        webView.setBackgroundColor(Color.TRANSPARENT)
        
        // Desabilita foco e clique
        webView.isFocusable = false
        webView.isFocusableInTouchMode = false
        webView.isClickable = false
        
        // Consome os eventos de arrasto; os demais toques seguem para o WebView
        webView.setOnTouchListener { _, event ->
            event.action == android.view.MotionEvent.ACTION_MOVE
        }
        
        // Desabilita o efeito de overscroll
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Together with overview mode, this scales the page to fit the view's width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Define um User-Agent de navegador desktop
        settings.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        
        // Mantém a navegação no WebView e o fundo transparente
        webView.webViewClient = object : WebViewClient() {
            // Returning false keeps links and redirects inside this WebView instead of handing
            // them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Deixa o próprio WebView carregar a navegação
                return false
            }
            
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Garante transparência após carregar
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        
        // Desabilita as barras de rolagem
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalScrollBarEnabled(false)
    }

    private fun loadBanner() {
        // Adiciona timestamp à URL
        val timestamp = System.currentTimeMillis()
        // A fresh millis value makes each load a distinct URL, so LOAD_DEFAULT caching cannot
        // return an old page. If the URL already has a query, the value is appended with "&":
        // "backdrop.php" becomes "backdrop.php?t=123", and "a.php?x=1" becomes "a.php?x=1&t=123".
        val finalUrl = if (bannerUrl.contains("?")) {
            "$bannerUrl&t=$timestamp"
        } else {
            "$bannerUrl?t=$timestamp"
        }
        
        Log.d("BannerWebView", "Carregando Página: $finalUrl")
        webView.loadUrl(finalUrl)
    }
    
    /**
     * Recarrega o banner manualmente
     */
    fun reloadBanner() {
        loadBanner()
    }
    
    /**
     * Atualiza a URL do banner
     */
    fun setCustomUrl(url: String) {
        // Replaces the base URL and reloads at once. Later calls to reloadBanner use this URL.
        bannerUrl = url
        loadBanner()
    }

    override fun onDetachedFromWindow() {
        // Blanking the page stops its scripts and media once the view leaves the window. Errors
        // are ignored so that super.onDetachedFromWindow always runs.
        try {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.onPause()
        } catch (e: Exception) {
            // Ignora erro
        }
        super.onDetachedFromWindow()
    }
}
