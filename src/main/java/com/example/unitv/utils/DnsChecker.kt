/*
 * Chooses a working server base URL on a background coroutine and reports it through a callback.
 * It downloads a JSON array of candidate URLs and reads the stored credentials. It then queries
 * each candidate's user-info endpoint in turn and saves the first one whose account status is
 * active. The keys "baseUrl", "username" and "password" in the given SharedPreferences are shared
 * with other code. onResult is called once on an IO thread, so callers that update UI must switch
 * threads themselves.
 */
package com.example.unitv.utils

import android.content.SharedPreferences
import android.util.Log
import com.example.unitv.models.UserApiResponse
import com.example.unitv.network.RetrofitClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

object DnsChecker {

    private const val PANEL_URL = "https://panel.example/api/connect.php"

    /**
     * Faz fetch no painel, testa as DNS em sequência (best-effort), salva a primeira válida no SharedPreferences
     * e chama onResult(baseUrlOuNull). Se nenhuma válida encontrada, devolve a anterior salva (se houver)
     * ou null se não houver anterior.
     */
    fun checkAndUpdateDns(sharedPreferences: SharedPreferences, onResult: (String?) -> Unit) {
        // A new scope is created on each call and is not tied to the caller's lifecycle, so the
        // work keeps running after the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = RetrofitClient.okHttpClient

                val request: Request = Request.Builder()
                    .url(PANEL_URL)
                    .get()
                    .build()

                val response = client.newCall(request).execute()

                if (!response.isSuccessful) {
                    Log.e("DnsChecker", "Erro painel: ${response.code}")
                    response.close()
                    // If the panel fails, the previously saved URL is returned, or null when none
                    // was saved.
                    onResult(sharedPreferences.getString("baseUrl", null))
                    return@launch
                }

                val json = response.body?.string()
                // A null body makes fromJson return null, and toList then throws; the outer catch
                // handles that and returns the saved URL.
                val dnsList = Gson().fromJson(json, Array<String>::class.java).toList()

                val username = sharedPreferences.getString("username", null)
                val password = sharedPreferences.getString("password", null)

                if (username.isNullOrBlank() || password.isNullOrBlank()) {
                    Log.e("DnsChecker", "Credenciais ausentes")
                    // Missing credentials return null even when a saved URL exists, unlike the
                    // other failure paths.
                    onResult(null)
                    return@launch
                }

                // Testa cada DNS até achar uma válida
                for (dns in dnsList) {
                    try {
                        // Candidates are tried in the order the panel lists them, so the first
                        // active one wins.
                        val dnsApi = RetrofitClient.getApiForUrl(dns)
                        val respUserApi = dnsApi.getUserInfo(username, password)
                        if (respUserApi.isSuccessful) {
                            respUserApi.body()?.use { body ->
                                val apiResp = Gson().fromJson(body.string(), UserApiResponse::class.java)
                                val userInfo = apiResp.userInfo

                                // The status comparison ignores case, so "active" is accepted,
                                // while a status such as "Expired" moves on to the next candidate.
                                if (userInfo != null && "Active".equals(userInfo.status, true)) {
                                    Log.i("DnsChecker", "DNS válida encontrada: $dns")
                                    // apply writes asynchronously, so onResult may run before the
                                    // new URL is on disk.
                                    sharedPreferences.edit().putString("baseUrl", dns).apply()
                                    onResult(dns)
                                    return@launch
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // tenta próxima
                        Log.w("DnsChecker", "Erro testando $dns: ${ex.message}")
                    }
                }

                // Nenhuma válida — manter anterior
                Log.w("DnsChecker", "Nenhuma DNS válida, mantendo salva")
                onResult(sharedPreferences.getString("baseUrl", null))
            } catch (e: Exception) {
                Log.e("DnsChecker", "Falha geral: ${e.message}")
                // Any failure outside the per-URL loop, such as a network or parse error, falls
                // back to the saved URL.
                onResult(sharedPreferences.getString("baseUrl", null))
            }
        }
    }
}
