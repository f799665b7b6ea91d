/*
 * Boots the app under Robolectric from its launcher intent and follows each activity it starts,
 * then reports the last screen. Each pass builds the activity and steps the main looper until an
 * intent with a component appears. The next pass takes that intent, and a pass with none ends the
 * loop. The visible texts and a bitmap drawn from the decor view describe the screen reached.
 */
package com.example.unitv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.unitv.stubs.IptvServer
import com.example.unitv.stubs.StaticHttps
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B -ntp test -Dtest=AppStart`; not part of the test run): Robolectric is the
 * app's host here. Starts the stand-ins, launches the manifest's launcher activity, follows the activities it
 * starts until the app settles, then prints the screen it reached with its visible texts and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStart {
    @Test
    fun start() {
        // Started first so its base URL can be printed; it is closed only after the https server's
        // use block has ended.
        val iptv = IptvServer().start()
        StaticHttps().use {
            println("IPTV server stand-in at ${iptv.baseUrl}")
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                println("-> ${cls.simpleName}")
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                var next: android.content.Intent? = null
                // 100 rounds of 100 ms looper time plus 20 ms real sleep give about 10 s of app
                // time, and let server threads answer between steps.
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                    // An intent with no component cannot be built by class name, so it is skipped
                    // and does not count as a next screen.
                    next = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
                    if (next != null) break
                }
                // With no next intent, activity keeps the last one built, and that is the screen
                // reported.
                intent = next ?: break
            }
            val a = activity
            println("Screen reached: ${a.javaClass.simpleName}")
            texts(a.window.decorView).forEach { println("  | $it") }
            val decor = a.window.decorView
            val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bmp))
            val out = File("target/start.png")
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${out.absolutePath}")
        }
        iptv.close()
    }

    /**
     * A hidden view drops its whole subtree. Only non-blank TextView texts are kept, in
     * depth-first order.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
