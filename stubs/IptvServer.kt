// Stand-in for the user's IPTV server (Xtream-Codes style), for tests and manual runs: plain HTTP on 127.0.0.1,
// answering from the JSON files in stubs/iptv/ and from the request, with times computed from now.
package com.example.unitv.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.Executors

/**
 * Accounts: a wrong user or password gets `{"user_info":{"auth":0}}` from player_api.php without action; an
 * expired account gets its user_info with status "Expired". Every other request (actions, xmltv.php, streams)
 * needs an account that has not expired, else HTTP 401. Unknown ids: `[]` for get_vod_info/get_series_info,
 * an empty epg_listings, 404 for streams and images. Image paths in the data ("/images/x.png") are answered with
 * this server's own base URL in front.
 */
class IptvServer(private val dataDir: File = File("stubs/iptv"), private val port: Int = 0) : AutoCloseable {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private fun load(name: String) = JsonParser.parseString(File(dataDir, "$name.json").readText(Charsets.UTF_8))
    private val accounts = load("accounts").asJsonArray.map { it.asJsonObject }
    private val live = load("live").asJsonObject
    private val vod = load("vod").asJsonObject
    private val series = load("series").asJsonObject
    private val images = listOf("live", "vod", "series").flatMap { n ->
        Regex("/images/[\\w-]+\\.png").findAll(File(dataDir, "$n.json").readText()).map { it.value }
    }.toSet()
    private lateinit var server: HttpServer
    lateinit var baseUrl: String
        private set

    fun start(): IptvServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 32)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "iptv-stub").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            try { handle(ex) } catch (e: Exception) { e.printStackTrace(); send(ex, 500, "text/plain", "error".toByteArray()) }
            ex.close()
        }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val media = Regex("/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)(?:/(\\d+))?\\.(\\w+)").matchEntire(path)
        when {
            path == "/player_api.php" -> playerApi(ex, q)
            path == "/xmltv.php" -> if (active(q["username"], q["password"])) send(ex, 200, "application/xml", xmltv().toByteArray()) else denied(ex)
            path in images -> send(ex, 200, "image/png", Media.png(path.substringAfterLast('/')))
            media == null -> send(ex, 404, "text/plain", "not found".toByteArray())
            !active(media.groupValues[2], media.groupValues[3]) -> denied(ex)
            else -> stream(ex, media.groupValues[1], media.groupValues[4], media.groupValues[5].toLongOrNull(), media.groupValues[6])
        }
    }

    private fun account(user: String?, pass: String?) =
        accounts.firstOrNull { it.str("username") == user && it.str("password") == pass }

    private fun active(user: String?, pass: String?) = account(user, pass)?.let { it.str("exp_date").toLong() > now() } == true

    private fun playerApi(ex: HttpExchange, q: Map<String, String>) {
        val action = q["action"]
        if (action == null) return json(ex, account(q["username"], q["password"])?.let(::userInfo) ?: mapOf("user_info" to mapOf("auth" to 0)))
        if (!active(q["username"], q["password"])) return denied(ex)
        val cat = q["category_id"]
        fun JsonObject.list(key: String) = this[key].asJsonArray.map { it.asJsonObject }.filter { cat == null || it.str("category_id") == cat }
        json(ex, when (action) {
            "get_live_categories" -> live["categories"]
            "get_vod_categories" -> vod["categories"]
            "get_series_categories" -> series["categories"]
            "get_live_streams" -> live.list("streams").mapIndexed { i, s -> s.copy("num" to i + 1, "stream_type" to "live", "tv_archive" to 0) }
            "get_vod_streams" -> vod.list("streams").mapIndexed { i, s -> vodItem(s).copy("num" to i + 1) }
            "get_series" -> series.list("series").mapIndexed { i, s -> seriesItem(s).copy("num" to i + 1) }
            "get_vod_info" -> find(vod, "streams", "stream_id", q["vod_id"])?.let(::vodInfo) ?: JsonArray()
            "get_series_info" -> find(series, "series", "series_id", q["series_id"])?.let(::seriesInfo) ?: JsonArray()
            "get_short_epg" -> shortEpg(find(live, "streams", "stream_id", q["stream_id"]), q["limit"]?.toIntOrNull() ?: 4)
            else -> JsonArray()
        })
    }

    private fun userInfo(a: JsonObject): Map<String, Any> {
        val now = now()
        return mapOf(
            "user_info" to mapOf(
                "username" to a.str("username"), "password" to a.str("password"), "message" to "", "auth" to 1,
                "status" to if (a.str("exp_date").toLong() > now) "Active" else "Expired", "exp_date" to a.str("exp_date"),
                "is_trial" to "0", "active_cons" to "0", "created_at" to a.str("created_at"),
                "max_connections" to a.str("max_connections"), "allowed_output_formats" to listOf("m3u8", "ts"),
            ),
            "server_info" to mapOf(
                "url" to "127.0.0.1", "port" to "${server.address.port}", "https_port" to "", "server_protocol" to "http",
                "rtmp_port" to "", "timezone" to "UTC", "timestamp_now" to now, "time_now" to fmt(now, DAY_TIME),
            ),
        )
    }

    private fun vodItem(s: JsonObject) = s.copy(
        "stream_type" to "movie", "added" to "${now() - s["added_days_ago"].asLong * DAY}",
        "rating_5based" to s.str("rating").toDouble() / 2, "info" to null, "added_days_ago" to null,
    )

    private fun vodInfo(s: JsonObject): JsonObject {
        val item = vodItem(s)
        val secs = s["info"].asJsonObject["duration_secs"].asLong
        val info = s["info"].asJsonObject.copy(
            "name" to s.str("name"), "movie_image" to s.str("stream_icon"), "rating" to s.str("rating"),
            "duration" to "%02d:%02d:%02d".format(secs / 3600, secs / 60 % 60, secs % 60),
        )
        val movieData = JsonObject().apply {
            for (k in listOf("stream_id", "name", "added", "category_id", "container_extension")) add(k, item[k])
        }
        return JsonObject().apply { add("info", info); add("movie_data", movieData) }
    }

    private fun seriesItem(s: JsonObject) = s.copy(
        "last_modified" to "${now() - s["modified_days_ago"].asLong * DAY}", "rating_5based" to s.str("rating").toDouble() / 2,
        "seasons" to null, "modified_days_ago" to null, "container_extension" to null,
    )

    private fun seriesInfo(s: JsonObject): JsonObject {
        val seasons = s["seasons"].asJsonArray.map { it.asJsonArray }
        val secs = s.str("episode_run_time").toLong() * 60
        val episodes = JsonObject()
        seasons.forEachIndexed { i, eps ->
            episodes.add("${i + 1}", gson.toJsonTree(eps.mapIndexed { n, e ->
                e.asJsonObject.copy(
                    "episode_num" to n + 1, "season" to i + 1, "container_extension" to (e.asJsonObject["container_extension"] ?: s["container_extension"]),
                    "plot" to null, "info" to mapOf(
                        "movie_image" to s.str("cover"), "plot" to e.asJsonObject.str("plot"),
                        "duration_secs" to secs, "duration" to "%02d:%02d:00".format(secs / 3600, secs / 60 % 60),
                    ),
                )
            }))
        }
        return gson.toJsonTree(mapOf(
            "seasons" to seasons.mapIndexed { i, eps ->
                mapOf("season_number" to i + 1, "name" to "Temporada ${i + 1}", "episode_count" to eps.size(), "cover" to s.str("cover"))
            },
            "info" to seriesItem(s),
            "episodes" to episodes,
        )).asJsonObject
    }

    private class Programme(val title: String, val desc: String, val start: Long, val stop: Long)

    /** a channel's programmes, laid end to end from one hour before the current hour */
    private fun programmes(channelId: String): List<Programme> {
        var t = now() / 3600 * 3600 - 3600
        return live["epg"].asJsonObject[channelId]?.asJsonArray?.map { p ->
            val a = p.asJsonArray
            Programme(a[0].asString, a[1].asString, t, (t + a[2].asLong * 60).also { t = it })
        } ?: emptyList()
    }

    private fun shortEpg(stream: JsonObject?, limit: Int): Map<String, Any> {
        val ch = stream?.str("epg_channel_id").orEmpty()
        val now = now()
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        return mapOf("epg_listings" to programmes(ch).filter { it.stop > now }.take(limit).map { p ->
            mapOf(
                "id" to "${ch}_${p.start}", "epg_id" to "1", "title" to b64(p.title), "lang" to "pt",
                "start" to fmt(p.start, DAY_TIME), "end" to fmt(p.stop, DAY_TIME), "description" to b64(p.desc),
                "channel_id" to ch, "start_timestamp" to "${p.start}", "stop_timestamp" to "${p.stop}",
            )
        })
    }

    private fun xmltv(): String = buildString {
        fun x(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        val channels = live["streams"].asJsonArray.map { it.asJsonObject }.filter { it.str("epg_channel_id").isNotEmpty() }
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stub\">\n")
        for (c in channels) append("<channel id=\"${x(c.str("epg_channel_id"))}\"><display-name>${x(c.str("name"))}</display-name>")
            .append("<icon src=\"${x(baseUrl + c.str("stream_icon").removePrefix("/"))}\"/></channel>\n")
        for (c in channels) for (p in programmes(c.str("epg_channel_id"))) {
            append("<programme start=\"${fmt(p.start, XMLTV)}\" stop=\"${fmt(p.stop, XMLTV)}\" channel=\"${x(c.str("epg_channel_id"))}\">")
            append("<title>${x(p.title)}</title><desc>${x(p.desc)}</desc></programme>\n")
        }
        append("</tv>\n")
    }

    private fun stream(ex: HttpExchange, kind: String, id: String, segment: Long?, ext: String) {
        val known = when (kind) {
            "live" -> find(live, "streams", "stream_id", id) != null
            "movie" -> segment == null && find(vod, "streams", "stream_id", id) != null
            else -> segment == null && series["series"].asJsonArray.any { s ->
                s.asJsonObject["seasons"].asJsonArray.any { season -> season.asJsonArray.any { it.asJsonObject.str("id") == id } }
            }
        }
        when {
            !known -> send(ex, 404, "text/plain", "not found".toByteArray())
            // Every known movie or episode gets the same body, 120 silent MP3 frames, labelled
            // Matroska or MP4 only by the requested extension, whereas the imitated server sends
            // the stored video file itself.
            kind != "live" -> send(ex, 200, if (ext == "mkv") "video/x-matroska" else "video/mp4", Media.mp3(120))
            ext == "m3u8" && segment == null -> {
                // a live window of the last three finished segments, numbered by the time since the epoch
                val first = System.currentTimeMillis() / Media.SEGMENT_MS - 3
                val list = (first until first + 3).joinToString("") { "#EXTINF:${Media.SEGMENT_MS / 1000.0},\n$id/$it.ts\n" }
                send(ex, 200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:$first\n$list".toByteArray())
            }
            ext == "ts" -> send(ex, 200, "video/mp2t", if (segment != null) Media.ts(segment, 1) else Media.ts(0, 3))
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun find(data: JsonObject, list: String, key: String, id: String?) =
        data[list].asJsonArray.map { it.asJsonObject }.firstOrNull { id != null && it.str(key) == id }

    private fun denied(ex: HttpExchange) = send(ex, 401, "application/json", """{"user_info":{"auth":0}}""".toByteArray())

    private fun json(ex: HttpExchange, body: Any) =
        send(ex, 200, "application/json", gson.toJson(body).replace("\"/images/", "\"${baseUrl}images/").toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod == "HEAD") return ex.sendResponseHeaders(code, -1)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    /** a copy with the given members set, or removed where the value is null */
    private fun JsonObject.copy(vararg set: Pair<String, Any?>) = deepCopy().apply {
        for ((k, v) in set) if (v == null) remove(k) else add(k, gson.toJsonTree(v))
    }

    private fun JsonObject.str(key: String): String = this[key]?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun now() = System.currentTimeMillis() / 1000

    private fun fmt(sec: Long, f: DateTimeFormatter) = f.format(Instant.ofEpochSecond(sec))

    companion object {
        private const val DAY = 86400L
        private val DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
        private val XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC)

        /** manual run: `IptvServer [port]` (default 8080) serves stubs/iptv until stopped */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = IptvServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
            println("IPTV stand-in at ${s.baseUrl}")
            Thread.sleep(Long.MAX_VALUE)
        }
    }
}
