/*
 * Plays one on-demand video in a full-screen landscape player, streaming from a URL built from the
 * base address and credentials in the "UnitVPrefs" preferences plus the id and extension passed in
 * the intent. onCreate checks the id and wires the favourite button. onStart builds the ExoPlayer
 * once, loads the media item and, if a position was saved, waits for STATE_READY before seeking to
 * it. onStop and onDestroy write the position and duration to the "vod_resume" preferences under
 * the id carried in the item's mediaId, and onStart reads that position back on the next start.
 */
package com.example.unitv.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.example.unitv.R
import com.example.unitv.utils.FavoritesManager

class VodPlayerActivity : AppCompatActivity() {

    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView

    // Controles personalizados
    private lateinit var btnFavVod: ImageButton
    /**
     * Holds the stored favourite state so a click can toggle it without reading the store again;
     * the click handler and updateFavIcon keep it in step with the store.
     */
    private var isFavoriteMovie: Boolean = false
    /**
     * -1 means no id; onCreate finishes the activity for any id of zero or less, so the favourite
     * and resume logic only sees a positive id.
     */
    private var currentVodId: Int = -1
    private var currentVodName: String = "Filme"
    /**
     * Used as the file extension in the URL; onCreate strips one leading dot, so ".mkv" and "mkv"
     * both give ".../42.mkv".
     */
    private var currentVodExt: String = "mp4"
    // True until the player reaches the saved point; its position means nothing before that.
    private var resumePending = false

    /**
     * Intent extra keys for the caller; the id extra must be positive or the activity closes at
     * once.
     */
    companion object {
        const val EXTRA_VOD_NAME = "extra_vod_name"
        const val EXTRA_VOD_ID   = "extra_vod_id"
        const val EXTRA_VOD_EXT  = "extra_vod_ext"
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tela cheia imersiva
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

        supportActionBar?.hide()

        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

        // Sensor landscape follows the device between the two landscape sides but never turns to
        // portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        setContentView(R.layout.activity_vod_player)
        playerView = findViewById(R.id.playerView)
        playerView.keepScreenOn = true
        btnFavVod = findViewById(R.id.btnFavVod)

        currentVodName = intent.getStringExtra(EXTRA_VOD_NAME) ?: "Filme"
        currentVodId   = intent.getIntExtra(EXTRA_VOD_ID, -1)
        currentVodExt  = (intent.getStringExtra(EXTRA_VOD_EXT) ?: "mp4").removePrefix(".")

        // Calling finish() inside onCreate skips onStart, so no player is built for a bad id, and
        // the return keeps the favourites store from being queried with it.
        if (currentVodId <= 0) {
            Toast.makeText(this, "ID de vídeo inválido.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // ----- Favoritos (apenas lógica) -----
        isFavoriteMovie = FavoritesManager.isFavoriteMovie(this, currentVodId)
        updateFavIcon(isFavoriteMovie)
        btnFavVod.setOnClickListener {
            // The branch result becomes the new flag, so the store and the field change together
            // before the icon is redrawn.
            isFavoriteMovie = if (isFavoriteMovie) {
                FavoritesManager.removeFavoriteMovie(this, currentVodId)
                Toast.makeText(this, "Removido dos Favoritos", Toast.LENGTH_SHORT).show()
                false
            } else {
                FavoritesManager.addFavoriteMovie(this, currentVodId)
                Toast.makeText(this, "Adicionado aos Favoritos", Toast.LENGTH_SHORT).show()
                true
            }
            updateFavIcon(isFavoriteMovie)
        }
    }

    /**
     * Swaps the platform star drawable and the accessibility text to match the given state.
     */
    private fun updateFavIcon(fav: Boolean) {
        val resId = if (fav) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        btnFavVod.setImageResource(resId)
        btnFavVod.contentDescription = if (fav) "Remover dos Favoritos" else "Adicionar aos Favoritos"
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onStart() {
        super.onStart()

        // HTTP source that follows redirects between http and https, with 30 s connect and read
        // timeouts.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(30_000)
            .setReadTimeoutMs(30_000)
            .setAllowCrossProtocolRedirects(true)

        val mediaSourceFactory = DefaultMediaSourceFactory(this)
            .setDataSourceFactory(dataSourceFactory)

        // Built only on the first start; onStop only pauses, so a later onStart reuses this player
        // and just loads the media item again.
        if (player == null) {
            player = ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        }

        playerView.player = player

        val prefs    = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        // Trimming and then appending '/' gives one slash whether or not the stored base ends in
        // one, e.g. "base" and "base/" both lead to "base/movie/user/pass/42.mp4"; Uri.encode
        // escapes reserved characters in the credentials.
        val baseUrl  = (prefs.getString("baseUrl", "") ?: "").trimEnd('/') + "/"
        val username = prefs.getString("username", "") ?: ""
        val password = prefs.getString("password", "") ?: ""
        val videoUrl = "${baseUrl}movie/${Uri.encode(username)}/${Uri.encode(password)}/$currentVodId.$currentVodExt"

        // Atualiza o mediaItem já com mediaId = vodId
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(videoUrl))
            .setMediaId(currentVodId.toString())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(currentVodName)
                    .build()
            )
            .build()

        // 0 means nothing was saved or the last save counted the video as finished, so playback
        // starts from the beginning.
        val resumeMs = loadResumePosition(currentVodId)
        player?.let { exo ->
            exo.setMediaItem(mediaItem)
            exo.prepare()
            // The seek waits for STATE_READY, and the listener removes itself after the first
            // ready state so later returns to READY after buffering do not jump back.
            if (resumeMs > 0L) {
                resumePending = true
                // Busca a posição salva assim que o player estiver pronto
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_READY) {
                            exo.seekTo(resumeMs)
                            resumePending = false
                            exo.removeListener(this)
                        }
                    }
                }
                exo.addListener(listener)
            }
            // Playback starts as soon as buffering allows, even while a resume seek is still
            // pending.
            exo.playWhenReady = true
        }
        playerView.keepScreenOn = true
    }

    /**
     * Sets the same immersive flags again on each resume so they hold after returning to the
     * activity.
     */
    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    override fun onStop() {
        super.onStop()
        // Saves before pausing while the position is current; the player is kept for reuse by
        // onStart.
        saveCurrentPosition()
        player?.pause()
        playerView.keepScreenOn = false
    }

    override fun onDestroy() {
        // Writes the position once more, then detaches the view before the player is released and
        // cleared.
        saveCurrentPosition()
        playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    private fun saveCurrentPosition() {
        val exo = player ?: return
        // Left before the saved point was reached: that point stays as it is.
        if (resumePending) return
        val mediaItem = exo.currentMediaItem ?: return
        val vodId = mediaItem.mediaId.toIntOrNull() ?: return
        // Example with duration 6 000 000 ms: position 5 800 000 is past 5 700 000, so 0 is stored
        // as both position and duration; position 1 200 000 stores 1 200 000 and 6 000 000. A
        // non-positive duration skips the 95% check and stores 0 as the duration.
        val posMs = exo.currentPosition
        val durMs = exo.duration

        // Se passou de 95%, zera o resume (considera filme concluído)
        val toSavePos = if (durMs > 0 && posMs > durMs * 0.95) 0L else posMs
        val toSaveDur = if (toSavePos > 0 && durMs > 0) durMs else 0L

        val prefs = getSharedPreferences("vod_resume", MODE_PRIVATE)
        prefs.edit().apply {
            putLong("vod_$vodId", toSavePos)
            putLong("vod_dur_$vodId", toSaveDur)
            apply()
        }
    }

    /**
     * Returns 0 when the id has no entry.
     */
    private fun loadResumePosition(vodId: Int): Long {
        val prefs = getSharedPreferences("vod_resume", MODE_PRIVATE)
        return prefs.getLong("vod_$vodId", 0L)
    }

    /**
     * Reads the duration stored next to the position; 0 when absent or when the position was
     * reset.
     */
    private fun loadResumeDuration(vodId: Int): Long {
        val prefs = getSharedPreferences("vod_resume", MODE_PRIVATE)
        return prefs.getLong("vod_dur_$vodId", 0L)
    }
}
