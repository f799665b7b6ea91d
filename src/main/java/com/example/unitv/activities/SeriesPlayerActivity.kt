/*
 * Plays a series episode full screen with ExoPlayer, followed by an optional queue of further
 * episodes, and stores how far the user got. onStart reads the episode and queue from Intent
 * extras and builds one MediaItem per episode. Each stream URL comes from the base URL and
 * credentials in SharedPreferences. The player is created once and survives stop/start. Each start
 * replaces the playlist and seeks to the position saved for the episode that was playing.
 * saveCurrentPosition runs in onStop and onDestroy. It writes the position to per-episode
 * preferences and, when the Intent names a series, updates or removes that series in
 * ContinueWatchingSeriesManager.
 */
package com.example.unitv.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.example.unitv.R
import com.example.unitv.utils.ContinueWatchingSeriesManager

class SeriesPlayerActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    /**
     * Created in the first onStart, kept across stop/start, and released and cleared only in
     * onDestroy.
     */
    private var player: ExoPlayer? = null

    companion object {
        /** Nome do episódio (String) */
        const val EXTRA_EP_TITLE = "extra_ep_title"
        /** ID do episódio (Int) */
        const val EXTRA_EP_ID = "extra_ep_id"
        /** Extensão do episódio (String, ex: "mp4") */
        const val EXTRA_EP_EXT = "extra_ep_ext"
        /** ID do próximo episódio (Int) — opcional */
        const val EXTRA_NEXT_EP_ID = "extra_next_ep_id"
        /** Extensão do próximo episódio (String) — opcional */
        const val EXTRA_NEXT_EP_EXT = "extra_next_ep_ext"
        /** Fila opcional com IDs de episódios (Int[]) */
        const val EXTRA_QUEUE_IDS = "extra_queue_ids"
        /** Fila opcional com extensões de episódios (ArrayList<String>) */
        const val EXTRA_QUEUE_EXTS = "extra_queue_exts"
        /** Fila opcional com títulos/labels dos episódios (ArrayList<String>) */
        const val EXTRA_QUEUE_TITLES = "extra_queue_titles"
        /**
         * Series context extras; only saveCurrentPosition reads them, and Continue Watching is
         * updated only when a positive series id is present.
         */
        const val EXTRA_SERIES_ID = "extra_series_id"
        const val EXTRA_SERIES_NAME = "extra_series_name"
        const val EXTRA_SERIES_COVER = "extra_series_cover"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tela cheia imersiva
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        supportActionBar?.hide()

        // Mantém a tela ligada e exibe o player sobre a tela de bloqueio
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )

        // The immersive flags are set again here and again in onResume, so full screen comes back
        // whenever the activity returns to the foreground.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )

        // Garante landscape
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        setContentView(R.layout.activity_series_player)

        playerView = findViewById(R.id.playerViewSeries)
        playerView.keepScreenOn = true
    }

    override fun onStart() {
        super.onStart()

        // Fonte HTTP com timeouts maiores e redirecionamento entre protocolos
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(30_000)
            .setReadTimeoutMs(30_000)
            .setAllowCrossProtocolRedirects(true)

        // Both factories are built on every start but are used only when a new player is created;
        // an existing player keeps the ones it was built with.
        val mediaSourceFactory = DefaultMediaSourceFactory(this)
            .setDataSourceFactory(dataSourceFactory)

        // The player survives stop/start. Each start rebuilds the playlist and seeks to the
        // position saved in onStop, in the episode that was playing.
        if (player == null) {
            player = ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
                .apply {
                    // Listener de erro da reprodução
                    addListener(object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            // The media id is the episode id, so the log names the episode that
                            // failed.
                            Log.e(
                                "SeriesPlayerActivity",
                                "Erro na reprodução do episódio ${this@apply.currentMediaItem?.mediaId}",
                                error
                            )
                        }
                    })
                }
        }
        // Attaches the player to the view again on each start, whether it was just created or
        // reused.
        playerView.player = player

        // getIntExtra falls back to -1, so a missing id fails the check below; a missing title or
        // extension falls back to "Episódio" or "mp4".
        val epTitle   = intent.getStringExtra(EXTRA_EP_TITLE) ?: "Episódio"
        val epId      = intent.getIntExtra(EXTRA_EP_ID, -1)
        val epExtRaw  = intent.getStringExtra(EXTRA_EP_EXT) ?: "mp4"
        val epExt     = epExtRaw.removePrefix(".")   // remove o ponto se já vier no valor
        val nextId    = intent.getIntExtra(EXTRA_NEXT_EP_ID, -1)
        val nextExtRaw = intent.getStringExtra(EXTRA_NEXT_EP_EXT) ?: "mp4"
        val nextExt   = nextExtRaw.removePrefix(".") // remove o ponto da extensão

        // Any id of zero or less counts as missing, and the screen closes before anything is
        // queued.
        if (epId <= 0) {
            finish()
            return
        }

        val mediaItems = mutableListOf<MediaItem>()
        // The requested episode is always item 0 of the playlist.
        mediaItems.add(buildEpisodeMediaItem(epId, epExt, epTitle))

        val queueIds    = intent.getIntArrayExtra(EXTRA_QUEUE_IDS)
        val queueExts   = intent.getStringArrayListExtra(EXTRA_QUEUE_EXTS)
        val queueTitles = intent.getStringArrayListExtra(EXTRA_QUEUE_TITLES)

        if (queueIds != null && queueIds.isNotEmpty() && queueExts != null) {
            // Only indices present in every supplied list are used. For example, 5 ids, 4
            // extensions and no titles give min(5, min(4, 5)) = 4, so the fifth id is dropped, and
            // missing titles become "Episódio <id>".
            val safeSize = minOf(queueIds.size, minOf(queueExts.size, queueTitles?.size ?: queueIds.size))
            for (i in 0 until safeSize) {
                val id  = queueIds[i]
                val ext = (queueExts[i] ?: "mp4").removePrefix(".")
                val title = queueTitles?.getOrNull(i) ?: "Episódio $id"
                // Skips the requested episode so it is not queued twice. The other ids keep their
                // queue order after it, so queue [10, 11, 12] with epId 11 becomes [11, 10, 12].
                if (id == epId) continue
                mediaItems.add(buildEpisodeMediaItem(id, ext, title))
            }
        } else if (nextId > 0) {
            mediaItems.add(buildEpisodeMediaItem(nextId, nextExt, "Próximo episódio"))
        }

        player?.apply {
            // The true flag resets position, so seekTo(index, ...) below resumes the episode that was
            // playing: the requested one on a new player, a later queued one after a restart.
            val index = currentMediaItemIndex
            setMediaItems(mediaItems, true)
            prepare()

            // The media id is the episode id as text, set in buildEpisodeMediaItem, so toInt gives
            // back the key for the saved position.
            val resumeMs = loadResumePosition(mediaItems[index].mediaId.toInt())
            // On a new player with nothing saved, index 0 and 0 ms need no seek because the reset
            // already starts there. After a restart on item 2 with 0 saved, this seeks to the
            // start of item 2.
            if (resumeMs > 0 || index > 0) seekTo(index, resumeMs)

            playWhenReady = true
        }
    }

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    override fun onStop() {
        super.onStop()
        // Saves before pausing, while the player still reports the current item and position.
        saveCurrentPosition()
        player?.pause()
    }

    override fun onDestroy() {
        // Saves once more before release, because a released and nulled player can no longer
        // report a position.
        saveCurrentPosition()
        playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    // ----------------------------
    // Helpers
    // ----------------------------

    /** Constrói MediaItem de episódio — id garante unicidade mesmo se URIs idênticas */
    private fun buildEpisodeMediaItem(id: Int, extNoDot: String, title: String): MediaItem {
        // The URL is base + "series/" + user + "/" + password + "/" + id + "." + extension.
        // Trailing slashes are trimmed and one slash added, so a base with or without "/" gives
        // the same URL. Uri.encode escapes reserved characters in the credentials.
        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        val baseUrl = (prefs.getString("baseUrl", "") ?: "").trimEnd('/') + "/"
        val user    = prefs.getString("username", "") ?: ""
        val pass    = prefs.getString("password", "") ?: ""
        val streamUrl = "${baseUrl}series/${Uri.encode(user)}/${Uri.encode(pass)}/$id.$extNoDot"
        return MediaItem.Builder()
            .setMediaId(id.toString())
            .setUri(Uri.parse(streamUrl))
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .build()
            )
            .build()
    }

    private fun saveCurrentPosition() {
        // Nothing is saved without a player, a current item or a media id.
        val p = player ?: return
        val mediaItem = p.currentMediaItem ?: return
        val epId = mediaItem.mediaId ?: return
        val currentPos = p.currentPosition
        val duration   = p.duration

        // Se assistiu mais de 95%, salva 0 (= não iniciado)
        val posToSave = if (duration > 0 && currentPos > (duration * 0.95)) 0L else currentPos
        // An unknown duration is not positive and is stored as 0. Example: duration 1,000,000 ms
        // at 960,000 ms is past 950,000, so 0 is saved and the series leaves Continue Watching.
        val durToSave = if (duration > 0) duration else 0L

        // 1) Persistência específica do player
        getSharedPreferences("series_resume", MODE_PRIVATE)
            .edit()
            .putLong("ep_$epId", posToSave)
            .putLong("dur_ep_$epId", durToSave)
            .apply()

        // 2) Continuar Assistindo (Home) — grava SOMENTE se tivermos contexto (serieId) via Intent
        val seriesIdInt = intent.getIntExtra(EXTRA_SERIES_ID, -1)
        if (seriesIdInt > 0) {
            val seriesId = seriesIdInt.toString()
            val seriesName = intent.getStringExtra(EXTRA_SERIES_NAME)
            val seriesCover = intent.getStringExtra(EXTRA_SERIES_COVER)
            val epTitle = mediaItem.mediaMetadata.title?.toString()

            // Só atualiza home se houver progresso real (>0). Se terminou, remove da home.
            if (posToSave > 0L && durToSave > 0L) {
                // Progress is recorded against the series, together with the episode that was
                // playing, its title and the cover from the Intent.
                ContinueWatchingSeriesManager.update(
                    context = this,
                    seriesId = seriesId,
                    episodeId = epId,
                    positionMs = posToSave,
                    durationMs = durToSave,
                    seriesName = seriesName,
                    coverUrl = seriesCover,
                    episodeTitle = epTitle
                )
            } else {
                // Removes the series from Continue Watching when the episode is finished, has no
                // position or has no known duration.
                ContinueWatchingSeriesManager.remove(this, seriesId)
            }
        }
    }

    private fun loadResumePosition(epId: Int): Long {
        // Reads the key that saveCurrentPosition writes, so an episode never saved returns 0 and
        // starts from the beginning.
        val prefs = getSharedPreferences("series_resume", MODE_PRIVATE)
        return prefs.getLong("ep_$epId", 0L)
    }
}
