package com.example.unitv.dns

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.example.unitv.R

/**
 * DnsSelectorDialog: diálogo para selecionar o DNS do aplicativo.
 * Permite ao usuário selecionar entre DNS do Google, Cloudflare, OpenDNS ou nenhum (padrão).
 */

class DnsSelectorDialog(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val prefDnsKey: String = "selected_dns",
    private val dnsNoneValue: String = "none",
    private val onDnsSelected: (dns: String) -> Unit
) {

    /**
     * Exibe o diálogo customizado para o usuário selecionar o DNS
     */
    fun show() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_dns_selector, null)

        val rgDns = dialogView.findViewById<RadioGroup>(R.id.rgDns)
        val rbGoogle = dialogView.findViewById<RadioButton>(R.id.rbGoogle)
        val rbCloud = dialogView.findViewById<RadioButton>(R.id.rbCloudflare)
        val rbOpen = dialogView.findViewById<RadioButton>(R.id.rbOpenDns)
        val rbNone = dialogView.findViewById<RadioButton>(R.id.rbNone)
        val layoutGoogle = dialogView.findViewById<RelativeLayout>(R.id.layoutGoogle)
        val layoutCloud = dialogView.findViewById<RelativeLayout>(R.id.layoutCloud)
        val layoutOpen = dialogView.findViewById<RelativeLayout>(R.id.layoutOpen)
        val layoutNone = dialogView.findViewById<RelativeLayout>(R.id.layoutNone)

        // The stored value is compared against these literal addresses. A missing or unrecognised
        // value selects None.
        val current = prefs.getString(prefDnsKey, dnsNoneValue)
        when (current) {
            "8.8.8.8" -> rgDns.check(R.id.rbGoogle)
            "1.1.1.1" -> rgDns.check(R.id.rbCloudflare)
            "208.67.222.222" -> rgDns.check(R.id.rbOpenDns)
            else -> rgDns.check(R.id.rbNone)
        }

        val dialog = AlertDialog.Builder(context, R.style.DnsDialogTheme)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // A transparent window background lets only the layout's own background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Anexamos o clique às linhas inteiras, que chamam a lógica do RadioGroup
        layoutGoogle.setOnClickListener { rgDns.check(R.id.rbGoogle) }
        layoutCloud.setOnClickListener { rgDns.check(R.id.rbCloudflare) }
        layoutOpen.setOnClickListener { rgDns.check(R.id.rbOpenDns) }
        layoutNone.setOnClickListener { rgDns.check(R.id.rbNone) }

        // The listener is attached after the initial check, so preselecting the stored value
        // neither saves, calls back nor dismisses.
        rgDns.setOnCheckedChangeListener { _, checkedId ->
            // Mapeia o ID do RadioButton selecionado para o valor da string
            val selectedValue = when (checkedId) {
                R.id.rbGoogle -> "8.8.8.8"
                R.id.rbCloudflare -> "1.1.1.1"
                R.id.rbOpenDns -> "208.67.222.222"
                else -> dnsNoneValue
            }
            // The callback stores the choice once it has compared it with the previous one.
            onDnsSelected.invoke(selectedValue)
            // Re-checking the button that is already checked fires no change. Tapping the current
            // row therefore leaves the dialog open.
            dialog.dismiss()
        }
dialog.show()

        // Define o foco inicial na opção selecionada (Bom para navegação com D-PAD)
        when (rgDns.checkedRadioButtonId) {
            R.id.rbGoogle -> layoutGoogle.requestFocus()
            R.id.rbCloudflare -> layoutCloud.requestFocus()
            R.id.rbOpenDns -> layoutOpen.requestFocus()
            else -> layoutNone.requestFocus()
        }
    }
}
