/*
 * A focusable ConstraintLayout that downloads JSON on a worker thread describing its gradient
 * background, border colours, border width and corner radius. It then applies these values on the
 * UI thread through post. A single GradientDrawable is shared between that step and a focus
 * listener, which swaps the stroke colour between the normal and focus values. Until the download
 * finishes, or if it fails, the view keeps its default background and has no focus listener.
 */
package com.example.unitv.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONObject

class CoresLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val drawable = GradientDrawable()

    /**
     * The fetch starts during construction, so every inflated instance makes its own request.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = false
        loadColorsFromJson()
    }

    // Fetches the theme colours in the background and applies them on the UI thread
    private fun loadColorsFromJson() {
        // Runs off the main thread because URL.readText blocks; a missing key, a non-integer size
        // or an unparseable colour string ends in the catch below.
        thread {
            try {
                val url = URL("https://config.example/theme/cores.json")
                val json = JSONObject(url.readText())

                val startColor = Color.parseColor(json.getString("START_COLOR_XML"))
                val endColor = Color.parseColor(json.getString("END_COLOR_XML"))

                val borderNormal = Color.parseColor(json.getString("BORDER_COLOR_NORMAL"))
                val borderFocus = Color.parseColor(json.getString("BORDER_COLOR_FOCUS"))

                val borderWidth = dp(json.getInt("BORDER_WIDTH_DP"))
                val radius = dp(json.getInt("CORNER_RADIUS_DP")).toFloat()

                // View properties must be changed on the UI thread, hence post.
                post {
                    drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    drawable.colors = intArrayOf(startColor, endColor)
                    drawable.cornerRadius = radius
                    drawable.setStroke(borderWidth, borderNormal)

                    background = drawable

                    setOnFocusChangeListener { _, hasFocus ->
                        drawable.setStroke(
                            borderWidth,
                            if (hasFocus) borderFocus else borderNormal
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts dp to pixels by truncation; for example, 3 dp at density 2.0 gives 6 px, and 1 dp
     * at density 1.5 gives 1 px.
     */
    private fun dp(value: Int): Int {
        val d = resources.displayMetrics.density
        return (value * d).toInt()
    }
}
