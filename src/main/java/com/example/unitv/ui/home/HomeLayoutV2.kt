/*
 * Inflates the v2 home screen layout without attaching it and exposes its views as properties. The
 * caller shows root and wires behaviour through the on...Click helpers. Every lookup happens once
 * at construction, except the MAC and expiry text views, which are looked up again on each setter
 * call. Each click helper installs a listener that only runs the given lambda, replacing any
 * listener set earlier on that view. The change icon and the expiry date text are declared
 * nullable, and code touching them does nothing when they are absent.
 */
package com.example.unitv.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.unitv.R
import com.example.unitv.activities.BackgroundView
import com.example.unitv.activities.LogoView

class HomeLayoutV2(activity: android.app.Activity) {

    /**
     * Inflated with no parent, so the caller must add root to a window or container before it is
     * shown.
     */
    val root: View =
        LayoutInflater.from(activity).inflate(R.layout.activity_main_v2, null, false)

    // background
    val background = root.findViewById<BackgroundView>(R.id.image_bg)

    // top/bottom
    val logo = root.findViewById<LogoView>(R.id.iv_app_logo)
    val appName = root.findViewById<TextView>(R.id.iv_app_name)
    val appDate = root.findViewById<TextView>(R.id.iv_app_date)
    val rlTop = root.findViewById<RelativeLayout>(R.id.rl_top)

    // toolbar
    val toolbarRight = root.findViewById<LinearLayout>(R.id.ll_toolbar_not)
    val ivExit: ImageView = root.findViewById(R.id.iv_sair)
    val ivUpdate: ImageView = root.findViewById(R.id.iv_radio)
    val ivSettings: ImageView = root.findViewById(R.id.iv_settings)

    /**
     * findViewById returns null when the id is not in this layout, and the try also turns any
     * exception from the lookup into null.
     */
    val ivChange: ImageView? = try { root.findViewById(R.id.iv_change) } catch (e: Exception) { null }
    val ivPerfil = root.findViewById<ImageView>(R.id.perfil)

    // menu
    val llCenter = root.findViewById<LinearLayout>(R.id.ll_center)
    val btnLive: LinearLayout = root.findViewById(R.id.select_live)
    val btnMovie: LinearLayout = root.findViewById(R.id.select_movie)
    val btnSeries: LinearLayout = root.findViewById(R.id.select_serials)
    val btnSports: LinearLayout = root.findViewById(R.id.select_sports)

    // top10 + ads + banners
    val rvTop10 = root.findViewById<RecyclerView>(R.id.rv)
    val adsCard = root.findViewById<View>(R.id.ads)
    val viewPager = root.findViewById<ViewPager2>(R.id.viewPager)
    val dotsContainer = root.findViewById<LinearLayout>(R.id.dotsContainer)

    // optional
    val tvExpDate: TextView? = root.findViewById(R.id.tv_exp_date)

    /**
     * If the layout has no such text view, the safe call skips it instead of failing.
     */
    fun setMacText(text: String) {
        root.findViewById<TextView>(R.id.txt_mac_address)?.text = text
    }

    /**
     * The same text goes to both expiry views, whichever of them exist in the layout.
     */
    fun setExpireText(text: String) {
        root.findViewById<TextView>(R.id.txt_time)?.text = text
        tvExpDate?.text = text
    }

    fun onLiveClick(action: () -> Unit) { btnLive.setOnClickListener { action() } }
    fun onMovieClick(action: () -> Unit) { btnMovie.setOnClickListener { action() } }
    fun onSeriesClick(action: () -> Unit) { btnSeries.setOnClickListener { action() } }
    fun onSportsClick(action: () -> Unit) { btnSports.setOnClickListener { action() } }

    fun onExitClick(action: () -> Unit) { ivExit.setOnClickListener { action() } }
    fun onUpdateClick(action: () -> Unit) { ivUpdate.setOnClickListener { action() } }
    fun onSettingsClick(action: () -> Unit) { ivSettings.setOnClickListener { action() } }

    /**
     * Does nothing if the change icon was not found.
     */
    fun onChangeClick(action: () -> Unit) { ivChange?.setOnClickListener { action() } }
}
