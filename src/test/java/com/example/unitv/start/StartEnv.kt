package com.example.unitv.start

import android.content.Context
import android.os.Looper
import com.example.unitv.stubs.IptvServer
import com.example.unitv.stubs.StaticHttps
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Where the start and home tests begin: the stand-ins running, and the state an earlier activation or login left. */
object StartEnv {
    val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** The maker's https files, served once per JVM (port 443) from a copy that tests may change. */
    val httpsRoot = File("target/https-stub")

    /** Starts the https stand-in if no test has yet, and Picasso's provider, which Robolectric does not start. */
    fun setUp() {
        synchronized(System.getProperties()) {
            if (System.getProperty("unitv.https") == null) {
                File("stubs/https").copyRecursively(httpsRoot, overwrite = true)
                StaticHttps(httpsRoot)
                System.setProperty("unitv.https", httpsRoot.path)
            }
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    fun login(server: IptvServer, user: String = "cliente", pass: String = "senha123") {
        ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit()
            .putString("baseUrl", server.baseUrl).putString("username", user).putString("password", pass)
            .putBoolean("isLoggedIn", true).commit()
    }

    /** Runs the main looper's clock in small steps, letting the server threads work, until [cond] holds. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
