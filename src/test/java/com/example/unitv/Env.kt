package com.example.unitv

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.network.RetrofitClient
import com.example.unitv.stubs.IptvServer
import com.example.unitv.stubs.StaticHttps
import com.example.unitv.utils.CacheManager
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Where the tests start: the stand-ins running, the login saved and the lists cached as an earlier load leaves them. */
object Env {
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

    /** Also starts Picasso's provider, which Android would start with the app and Robolectric does not. */
    fun login(server: IptvServer, user: String = "cliente", pass: String = "senha123") {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit()
            .putString("baseUrl", server.baseUrl.trimEnd('/')).putString("username", user).putString("password", pass).commit()
    }

    fun cacheLists(server: IptvServer) = runBlocking {
        val api = RetrofitClient.getApiForUrl(server.baseUrl)
        CacheManager.saveVodCategories(ctx, api.getVodCategories("cliente", "senha123").body()!!)
        CacheManager.saveVodStreams(ctx, api.getVodStreams("cliente", "senha123").body()!!)
        CacheManager.saveSeriesCategories(ctx, api.getSeriesCategories("cliente", "senha123").body()!!)
        CacheManager.saveSeries(ctx, api.getSeries("cliente", "senha123").body()!!)
    }

    /** Runs the main looper's clock in small steps, letting server threads work, until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()
    fun RecyclerView.clickItem(position: Int) = row(position).performClick()

    fun enterPin(dialog: Dialog, pin: String) {
        dialog.findViewById<android.widget.EditText>(com.example.unitv.R.id.edt_pin).setText(pin)
        dialog.findViewById<View>(com.example.unitv.R.id.btn_ok).performClick()
    }
}
