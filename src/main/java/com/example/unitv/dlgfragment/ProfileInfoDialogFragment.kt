/*
 * Shows a full-screen translucent dialog with the user name, the device MAC and the expiry date,
 * all read once when the view is created. The user name prefers the trimmed value from
 * AppStorage.userInfo and falls back to the name saved in the UnitVPrefs preferences. The expiry
 * date comes only from userInfo. The overlay tap, the OK button and the back key all close the
 * dialog through the same dismiss call.
 */
package com.example.unitv.dlgfragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.unitv.R
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.DeviceIdProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Modal simples para mostrar Usuário, MAC e Vencimento.
 * Lê valores diretamente de AppStorage.userInfo (e fallback das SharedPreferences).
 * Fecha com OK, clique fora ou voltar.
 */
class ProfileInfoDialogFragment : DialogFragment() {

    /**
     * The fragment takes no arguments, so newInstance only builds an empty instance.
     */
    companion object {
        const val TAG = "ProfileInfoDialog"
        fun newInstance() = ProfileInfoDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent no-title theme, together with the full-size window set in onStart, lets
        // the layout's overlay cover the whole screen, so a tap outside the card lands on
        // overlay_close.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog window exists by now; without it the window
        // would wrap its content and the overlay would not fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.dialog_profile_info, container, false)

        val overlayClose = v.findViewById<View>(R.id.overlay_close)
        val btnClose = v.findViewById<Button>(R.id.btn_close)
        val txtUser = v.findViewById<TextView>(R.id.txt_user)
        val txtMac = v.findViewById<TextView>(R.id.txt_mac)
        val txtExpire = v.findViewById<TextView>(R.id.txt_expire)

        // Coleta valores
        val ctx = requireContext()
        val prefs = ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        val usernameFromPrefs = prefs.getString("username", "") ?: ""
        val info = AppStorage.userInfo
        val usernameFromApi = info?.username?.trim().orEmpty()
        // An API name of only spaces trims to empty, so the stored preference name is used
        // instead; if both are empty, the label shows "-".
        val username = if (usernameFromApi.isNotEmpty()) usernameFromApi else usernameFromPrefs

        // Any failure while reading the MAC leaves it empty, which is displayed as "-".
        val mac = try { DeviceIdProvider.getMacFormatted(ctx) } catch (_: Exception) { "" }

        val exp = AppStorage.userInfo?.exp_date
        val expText = formatExpDate(exp)

        // Preenche UI
        txtUser.text = "Usuário: ${if (username.isNotEmpty()) username else "-"}"
        txtMac.text = "MAC: ${if (mac.isNotEmpty()) mac else "-"}"
        txtExpire.text = "Vencimento: ${if (expText.isNotEmpty()) expText else "-"}"

        // Fecha por clique no overlay ou OK
        overlayClose.setOnClickListener { closeDialog() }
        btnClose.setOnClickListener { closeDialog() }

        // Fecha por botão voltar
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        // Only the down event of BACK is consumed and closes the dialog; every other key returns
        // false and keeps its normal handling.
        v.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                closeDialog(); true
            } else false
        }

        // Foca OK para navegação TV
        btnClose.requestFocus()

        return v
    }

    private fun closeDialog() {
        // dismissAllowingStateLoss still closes when the host has already saved its state, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun formatExpDate(raw: Long?): String {
        // Null, zero or negative values give an empty string, which the caller shows as "-".
        if (raw == null || raw <= 0L) return ""
        // Valores em segundos são convertidos para milissegundos
        val ms = if (raw < 10_000_000_000L) raw * 1000L else raw
        return try {
            // The date is formatted as day/month/year in the Brazilian Portuguese locale, and any
            // exception yields an empty string.
            val df = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR"))
            df.format(Date(ms))
        } catch (_: Exception) { "" }
    }
}
