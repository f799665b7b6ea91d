package com.example.unitv.player

import android.content.Context
import android.util.Log

import androidx.media3.exoplayer.ExoPlayer

object PlayerHolder {
    private const val TAG = "UNITV_DEBUG"
    @Volatile var player: ExoPlayer? = null

    fun getOrCreatePlayer(context: Context): ExoPlayer {
        // Tenta reaproveitar a instância existente
        player?.let {
            try {
                // Teste de saúde: tenta acessar o estado do player
                it.playbackState
                return it
            } catch (e: Exception) {
                // Se deu erro, a thread está morta.
                // Forçamos a limpeza para criar uma thread nova abaixo.
                Log.e(TAG, "PlayerHolder: Thread morta detectada, reiniciando...")
                release()
            }
        }

        Log.d(TAG, "PlayerHolder: Criando nova instância.")
        return ExoPlayer.Builder(context.applicationContext).build().also {
            player = it
        }
    }

    fun release() {
        try {
            player?.let {
                it.stop()
                it.release() // Isso mata o PlaybackThread
                Log.d(TAG, "PlayerHolder: Liberado.")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao liberar: ${e.message}")
        } finally {
            player = null // Garante que a próxima chamada crie um novo
        }
    }
}
