/*
 * Keeps at most one MediaPlayer: play releases the current one before building the next, and
 * release frees it and clears the field, so calling release twice is harmless.
 */
package base.common.util.audio

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice clip at a time from a url: starting a clip releases the previous player.
 */
class VoicePlayer {
    private var player: MediaPlayer? = null

    /**
     * Starts [url] as soon as it is prepared and returns its player, so the caller can watch for
     * the end or stop it.
     */
    fun play(url: String?): MediaPlayer {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        )
        mediaPlayer.setDataSource(url)
        // Playback starts only after async preparation, so play returns before any audio is
        // loaded.
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.prepareAsync()
        return mediaPlayer
    }

    fun release() {
        player?.release()
        player = null
    }
}
