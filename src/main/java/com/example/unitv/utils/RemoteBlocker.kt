/*
 * Holds server-driven block flags for the channels, movies and series sections, plus a maintenance
 * message, and shows that message in a dialog. fetchBlockStatus fills these in the background;
 * until it succeeds, the flags stay false and the message keeps its default.
 */
package com.example.unitv.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.example.unitv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class RemoteBlocker(private val context: Context) {

    /**
     * Volatile because the flags are written on an IO thread and read from other threads; only
     * fetchBlockStatus can change them.
     */
    @Volatile var isCanaisBlocked = false
        private set

    @Volatile var isFilmesBlocked = false
        private set

    @Volatile var isSeriesBlocked = false
        private set

    @Volatile var message = "O servidor está passando por manutenção."

    private val client = OkHttpClient()

    fun fetchBlockStatus() {
        // Fire-and-forget, with no completion signal to callers, so flags read right after this
        // call may still hold old values.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = Request.Builder()
                    .url("https://status.example/maintenance.json")
                    .build()

                val response = client.newCall(request).execute()
                // A null body leaves every flag and the message unchanged; network or parse errors
                // are only printed, with the same effect.
                val body = response.body?.string() ?: return@launch
                val json = JSONObject(body)

                isCanaisBlocked = json.optBoolean("btnCanais", false)
                isFilmesBlocked = json.optBoolean("btnFilmes", false)
                isSeriesBlocked = json.optBoolean("btnSeries", false)
                message = json.optString("message", message)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showMaintenanceDialog() {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_maintenance, null)

        val txtMessage = dialogView.findViewById<TextView>(R.id.txtMessage)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)

        txtMessage.text = message


        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // Deixa tudo transparente no fundo do popup
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        btnOk.setOnClickListener {
            dialog.dismiss() // só fecha
        }

        dialog.show()
        // The size is set after show() so the dialog's own sizing, applied while showing, does not
        // replace it.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
