package app.player

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A WAV file of the given seconds of silence, 8 kHz mono 16-bit: an episode the player plays without decoding frames of sound. */
fun silence(seconds: Int): File {
    val data = 8000 * 2 * seconds
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(data)
    return File.createTempFile("episode", ".wav").apply {
        deleteOnExit()
        writeBytes(header.array() + ByteArray(data))
    }
}
