/*
 * Inflates the v3 home layout unattached and exposes its menu entries, detail text fields, clock,
 * background image and two recycler lists as properties for the caller to wire up. The MAC and
 * expiry text views are private instead and reached only through the two setters, which skip any
 * of them missing from the layout.
 */
package com.example.unitv.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R

class HomeLayoutV3(activity: AppCompatActivity) {

    /**
     * No parent is passed, so root stays detached until the caller attaches it, for example with
     * setContentView.
     */
    val root: View = activity.layoutInflater.inflate(R.layout.activity_main_v3, null)

    val lyPesquisa = root.findViewById<View>(R.id.lyPesquisa)

    val lyLive = root.findViewById<View>(R.id.lyLive)
    val lyMovie = root.findViewById<View>(R.id.lyMovie)
    val lySeries = root.findViewById<View>(R.id.lySeries)
    val lyKids = root.findViewById<View>(R.id.lyKids)
    val lyEsporteCanais = root.findViewById<View>(R.id.lyEsporteCanais)
    val lyEsporteCanais1 = root.findViewById<View>(R.id.lyEsporteCanais1)
    val lyNovelas = root.findViewById<View>(R.id.lyNovelas)
    val lyAtualizar = root.findViewById<View>(R.id.lyAtualizar)
    val lyChange = root.findViewById<View>(R.id.lyChange)
    val lyAgenda = root.findViewById<View>(R.id.lyAgenda)
    val lyExit = root.findViewById<View>(R.id.lyExit)

    val txtTitle = root.findViewById<TextView>(R.id.txt_title)
    val txtDesc = root.findViewById<TextView>(R.id.txt_desc)
    val txtGenres = root.findViewById<TextView>(R.id.txt_genres)
    val txtCast = root.findViewById<TextView>(R.id.txt_cast)
    val txtDirector = root.findViewById<TextView>(R.id.txt_director)
    val txtClock = root.findViewById<TextView>(R.id.txt_clock)

    val imgBg = root.findViewById<ImageView>(R.id.img_bg)

    val rvLastMovies = root.findViewById<RecyclerView>(R.id.rv_last_movies)
    val rvLastSeries = root.findViewById<RecyclerView>(R.id.rv_last_series)

    /**
     * Nullable because the layout may lack these ids, in which case findViewById returns null.
     */
    private val tvMac: TextView? = root.findViewById(R.id.txt_mac_address)
    private val tvExpire: TextView? = root.findViewById(R.id.txt_time)
    private val tvExpDate: TextView? = root.findViewById(R.id.tv_exp_date)

    fun setMacText(text: String) {
        tvMac?.text = text
    }

    /**
     * Both expiry views receive the same text, and either may be missing.
     */
    fun setExpireText(text: String) {
        tvExpire?.text = text
        tvExpDate?.text = text
    }
}
