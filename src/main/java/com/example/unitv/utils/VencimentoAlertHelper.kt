/*
 * Formats an account expiry into a label and, when the time left is inside the warning window or
 * already gone, shows a dialog. verificarEExibirAlerta always sets the label before choosing a
 * message, and only a near or past date reaches exibirAlerta; a later date returns early with no
 * dialog. Each alerting call inflates and shows a new dialog.
 */
package com.example.unitv.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.unitv.databinding.DialogVencimentoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows the account's expiry (exp_date, epoch seconds) in a view and, when it is near or past,
 * an alert (dialog_vencimento).
 */
class VencimentoAlertHelper(private val context: Context) {

    fun verificarEExibirAlerta(expDate: Long?, textView: TextView) {
        if (expDate == null || expDate <= 0L) {
            textView.text = "Vencimento: Ilimitado"
            return
        }
        // Values under 10 billion are read as seconds and scaled: 1_700_000_000 becomes
        // 1_700_000_000_000 ms. Larger values are used as milliseconds unchanged.
        val expMillis = if (expDate < 10_000_000_000L) expDate * 1000L else expDate
        val data = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(expMillis))
        textView.text = "Vencimento: $data"

        val restante = expMillis - System.currentTimeMillis()
        // With DIAS_AVISO = 7: two days left gives "vence em", a negative remainder gives "venceu
        // em", and eight days left leaves the method with no dialog.
        val mensagem = when {
            restante <= 0L -> "Sua assinatura venceu em $data."
            restante < TimeUnit.DAYS.toMillis(DIAS_AVISO) -> "Sua assinatura vence em $data."
            else -> return
        }
        exibirAlerta(mensagem)
    }

    private fun exibirAlerta(mensagem: String) {
        val binding = DialogVencimentoBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        // A transparent window lets the layout's own background show instead of the dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.txtMensagemVencimento.text = mensagem
        binding.txtQRCodeLabel.text = "Renove com o seu revendedor para continuar assistindo."
        binding.btnOkVencimento.setOnClickListener { dialog.dismiss() }
        binding.btnOkVencimento.requestFocus()

        dialog.show()
    }

    companion object {
        private const val DIAS_AVISO = 7L
    }
}
