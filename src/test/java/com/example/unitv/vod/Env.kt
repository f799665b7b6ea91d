package com.example.unitv.vod

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.network.RetrofitClient
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.CacheManager
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Where the movie and series tests start: the IPTV stand-in, its login saved and the lists cached as a load leaves them. */
object Env {
    val ctx: Context get() = RuntimeEnvironment.getApplication()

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
