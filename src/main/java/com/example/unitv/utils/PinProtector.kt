/*
 * Provides parental control: it flags adult channel names by keyword and gates access behind a
 * 4-digit PIN dialog. The PIN, the failed-attempt count and the lock deadline share one
 * SharedPreferences file. solicitarPin refuses at once while locked; otherwise it shows a dialog
 * whose validate step checks the PIN, counts failures and reports the result through the callback.
 * After MAX_ATTEMPTS wrong entries, a two-minute lock is stored and the counter restarts, while a
 * correct PIN or setPin clears both.
 */
package com.example.unitv.utils

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.example.unitv.R
import java.text.Normalizer
import java.util.Locale

object PinProtector {

    private const val PREFS = "parental_pin_prefs"
    private const val KEY_PIN = "parental_pin_value"
    private const val KEY_ATTEMPTS = "parental_pin_attempts"
    private const val KEY_LOCK_UNTIL = "parental_pin_lock_until"

    /**
     * Returned by getPin whenever no PIN has been stored yet.
     */
    private const val DEFAULT_PIN = "9999"
    /**
     * The fifth consecutive failure sets the lock; earlier failures only show an error.
     */
    private const val MAX_ATTEMPTS = 5
    private const val LOCK_MILLIS = 2 * 60 * 1000L // 2 minutos

    // Palavras-chave que identificam canais de conteúdo adulto
    private val palavrasAdulto = listOf(
        "18+", "18 anos", "adult",
        "XXX OnlyFans","OF", "adulto", "adultos", "amador",
        "anal", "babes", "bdsm", "boquete", "bunda", "bunduda",
        "cam boy", "camgirl", "dominatrix",
        "erotic", "erotico", "erótico", "fetish",
        "gay", "girls", "gostosa", "gostoso",
        "hardcore", "hentai", "hot", "lésbica", "lésbico",
        "masturba", "masturbando", "masturbação", "mature", "milf",
        "nua", "nu", "nude", "nud", "onlyfans", "oral", "orgasmo",
        "peit", "peitos", "pelada", "pelado", "penis", "playboy",
        "porn", "porno", "pornô", "putaria", "pênis",
        "rabo", "safada", "safado", "sex", "sexo", "sexo ao vivo",
        "strip", "striptease", "swing", "teen", "transa", "trio",
        "vagina", "webcam", "xxx", "sextreme"
    )

    // Versão normalizada para comparação robusta
    private val palavrasAdultoNorm by lazy {
        // Keywords get the same normalization as channel names, so "erótico" and "erotico" compare
        // equal; the list is built once, on first use.
        palavrasAdulto.map { it.normalizePtBr() }
    }

    /* -------------------- Regras de detecção -------------------- */

    fun canalEhAdulto(nome: String): Boolean {
        if (nome.isBlank()) return false
        val txt = nome.normalizePtBr()
        // Flags the name if any keyword appears with word-like boundaries, e.g. "Canal Sexo Ao
        // Vivo" becomes "canal sexo ao vivo" and matches "sexo".
        return palavrasAdultoNorm.any { kw ->
            containsAsWordish(txt, kw)
        }
    }

    // Normaliza (remove acentos, baixa caixa)
    private fun String.normalizePtBr(): String {
        // NFD splits accented letters into a base letter plus a combining mark, which the regex
        // then strips, so "pornô" becomes "porno".
        val noAccents = Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        return noAccents.lowercase(Locale.getDefault())
    }

    // Faz match “palavra a palavra”, evitando pegar substrings dentro de outras palavras
    private fun containsAsWordish(text: String, key: String): Boolean {
        // borda: início/fim de string ou qualquer caractere fora de [a-z0-9]
        val pattern = Regex("(^|[^a-z0-9])${Regex.escape(key)}([^a-z0-9]|$)", RegexOption.IGNORE_CASE)
        // Letters and digits do not count as boundaries, so "sussex" does not match "sex" while
        // "sex-shop" does; escaping makes "18+" match literally.
        return pattern.containsMatchIn(text)
    }

    /* -------------------- Prompt do PIN -------------------- */

    fun solicitarPin(context: Context, callback: (Boolean) -> Unit) {
        if (isLocked(context)) {
            // Rounds down to whole seconds but shows at least 1, so 500 ms remaining reads "1s".
            val secs = (lockRemaining(context) / 1000L).coerceAtLeast(1)
            Toast.makeText(context, "Tente novamente em ${secs}s.", Toast.LENGTH_SHORT).show()
            callback(false)
            return
        }

        val dlg = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_parental_pin, null, false)
        dlg.setContentView(view)
        // Touching outside does not close the dialog; the back key is handled by the key listener
        // below, so it still reports false.
        dlg.setCancelable(false)
        dlg.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dlg.window?.setLayout((context.resources.displayMetrics.widthPixels * 0.92f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // The changed attributes must be assigned back to the window for the centered gravity to
        // take effect.
        dlg.window?.attributes =  dlg.window?.attributes?.apply { gravity = Gravity.CENTER }

        val edtPin = view.findViewById<EditText>(R.id.edt_pin)
        val txtError = view.findViewById<TextView>(R.id.txt_error)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)

        // Garante que aceite só 4 dígitos
        edtPin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        edtPin.filters = arrayOf(android.text.InputFilter.LengthFilter(4))
        edtPin.imeOptions = EditorInfo.IME_ACTION_DONE
        edtPin.isSingleLine = true

        fun hideError() { txtError.visibility = View.GONE }
        fun showError(msg: String) { txtError.text = msg; txtError.visibility = View.VISIBLE }

        btnCancel.setOnClickListener {
            dlg.dismiss()
            callback(false)
        }

        fun validate() {
            hideError()
            val typed = edtPin.text?.toString()?.trim().orEmpty()
            // On success, the failure count and any lock are cleared before the dialog closes and
            // true is reported.
            if (checkPin(context, typed)) {
                resetAttempts(context)
                dlg.dismiss()
                callback(true)
            } else {
                registerFailedAttempt(context)
                // After a wrong entry the dialog stays open with the field cleared, unless this
                // failure just set the lock; then it closes and reports false.
                edtPin.text?.clear()
                showError("PIN incorreto.")
                if (isLocked(context)) {
                    dlg.dismiss()
                    Toast.makeText(context, "Bloqueado por muitas tentativas.", Toast.LENGTH_SHORT).show()
                    callback(false)
                }
            }
        }

        btnOk.setOnClickListener { validate() }
        edtPin.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validate()
                true
            } else false
        }

        // Back closes the dialog and reports false, the same as Cancel.
        dlg.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                dlg.dismiss()
                callback(false)
                true
            } else false
        }

        dlg.show()
        edtPin.requestFocus()
    }

    /* -------------------- PIN helpers -------------------- */

    fun setPin(context: Context, newPin: String): Boolean {
        // Rejects anything but exactly four digits without touching stored state; on success it
        // also clears attempts and the lock.
        if (newPin.length != 4 || !newPin.all { it.isDigit() }) return false
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_PIN, newPin).apply()
        resetAttempts(context)
        return true
    }

    fun getPin(context: Context): String {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_PIN, DEFAULT_PIN) ?: DEFAULT_PIN
    }

    private fun checkPin(context: Context, typed: String): Boolean = typed == getPin(context)

    private fun registerFailedAttempt(context: Context) {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Example: with 4 stored failures this makes 5, so lockUntil becomes now plus 120000 ms
        // and the counter is written back as 0.
        val attempts = sp.getInt(KEY_ATTEMPTS, 0) + 1
        val ed = sp.edit().putInt(KEY_ATTEMPTS, attempts)
        if (attempts >= MAX_ATTEMPTS) {
            val lockUntil = System.currentTimeMillis() + LOCK_MILLIS
            ed.putLong(KEY_LOCK_UNTIL, lockUntil)
            ed.putInt(KEY_ATTEMPTS, 0) // reseta contagem após aplicar bloqueio
        }
        ed.apply()
    }

    private fun resetAttempts(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putInt(KEY_ATTEMPTS, 0)
            .putLong(KEY_LOCK_UNTIL, 0L)
            .apply()
    }

    private fun isLocked(context: Context): Boolean {
        return lockRemaining(context) > 0L
    }

    private fun lockRemaining(context: Context): Long {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val until = sp.getLong(KEY_LOCK_UNTIL, 0L)
        // An unset or expired deadline gives zero or a negative value, which isLocked treats as
        // unlocked.
        return until - System.currentTimeMillis()
    }
}
