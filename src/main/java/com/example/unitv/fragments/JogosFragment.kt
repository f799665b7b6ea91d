/*
 * Hosts an in-app browser for a games page: a WebView opens a fixed default address, an address
 * field and a button load other URLs, and a GIF overlay covers the first seconds of each load.
 * setupWebView must run before the first loadUrl so its settings and clients apply to that load.
 * Back presses first step back through the WebView history and, once none is left, ask whether to
 * close the app. onDestroyView dismantles the WebView before the view is released.
 */
package com.example.unitv.fragments

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.unitv.R

class JogosFragment : Fragment() {

    private lateinit var webView: WebView
    private lateinit var edtUrl: EditText
    private lateinit var btnCarregar: Button
    private lateinit var progress: ProgressBar

    // Loader (LinearLayout com gif + texto)
    private lateinit var layoutLoader: LinearLayout
    private lateinit var imgGifLoader: ImageView

    private val defaultUrl = "https://games.example/api/webview.php"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_jogos, container, false)

        webView = v.findViewById(R.id.webView)
        edtUrl = v.findViewById(R.id.edtUrl)
        btnCarregar = v.findViewById(R.id.btnCarregar)
        progress = v.findViewById(R.id.progress)

        layoutLoader = v.findViewById(R.id.layout_loader)
        imgGifLoader = v.findViewById(R.id.img_gif_loader)

        Glide.with(this)
            .asGif()
            .load(R.drawable.loader)
            .into(imgGifLoader)

        setupWebView()
        setupUi()

        // Carrega URL padrão
        edtUrl.setText(defaultUrl)
        webView.loadUrl(defaultUrl)

        // Remove loader depois de 3s
        Handler(Looper.getMainLooper()).postDelayed({
            // After 3000 ms the overlay fades to alpha 0 over 500 ms and only then becomes GONE,
            // which leaves alpha at 0; setupUi sets it back to 1 before showing it again.
            layoutLoader.animate().alpha(0f).setDuration(500).withEndAction {
                layoutLoader.visibility = View.GONE
            }
        }, 3000)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BACK PRESSED - navegação interna + confirmação de saída
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // isInitialized guards the lateinit field, and with no history left the exit
                    // dialog opens instead. The callback is bound to viewLifecycleOwner, so it is
                    // removed together with this view.
                    if (::webView.isInitialized && webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        showExitConfirmation()
                    }
                }
            }
        )
    }

    private fun showExitConfirmation() {
        // "Sim" calls finishAffinity, which finishes this activity and those below it in the same
        // task, so the whole app closes, not just this screen.
        AlertDialog.Builder(requireContext())
            .setTitle("Sair")
            .setMessage("Tem certeza que deseja sair do aplicativo?")
            .setPositiveButton("Sim") { _, _ ->
                requireActivity().finishAffinity()
            }
            .setNegativeButton("Não") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val s = webView.settings

        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.databaseEnabled = true
        s.loadsImagesAutomatically = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.builtInZoomControls = false
        s.displayZoomControls = false
        s.allowFileAccess = false
        s.javaScriptCanOpenWindowsAutomatically = false

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // A value of 0 or 100 (not started or finished) hides the bar; any value in
                // between shows it at that percentage, so 45 draws a bar at 45.
                if (newProgress in 1..99) {
                    progress.visibility = View.VISIBLE
                    progress.progress = newProgress
                } else {
                    progress.visibility = View.GONE
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Returning false keeps link navigation inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean = false

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling refuses any page whose certificate fails validation, and the user
                // sees only the toast.
                handler?.cancel()
                Toast.makeText(
                    requireContext(),
                    "Erro SSL ao carregar a página.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setupUi() {
        btnCarregar.setOnClickListener {
            val raw = edtUrl.text?.toString()?.trim().orEmpty()
            if (raw.isBlank()) return@setOnClickListener

            val url = if (raw.startsWith("http://") || raw.startsWith("https://")) {
                raw
            } else {
                "https://$raw"
            }

            // Mostra loader ao trocar URL
            layoutLoader.alpha = 1f
            layoutLoader.visibility = View.VISIBLE
            webView.loadUrl(url)

            // Here the overlay is hidden after 3000 ms with no fade, whether or not the page has
            // finished loading.
            Handler(Looper.getMainLooper()).postDelayed({
                layoutLoader.visibility = View.GONE
            }, 3000)
        }
    }

    override fun onDestroyView() {
        // runCatching swallows any failure, including a lateinit webView that was never set.
        // Swapping in plain clients stops the overridden callbacks, which touch progress and
        // requireContext, from firing during teardown. destroy comes last because the WebView is
        // unusable afterwards.
        runCatching {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.clearCache(false)
            webView.removeAllViews()
            webView.webChromeClient = object : WebChromeClient() {}
            webView.webViewClient = object : WebViewClient() {}
            webView.destroy()
        }
        super.onDestroyView()
    }
}
