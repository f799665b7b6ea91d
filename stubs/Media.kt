// Tiny valid media for the IPTV stand-in (IptvServer): silent MP3 frames, MPEG-TS carrying them, solid-colour PNGs.
package com.example.unitv.stubs

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Media {
    private const val FRAME_BYTES = 417                  // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz: 144 * 128000 / 44100
    private const val FRAMES_PER_PES = 77
    private const val PES_TICKS = FRAMES_PER_PES * 1152L * 90000 / 44100   // 90 kHz ticks in one PES
    const val SEGMENT_MS = FRAMES_PER_PES * 1152L * 1000 / 44100          // one HLS segment = one PES, 2011 ms

    /** n silent frames: header FF FB 90 C0 (mono), all-zero side info and data */
    fun mp3(n: Int) = ByteArray(FRAME_BYTES * n).also { b ->
        for (i in 0 until n) intArrayOf(0xFF, 0xFB, 0x90, 0xC0).forEachIndexed { k, v -> b[i * FRAME_BYTES + k] = v.toByte() }
    }

    /** PAT, PMT (one MPEG audio stream on PID 0x100, which carries the PCR), then [count] PES of MP3 frames numbered from [first] */
    fun ts(first: Long, count: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val counters = HashMap<Int, Int>()
        fun put(pid: Int, payload: ByteArray, pcr: Long = -1) {
            var off = 0
            while (off < payload.size) {
                // adaptation field: the PCR in a PES's first packet, stuffing in a short last packet
                val fields = if (off == 0 && pcr >= 0) byteArrayOf(0x10, (pcr shr 25).toByte(), (pcr shr 17).toByte(),
                    (pcr shr 9).toByte(), (pcr shr 1).toByte(), ((pcr shl 7) or 0x7E).toByte(), 0) else ByteArray(0)
                val n = minOf(if (fields.isEmpty()) 184 else 183 - fields.size, payload.size - off)
                val cc = counters.getOrDefault(pid, 0).also { counters[pid] = (it + 1) and 0xF }
                out.write(0x47); out.write((if (off == 0) 0x40 else 0) or (pid shr 8)); out.write(pid and 0xFF)
                if (n == 184) out.write(0x10 or cc) else {
                    out.write(0x30 or cc); out.write(183 - n)
                    if (n < 183) { val f = if (fields.isEmpty()) byteArrayOf(0) else fields; out.write(f); repeat(183 - n - f.size) { out.write(0xFF) } }
                }
                out.write(payload, off, n); off += n
            }
        }
        fun psi(hex: String): ByteArray {
            val body = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            val crc = crc(body)
            return (byteArrayOf(0) + body + ByteArray(4) { (crc ushr (24 - 8 * it)).toByte() }).copyOf(184).also { it.fill(0xFF.toByte(), 5 + body.size, 184) }
        }
        put(0, psi("00B00D0001C100000001F000"))
        put(0x1000, psi("02B0120001C10000E100F00003E100F000"))
        val es = mp3(FRAMES_PER_PES)
        for (k in 0 until count) {
            val pcr = ((first + k) * PES_TICKS) and 0x1FFFFFFFFL
            val pts = (pcr + 90000) and 0x1FFFFFFFFL
            val len = 8 + es.size
            val header = byteArrayOf(0, 0, 1, 0xC0.toByte(), (len shr 8).toByte(), len.toByte(), 0x80.toByte(), 0x80.toByte(), 5,
                (0x21L or (pts shr 29 and 0x0E)).toByte(), (pts shr 22).toByte(), ((pts shr 14 and 0xFE) or 1).toByte(),
                (pts shr 7).toByte(), ((pts shl 1 and 0xFE) or 1).toByte())
            put(0x100, header + es, pcr)
        }
        return out.toByteArray()
    }

    /** MPEG-2 CRC-32: polynomial 0x04C11DB7, initial value all ones, no reflection, no final xor */
    private fun crc(bytes: ByteArray): Int {
        var c = -1
        for (b in bytes) {
            c = c xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { c = if (c < 0) (c shl 1) xor 0x04C11DB7 else c shl 1 }
        }
        return c
    }

    /** a one-colour PNG for an image name: "ch…" channel logo, "bd…" backdrop, else a poster; the colour comes from the name */
    fun png(name: String): ByteArray {
        val (w, h) = when { name.startsWith("ch") -> 96 to 96; name.startsWith("bd") -> 320 to 180; else -> 160 to 240 }
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = java.awt.Color(0x303030 or (name.hashCode() and 0xC0C0C0))
        g.fillRect(0, 0, w, h)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
