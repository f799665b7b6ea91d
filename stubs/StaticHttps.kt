// Stand-in for the maker's static files at fixed https addresses (status.example, config.example, cdn.example,
// streamhost.example): serves <rootDir>/<host>/<path> on 127.0.0.1:443 with the certificate tools/TestTls.java makes.
package com.example.unitv.stubs

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Starts on construction. The test JVM maps those names to 127.0.0.1 (jdk.net.hosts.file) and trusts the
 * certificate (javax.net.ssl.trustStore); the licence hosts are neither mapped nor served.
 */
class StaticHttps(private val rootDir: File = File("stubs/https")) : AutoCloseable {
    private val server: HttpsServer

    init {
        val pass = "changeit".toCharArray()
        val dir = File(System.getProperty("test.tls.dir") ?: "target/test-tls")
        val keys = KeyStore.getInstance("PKCS12").apply { File(dir, "server.p12").inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, pass) }
        // Conscrypt's own provider object: Robolectric puts Conscrypt first among the JVM's providers, and
        // SunJSSE's server side then fails on Conscrypt's EC parameters.
        val ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider()).apply { init(kmf.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 16)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "static-https").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            val host = ex.requestHeaders.getFirst("Host")?.substringBefore(':').orEmpty()
            val file = File(rootDir, host + ex.requestURI.path)
            val body = if (host.isNotEmpty() && file.isFile) file.readBytes() else null
            ex.responseHeaders.set("Content-Type", when (file.extension) {
                "json" -> "application/json"; "png" -> "image/png"; else -> "application/octet-stream"
            })
            ex.sendResponseHeaders(if (body == null) 404 else 200, if (ex.requestMethod == "HEAD") -1 else body?.size?.toLong() ?: -1)
            if (body != null && ex.requestMethod != "HEAD") ex.responseBody.write(body)
            ex.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
