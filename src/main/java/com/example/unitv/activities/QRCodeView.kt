package com.example.unitv.activities

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The activation screen's QR code: a WebView that ChangePlaylistActivity loads the panel's QR page into.
 */
class QRCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
