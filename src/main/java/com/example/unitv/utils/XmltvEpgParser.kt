/*
 * Parses an XMLTV document held as a string to list the current and upcoming programmes of one
 * channel. extractNextPrograms makes up to two pull-parser passes over the same text. The first
 * pass runs only when no channel id is given, and maps normalized display names to channel ids.
 * The second pass walks programme elements, converting their start and stop attributes to epoch
 * seconds with parseXmltvToEpochSec and to labels with formatHuman. Listings come back in document
 * order, and the pass stops once limit listings are collected.
 */
package com.example.unitv.utils

import android.util.Xml
import com.example.unitv.models.EpgListing
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser

object XmltvEpgParser {
    /**
     * The offset-aware pattern is tried first, so a value shaped like yyyyMMddHHmmss +0100 keeps
     * its own offset, while the bare pattern reads the digits as UTC.
     */
    private val xmlFormats = listOf(
        SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US),
        SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
    )

    /**
     * Returns 0 for blank or unparseable input, and the caller treats 0 as a missing time.
     */
    private fun parseXmltvToEpochSec(raw: String?): Long {
        if (raw.isNullOrBlank()) return 0L
        val s = raw.trim()
        for (f in xmlFormats) {
            try {
                // Skip the offset-aware format when the value carries no offset sign
                if (!s.contains("+") && !s.contains("-") && f.toPattern().contains(" Z")) continue
                f.timeZone = TimeZone.getTimeZone("UTC")
                // A null parse result moves on to the next pattern instead of returning.
                return (f.parse(s)?.time ?: continue) / 1000L
            } catch (e: Exception) { }
        }
        // As a last resort, parses only the first 14 characters as UTC, so any trailing text the
        // patterns rejected is ignored.
        return try {
            val f = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            f.timeZone = TimeZone.getTimeZone("UTC")
            (f.parse(s.take(14))?.time ?: 0L) / 1000L
        } catch (e: Exception) { 0L }
    }

    private fun formatHuman(sec: Long): String = try {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        f.timeZone = TimeZone.getDefault()
        // Converts seconds back to milliseconds and renders them in the device time zone.
        f.format(sec * 1000L)
    } catch (e: Exception) { "" }

    /**
     * Lowercases and collapses whitespace runs, so "My  Channel " and "my channel" compare equal.
     */
    private fun norm(s: String) = s.lowercase(Locale.getDefault()).replace(Regex("\\s+"), " ").trim()

    fun extractNextPrograms(
        xml: String,
        channelName: String,
        epgChannelId: String? = null,
        limit: Int = 4
    ): List<EpgListing> {
        val nowSec = System.currentTimeMillis() / 1000L
        val targetName = norm(channelName)
        // A blank id counts as absent and triggers name resolution.
        var resolvedChannelId = epgChannelId?.trim()?.takeIf { it.isNotEmpty() }

        // 1. Try to resolve Channel ID from name if missing
        if (resolvedChannelId == null) {
            val nameToId = HashMap<String, String>()
            val p = Xml.newPullParser().apply { setInput(StringReader(xml)) }
            var insideChannel = false; var currentId = ""
            while (true) {
                val event = p.next()
                if (event == XmlPullParser.END_DOCUMENT) break
                if (event == XmlPullParser.START_TAG) {
                    // A display-name counts only inside a channel element, and a later channel
                    // with the same normalized name overwrites the earlier one.
                    if (p.name == "channel") { insideChannel = true; currentId = p.getAttributeValue(null, "id") ?: "" }
                    else if (p.name == "display-name" && insideChannel) {
                        val dn = p.nextText() ?: ""
                        nameToId[norm(dn)] = currentId
                    }
                } else if (event == XmlPullParser.END_TAG && p.name == "channel") { insideChannel = false; currentId = "" }
            }
            // Tries an exact name match first, then the first map entry where either name contains
            // the other. HashMap iteration order decides which entry wins among several such
            // entries.
            resolvedChannelId = nameToId[targetName] ?: nameToId.entries.firstOrNull { (k, _) -> k.contains(targetName) || targetName.contains(k) }?.value
        }

        // 2. Extract Programs
        val results = ArrayList<EpgListing>(limit)
        val p = Xml.newPullParser().apply { setInput(StringReader(xml)) }
        // Holds per-programme state: the start tag and child elements fill it, and the closing tag
        // reads it.
        var progChannel = ""; var startAttr: String? = null; var stopAttr: String? = null; var title = ""; var desc = ""

        // Stops reading as soon as limit listings are collected, so a limit of 0 returns an empty
        // list without parsing.
        while (results.size < limit) {
            val event = p.next()
            if (event == XmlPullParser.END_DOCUMENT) break
            
            if (event == XmlPullParser.START_TAG) {
                when (p.name) {
                    "programme" -> { progChannel = p.getAttributeValue(null, "channel") ?: ""; startAttr = p.getAttributeValue(null, "start"); stopAttr = p.getAttributeValue(null, "stop"); title = ""; desc = "" }
                    "title" -> { val s = p.nextText() ?: ""; title = s.trim() }
                    "desc" -> { val s = p.nextText() ?: ""; desc = s.trim() }
                }
            } else if (event == XmlPullParser.END_TAG && p.name == "programme") {
                val startSec = parseXmltvToEpochSec(startAttr)
                val stopSec = parseXmltvToEpochSec(stopAttr)
                // With no resolved id nothing matches, so the result is empty.
                val matchChannel = !resolvedChannelId.isNullOrEmpty() && progChannel == resolvedChannelId
                
                if (matchChannel && startSec > 0L) {
                    // Keeps programmes airing now, where stop is missing or not yet passed, and
                    // any that start later. For example, with now=1000, start 900 and stop 1100 is
                    // kept, while start 800 and stop 950 is dropped.
                    val isNowOrNext = (startSec <= nowSec && (stopSec == 0L || stopSec >= nowSec)) || (startSec >= nowSec)
                    if (isNowOrNext) {
                        val startHuman = formatHuman(startSec)
                        val endHuman = if (stopSec > 0L) formatHuman(stopSec) else ""
                        // The id joins the channel and start second, as in "ch1_1200".
                        results.add(EpgListing("${resolvedChannelId ?: progChannel}_$startSec", title, startHuman, endHuman, desc, startSec, stopSec))
                    }
                }
                // Clears the state so values never carry into the next programme.
                progChannel = ""; startAttr = null; stopAttr = null; title = ""; desc = ""
            }
        }
        return results
    }
}
