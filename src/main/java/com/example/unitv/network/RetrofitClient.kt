/*
 * Builds the app's single Retrofit setup: one shared OkHttpClient with an in-memory cookie jar and
 * three interceptors, plus Gson with a custom Series adapter. Each request first gets
 * browser-style headers, then passes a Cloudflare 403 check that only logs, and then optional body
 * logging. configureRetrofit must run before api or getApiService is used. After that, it rebuilds
 * the main service only when the normalized base URL changes. The other factory methods build a
 * fresh service on every call, but they reuse the same client, so cookies and connections are
 * shared across all of them.
 */
package com.example.unitv.network

import android.util.Log

import com.example.unitv.models.Series
import com.example.unitv.models.SeriesTypeAdapter
import com.google.gson.GsonBuilder

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Reading this before the first configureRetrofit call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ApiService

    private const val TAG_NET = "NET_DEBUG"

    private var retrofit: Retrofit? = null
    /**
     * Read outside the lock by the fast path in configureRetrofit, so the early return needs no
     * synchronization.
     */
    @Volatile private var lastBaseUrl: String? = null

    // -------------------------
    // User-Agent "browser-like"
    // -------------------------
    private const val USER_AGENT_HEADER_VALUE =
        "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"

    // Headers de navegador adicionados a todas as requisições
    private val browserHeadersInterceptor = Interceptor { chain ->
        val req = chain.request()

        // Used to build a Referer that points at the root of the same host the request targets.
        val host = req.url.host

        // header() replaces any value already set for these names, including ones declared on
        // ApiService methods.
        val newReq = req.newBuilder()
            .header("User-Agent", USER_AGENT_HEADER_VALUE)
            .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
            .header("Accept-Language", "pt-BR,pt;q=0.9,en-US;q=0.8,en;q=0.7")
            .header("Connection", "keep-alive")
            .header("Upgrade-Insecure-Requests", "1")
            .header("Referer", "https://$host/")
            .build()

        // The response is passed on unchanged; this interceptor only rewrites the request.
        chain.proceed(newReq)
    }

    // -------------------------
    // Detector de Cloudflare 403
    // -------------------------
    private val cloudflareDetectInterceptor = Interceptor { chain ->
        val resp = chain.proceed(chain.request())

        // Any failure inside the check is only logged, so the response still reaches the caller.
        try {
            val code = resp.code
            val contentType = resp.header("content-type").orEmpty()
            val server = resp.header("server").orEmpty()

            // só lê o preview quando parece HTML ou o servidor é Cloudflare
            val looksHtml = contentType.contains("text/html", ignoreCase = true) ||
                    server.contains("cloudflare", ignoreCase = true)

            // Only a 403 that looks like HTML, or that comes from a Cloudflare server, is
            // inspected; other responses skip the body read.
            if (code == 403 && looksHtml) {
                // peekBody copies at most 2048 bytes without consuming the body, so the Gson
                // converter can still read the whole response.
                val peek = resp.peekBody(2048).string()

                val peekLower = peek.lowercase()
                // A match on any one of the three markers is enough to log.
                val looksLikeCf =
                    peekLower.contains("cloudflare") ||
                            peekLower.contains("attention required") ||
                            peekLower.contains("/cdn-cgi/")

                if (looksLikeCf) {
                    Log.e(TAG_NET, "Cloudflare/WAF detectado (403) host=${chain.request().url.host}")
                    // Only the first 600 characters of the peeked text go to Logcat.
                    Log.e(TAG_NET, "HTML preview: ${peek.take(600)}")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG_NET, "CloudflareDetectInterceptor error: ${e.message}")
        }

        resp
    }

    // -------------------------
    // CookieJar em memória
    // -------------------------
    private val cookieJar: CookieJar = MemoryCookieJar()

    // -------------------------
    // OkHttp padrão
    // -------------------------
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .addInterceptor(browserHeadersInterceptor)
        .addInterceptor(cloudflareDetectInterceptor)
        .addInterceptor(loggingInterceptor())
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .build()

    /**
     * The level is chosen once, when okHttpClient is built at object init. A later setprop takes
     * effect only after the process restarts.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor {
        // Requests carry the login in their URLs: nothing is logged unless NET_DEBUG is set to
        // DEBUG on the device (adb shell setprop log.tag.NET_DEBUG DEBUG).
        val level = if (Log.isLoggable(TAG_NET, Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
        return HttpLoggingInterceptor { msg ->
            // corta mensagens maiores que 2000 chars no Logcat
            if (msg.length > 2000) {
                // For example, a 2500-character body line is logged as its first 2000 characters
                // plus the cut marker.
                Log.d(TAG_NET, msg.take(2000) + "…(cut)")
            } else {
                Log.d(TAG_NET, msg)
            }
        }.setLevel(level)
    }

    // -------------------------
    // Gson com adapter do Series
    // -------------------------
    private val gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(Series::class.java, SeriesTypeAdapter())
        .create()

    /**
     * Same instance as api, with the same requirement that configureRetrofit has run first.
     */
    fun getApiService(): ApiService = api

    /** Recria o Retrofit/api apenas quando necessário (baseUrl mudou). */
    fun configureRetrofit(baseUrl: String) {
        val normalized = normalizeBaseUrl(baseUrl)

        if (retrofit != null && lastBaseUrl == normalized) return

        synchronized(this) {
            // Checked again inside the lock so two threads racing with the same URL build only one
            // Retrofit.
            if (retrofit != null && lastBaseUrl == normalized) return

            Log.d(TAG_NET, "configureRetrofit() baseUrl=$normalized")

            // Retrofit requires a base URL that ends in "/", which normalizeBaseUrl guarantees for
            // non-blank input.
            retrofit = Retrofit.Builder()
                .baseUrl(normalized)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            api = retrofit!!.create(ApiService::class.java)
            // Set last, after api is assigned, so the fast path cannot skip setup while api is
            // still unassigned.
            lastBaseUrl = normalized
        }
    }

    /** Cria um ApiService para a URL do DNS informada. */
    fun getDnsApi(dnsUrl: String): ApiService {
        val normalized = normalizeBaseUrl(dnsUrl)
        Log.d(TAG_NET, "getDnsApi() baseUrl=$normalized")

        // Not cached: every call builds a new Retrofit and service, which does not touch api or
        // lastBaseUrl.
        return Retrofit.Builder()
            .baseUrl(normalized)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /** Helper simples para criar serviço por URL arbitrária */
    fun getApiForUrl(baseUrl: String): ApiService {
        val normalized = normalizeBaseUrl(baseUrl)
        Log.d(TAG_NET, "getApiForUrl() baseUrl=$normalized")

        // Same construction as getDnsApi: a new Retrofit and service for each call.
        return Retrofit.Builder()
            .baseUrl(normalized)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    fun getPanelApi(): PanelApiService {
        // Fixed URL; the panel service never follows configureRetrofit.
        val url = "https://panel.example/ibo6/api/"
        val normalized = normalizeBaseUrl(url)
        android.util.Log.d(TAG_NET, "getPanelApi() baseUrl=$normalized")

        return Retrofit.Builder()
            .baseUrl(normalized)
            .client(okHttpClient) // seu client existente
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PanelApiService::class.java)
    }

    private fun normalizeBaseUrl(url: String): String {
        val u = url.trim()
        // Blank or whitespace-only input yields the localhost root rather than an empty base URL.
        if (u.isEmpty()) return "http://localhost/"
        return if (u.endsWith("/")) u else "$u/"
    }

    // -------------------------
    // CookieJar implementation
    // -------------------------
    private class MemoryCookieJar : CookieJar {

        /**
         * Keyed by exact host only, so cookies saved for one host are never sent to another, not
         * even a subdomain.
         */
        private val store = ConcurrentHashMap<String, MutableList<Cookie>>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val host = url.host
            // OkHttp saves and loads from several threads: each host's list changes under the lock.
            synchronized(store) {
                // A host seen for the first time gets a new list, which the later put stores.
                val current = store[host] ?: mutableListOf()

                // Atualiza por (name, path) para não duplicar
                for (c in cookies) {
                    // A cookie with the same name and path replaces the earlier one instead of
                    // adding a second entry.
                    current.removeAll { it.name == c.name && it.path == c.path }
                    current.add(c)
                }
                // Needed for a new host. For a known host, it stores the same list again.
                store[host] = current
            }

            // Logs only the cookie names, not their values.
            if (cookies.isNotEmpty()) {
                Log.d(TAG_NET, "CookieJar save host=$host cookies=${cookies.joinToString { it.name }}")
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val host = url.host
            synchronized(store) {
                // A missing host gets a temporary empty list that is never stored.
                val list = store[host] ?: mutableListOf()
                // Expired cookies are removed from the stored list itself, so they are gone for
                // later requests too.
                val now = System.currentTimeMillis()
                // remove expirados
                list.removeAll { it.expiresAt < now }
                // A copy, so a later save does not change the list while OkHttp reads it.
                return list.toList()
            }
        }
    }
}
