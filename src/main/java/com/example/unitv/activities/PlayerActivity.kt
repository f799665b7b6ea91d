/*
 * Plays a live stream full screen on one of two players: the one PlayerHolder shares with the
 * preview, which it only borrows, or one it builds from the intent. ownPlayer records which case
 * applies and decides whether this activity may release the player. Only the built player gets the
 * error listener, which retries once with the fallback URL before closing the screen.
 */
package com.example.unitv.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.example.unitv.player.PlayerHolder

/**
 * Full-screen live player. Takes over the preview's player from PlayerHolder when there is one,
 * else plays extra_primary_url and, on an error, extra_fallback_url once. Hands the position back
 * as extra_return_position.
 */
class PlayerActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    private var player: ExoPlayer? = null
    private var ownPlayer = false
    private var fallbackUrl: String? = null

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            val fallback = fallbackUrl
            if (!fallback.isNullOrEmpty()) {
                // Cleared first, so an error on the fallback stream reaches the else branch and
                // closes the screen.
                fallbackUrl = null
                player?.setMediaItem(MediaItem.fromUri(fallback))
                player?.prepare()
            } else {
                Toast.makeText(this@PlayerActivity, "Erro ao carregar canal", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView = PlayerView(this)
        setContentView(playerView)

        val shared = PlayerHolder.player
        if (shared != null) {
            player = shared
            playerView.player = shared
        } else {
            ownPlayer = true
            fallbackUrl = intent.getStringExtra("extra_fallback_url")
            val url = intent.getStringExtra("extra_primary_url").orEmpty()
            player = ExoPlayer.Builder(this).build().apply {
                addListener(playerListener)
                playerView.player = this
                // The start position is in milliseconds, 0 when the extra is absent.
                setMediaItem(MediaItem.fromUri(url), intent.getLongExtra("extra_start_position", 0L))
                prepare()
                playWhenReady = true
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Resumes after a stop, since onStop paused the player while the activity was hidden.
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        // On finish the preview has already taken the player back and plays it.
        if (!isFinishing) player?.pause()
    }

    override fun finish() {
        // The result carries the current position in milliseconds, or 0 with no player.
        setResult(RESULT_OK, Intent().putExtra("extra_return_position", player?.currentPosition ?: 0L))
        // Only a borrowed player is detached here; the activity's own player stays on the view
        // until onDestroy releases it.
        if (!ownPlayer) playerView.player = null
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ownPlayer) player?.release()
    }
}
