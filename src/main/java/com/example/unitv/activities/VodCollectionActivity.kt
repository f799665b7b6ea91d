package com.example.unitv.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.adapters.VodStreamAdapter
import com.example.unitv.utils.CacheManager

/**
 * A streaming collection without a fragment of its own: the cached movies whose name holds one of
 * the keywords or, with byCategory, whose category name does; a tap plays the movie.
 */
open class VodCollectionActivity(
    private val keywords: List<String>,
    private val byCategory: Boolean = false
) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fun matches(name: String) = keywords.any { name.contains(it, ignoreCase = true) }
        val categoryIds = CacheManager.loadVodCategories(this).orEmpty()
            .filter { matches(it.categoryName) }.map { it.categoryId }
        val movies = CacheManager.loadVodStreams(this).orEmpty()
            .filter { if (byCategory) it.categoryId in categoryIds else matches(it.name) }
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = VodStreamAdapter(movies) { vod ->
                startActivity(Intent(context, VodPlayerActivity::class.java)
                    .putExtra("extra_vod_name", vod.name)
                    .putExtra("extra_vod_id", vod.streamId)
                    .putExtra("extra_vod_ext", vod.containerExtension))
            }
        })
    }
}
