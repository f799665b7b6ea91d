/*
 * Plays a live channel by trying candidate stream URLs one after another on a single ExoPlayer.
 * playChannel resets state, builds the list from the base URL's authority, the credentials and the
 * stream id, then starts the first attempt. Each player error moves on to the next URL, and
 * onPlaybackError gets a message once the list runs out. playbackUrls and currentUrlIndex are
 * shared by playChannel and the listener. After release, the next playChannel builds a fresh
 * player.
 */
package com.example.unitv

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView

import com.example.unitv.models.LiveStream
import com.example.unitv.player.PlayerHolder

/**
 * Gerencia o ExoPlayer com fallback automático de URLs.
 */
class PlayerManager(
    context: Context,
    playerView: PlayerView
) {

    private val context: Context = context
    private var player: ExoPlayer? = null
    private var playerView: PlayerView = playerView
    var onPlaybackReady: (() -> Unit)? = null
    var onPlaybackError: ((String) -> Unit)? = null
    private val playbackUrls = mutableListOf<String>()
    /**
     * Index of the next URL to try, not of the one playing.
     */
    private var currentUrlIndex: Int = 0

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // READY is reported again whenever buffering ends, so onPlaybackReady may run more
                // than once per channel.
                Player.STATE_READY -> {
                    Log.i("PlayerManager", "Canal iniciado com sucesso")
                    onPlaybackReady?.invoke()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.e("PlayerManager", "Erro (${error.errorCodeName}): ${error.message}")
            tentaReproduzirProximo()
        }
    }

    init { buildPlayer() }

    // Also called again by playChannel after release(), so the preview plays when the screen returns.
    private fun buildPlayer() {
        // Connect and read each give up after 5 s so a dead URL fails fast and the fallback moves
        // on. Redirects may switch between http and https.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(5000)
            .setReadTimeoutMs(5000)
            .setAllowCrossProtocolRedirects(true)

        val mediaSourceFactory = DefaultMediaSourceFactory(this.context)
            .setDataSourceFactory(dataSourceFactory)

        // Buffers between 5 s and 15 s, and starts after 1.5 s of media, or after 2 s when
        // resuming from a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(5000, 15000, 1500, 2000)
            .build()

        player = ExoPlayer.Builder(this.context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .build()
            .apply {
                playWhenReady = true
                playerView.player = this
                addListener(playerListener)
            }
    }

    fun playChannel(
        canal: LiveStream,
        user: String,
        pass: String,
        baseUrl: String
    ) {
        if (player == null) buildPlayer()
        // Stops the old stream and drops the previous channel's URLs so the new list starts at its
        // first entry.
        player?.stop()
        player?.clearMediaItems()
        playbackUrls.clear()
        currentUrlIndex = 0

        val baseUri = Uri.parse(baseUrl)
        val authority = baseUri.authority.orEmpty()
        val streamId = canal.streamId

        // Any scheme but https, including a missing one, allows plain http. For example, an http
        // base gives six URLs (http then https for ts, m3u8 and mpd in turn), while an https base
        // gives only the three https ones.
        val allowHttp = !baseUri.scheme.equals("https", ignoreCase = true)

        for (ext in listOf("ts", "m3u8", "mpd")) {
            if (allowHttp) {
                playbackUrls.add("http://$authority/live/${Uri.encode(user)}/${Uri.encode(pass)}/$streamId.$ext")
            }
            playbackUrls.add("https://$authority/live/${Uri.encode(user)}/${Uri.encode(pass)}/$streamId.$ext")
        }

        tentaReproduzirProximo()
    }

    private fun tentaReproduzirProximo() {
        if (currentUrlIndex >= playbackUrls.size) {
            onPlaybackError?.invoke("O sinal deste canal está indisponível no momento.")
            return
        }
        // The post-increment means a later error picks the following URL.
        val streamUrl = playbackUrls[currentUrlIndex++]
        // Usuário e senha ficam fora do log
        val logUri = Uri.parse(streamUrl)
        Log.d("PlayerManager", "Tentando: ${logUri.scheme}://${logUri.authority}/live/***/***/${logUri.lastPathSegment}")
        // After an error the player is idle, so a new item plus prepare starts the next attempt,
        // and playWhenReady plays it once ready.
        player?.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)))
        player?.prepare()
    }

    /**
     * Moves video output to another view without rebuilding the player.
     */
    fun attachToView(newPlayerView: PlayerView) {
        playerView = newPlayerView
        playerView.player = player
    }

    /**
     * Both do nothing after release, when player is null.
     */
    fun pause() = player?.pause()
    fun play() = player?.play()

    fun release() {
        player?.stop()
        // The listener is detached before release, and the shared PlayerHolder reference is
        // cleared afterwards.
        player?.removeListener(playerListener)
        player?.release()
        player = null
        PlayerHolder.player = null
    }
}
