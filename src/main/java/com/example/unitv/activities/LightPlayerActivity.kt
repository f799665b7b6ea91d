/*
 * Plays one stream URL from the intent in a full-screen ExoPlayer and switches once to a fallback
 * URL if playback fails. onCreate reads both extras and calls iniciarReproducao, which builds a
 * player, attaches playerListener and feeds it a source from criarMediaSource. The listener shows
 * the spinner while buffering. On an error it releases the player and restarts with the fallback,
 * but only while isFallbackAttempted is false. onStop releases the player and sets it to null, so
 * onRestart rebuilds it from whichever URL was last chosen.
 */
package com.example.unitv.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

import com.example.unitv.R

class LightPlayerActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    private lateinit var progressBar: ProgressBar
    /**
     * Null between onStop and onRestart; onRestart treats null as the signal to build a new
     * player.
     */
    private var player: ExoPlayer? = null
    
    // URLs de estado interno
    private var primaryUrl: String? = null
    private var fallbackUrl: String? = null
    /**
     * Set before the fallback starts, so a second error finishes the activity instead of looping.
     * It also tells onRestart which URL to replay.
     */
    private var isFallbackAttempted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_light)

        // Stops the screen from sleeping while this window is shown.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        esconderUI()

        playerView = findViewById(R.id.player_view_light)
        progressBar = findViewById(R.id.progress_bar_light)

        primaryUrl = intent.getStringExtra("EXTRA_URL")
        fallbackUrl = intent.getStringExtra("EXTRA_FALLBACK")

        iniciarReproducao(primaryUrl)
    }

    @OptIn(UnstableApi::class)
    private fun iniciarReproducao(url: String?) {
        // A null or empty URL, such as a missing EXTRA_URL, closes the activity at once, so the
        // fallback is never tried for it.
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, "URL inválida", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Player padrão, sem RenderersFactory personalizada
        val newPlayer = ExoPlayer.Builder(this).build()

        // The listener is attached before prepare, so buffering and errors from the first load
        // already reach it.
        playerView.player = newPlayer
        newPlayer.addListener(playerListener)
        
        val mediaSource = criarMediaSource(url)
        newPlayer.setMediaSource(mediaSource)
        newPlayer.prepare()
        newPlayer.playWhenReady = true
        
        // Stored only after setup, so a later onPlayerError releases this instance.
        this.player = newPlayer
    }

    @OptIn(UnstableApi::class)
    private fun criarMediaSource(url: String): MediaSource {
        // Redirects between http and https are followed, and the fixed user agent is sent with
        // every request.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setUserAgent("UniTV_FastPlayer")

        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        return if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Every state other than buffering (idle, ready, ended) hides the spinner.
            progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.e("LIGHT_PLAYER", "Erro: ${error.message}")
            
            // Fallback: apenas uma tentativa com a URL alternativa
            if (!isFallbackAttempted && !fallbackUrl.isNullOrEmpty()) {
                isFallbackAttempted = true
                // The failed instance is released before iniciarReproducao replaces the player
                // field with a new one.
                player?.release()
                iniciarReproducao(fallbackUrl)
                Toast.makeText(this@LightPlayerActivity, "Sinal instável, alternando...", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@LightPlayerActivity, "Erro ao carregar canal", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun esconderUI() {
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them only
        // briefly.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onRestart() {
        super.onRestart()
        // Replays the fallback if playback had already switched to it, so returning to the screen
        // does not retry the failed primary URL.
        if (player == null) iniciarReproducao(if (isFallbackAttempted) fallbackUrl else primaryUrl)
    }

    override fun onStop() {
        super.onStop()
        // Releasing on every stop frees the player while the activity is hidden, and the null lets
        // onRestart detect that.
        player?.release()
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
