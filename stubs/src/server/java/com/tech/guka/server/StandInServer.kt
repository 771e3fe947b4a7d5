// Stand-in for the app's backend (api.service.example), its upgrade JSON and its Aliyun OSS bucket, which tests cannot
// reach: an in-memory HTTP server on 127.0.0.1 (okhttp3 MockWebServer with a Dispatcher), seeded from standin-seed.json.
package com.tech.guka.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StandInServer {
    /** What the upgrade JSON says; disabled until a test sets it. */
    data class Upgrade(
        val isEnable: Boolean = false,
        val isForce: Boolean = false,
        val message: String = "",
        val minimalVersion: String = "",
        val minimalVersionCode: Int = 0,
        val url: String = "",
    )

    data class Note(
        val id: Int, val userId: Int, var bookId: Int, var title: String, var date: String, var weatherIcon: String,
        var body: String, var width: Int, var height: Int, var imageUrl: String = "", val createdAt: String,
    )

    data class Order(val prepayId: String, val userId: Int, val planId: Int, val createdAt: String, var paid: Boolean = false)

    private class User(val id: Int, val openid: String, val createdAt: String) {
        var vipUntil: LocalDate? = null
        fun vipDays() = vipUntil?.let { ChronoUnit.DAYS.between(LocalDate.now(), it).toInt().coerceAtLeast(0) } ?: 0
    }

    private class Book(val id: Int, val userId: Int, val title: String, val createdAt: String)
    private class Category(
        val id: Int, val userId: Int, val name: String, val parentId: Int, val isVip: Boolean,
        val stickers: List<Pair<Int, String>>, val createdAt: String,
    )

    private class Like(val id: Int, val userId: Int, val sourceId: Int, val kind: Int, val createdAt: String)
    private class Cred(val keyId: String, val secret: String, val token: String, val userId: Int)
    private class StoredObject(val bytes: ByteArray, val contentType: String, val etag: String)

    // Seed shapes (standin-seed.json).
    private class Top(val id: Int, val name: String, val sort: Int)
    private class Pack(
        val id: Int, val top: Int, val name: String, val vip: Boolean, val stickers: Int, val like: Int, val sort: Int,
    )
    private class TemplateCategory(val id: Int, val name: String)
    private class Template(
        val id: Int, val category: Int, val name: String, val width: Int, val height: Int, val like: Int,
        val vip: Boolean, val body: JsonElement,
    )

    private class Plan(val id: Int, val name: String, val price: String, val promo: String, val days: Int)
    private class Seed(
        val bucket: String, val bundleId: String, val payAppId: String, val payPartnerId: String, val bookTitle: String,
        val topCategories: List<Top>, val packs: List<Pack>, val templateCategories: List<TemplateCategory>,
        val templates: List<Template>, val plans: List<Plan>,
    )

    private class Call(val req: RecordedRequest, val user: User?, val args: List<String>, val form: Map<String, String>) {
        fun query(name: String): String? = req.requestUrl?.queryParameter(name)
        fun int(name: String): Int? = (form[name] ?: query(name))?.trim()?.toIntOrNull()
    }

    private class Route(val method: String, val pattern: List<String>, val open: Boolean, val handle: (Call) -> MockResponse)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val seed: Seed = javaClass.getResourceAsStream("/standin-seed.json")!!.reader(Charsets.UTF_8)
        .use { gson.fromJson(it, Seed::class.java) }
    private val random = SecureRandom()
    private val paySecret = hex(16)
    private val server = MockWebServer()
    private val lock = Any()
    private val seededAt = now()

    private val packStickers = LinkedHashMap<Int, List<Int>>()
    private val stickerPack = HashMap<Int, Pack>()
    private val templateBodies = seed.templates.associate { it.id to gson.toJson(it.body) }
    private var lastId = 10000
    private val users = LinkedHashMap<Int, User>()
    private val tokens = HashMap<String, Int>()
    private val usedCodes = HashSet<String>()
    private val books = LinkedHashMap<Int, Book>()
    private val notes = LinkedHashMap<Int, Note>()
    private val categories = LinkedHashMap<Int, Category>()
    private val likes = ArrayList<Like>()
    private val orders = LinkedHashMap<String, Order>()
    private val creds = HashMap<String, Cred>()
    private val objects = LinkedHashMap<String, StoredObject>()
    private val images = HashMap<String, ByteArray>()

    /** Root URL, e.g. "http://127.0.0.1:40123"; set by start(). */
    var url: String = ""
        private set

    @Volatile
    var upgrade = Upgrade()

    init {
        var sid = 1000
        for (p in seed.packs) packStickers[p.id] = List(p.stickers) { ++sid }.onEach { stickerPack[it] = p }
    }

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                synchronized(lock) { route(request) }
            } catch (e: Exception) {
                envelope(500, false, "server error: $e", null)
            }
        }
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        url = "http://127.0.0.1:${server.port}"
        return url
    }

    fun shutdown() = server.shutdown()

    /** Marks an order paid and adds its plan's days to the buyer's VIP time; false if unknown, already paid or buyer gone. */
    fun markPaid(prepayId: String): Boolean = synchronized(lock) {
        val order = orders[prepayId]?.takeUnless { it.paid } ?: return false
        val user = users[order.userId] ?: return false
        val plan = seed.plans.first { it.id == order.planId }
        val from = user.vipUntil?.takeIf { it.isAfter(LocalDate.now()) } ?: LocalDate.now()
        user.vipUntil = from.plusDays(plan.days.toLong())
        order.paid = true
        true
    }

    /** VIP days of the user with this WeChat openid, or null when there is no such user. */
    fun vipDays(openid: String): Int? = synchronized(lock) { userOf(openid)?.vipDays() }

    /** The user's notes, newest first (copies). */
    fun notes(openid: String): List<Note> = synchronized(lock) {
        val u = userOf(openid) ?: return emptyList()
        notes.values.filter { it.userId == u.id }.sortedByDescending { it.id }.map { it.copy() }
    }

    /** The user's orders, oldest first (copies). */
    fun orders(openid: String): List<Order> = synchronized(lock) {
        val u = userOf(openid) ?: return emptyList()
        orders.values.filter { it.userId == u.id }.map { it.copy() }
    }

    /** Keys of the objects stored in the OSS bucket, in upload order. */
    fun objectKeys(): List<String> = synchronized(lock) { objects.keys.toList() }

    fun objectBytes(key: String): ByteArray? = synchronized(lock) { objects[key]?.bytes?.copyOf() }

    private fun userOf(openid: String) = users.values.find { it.openid == openid }

    // ---- Routing ----

    private val routes = listOf(
        Route("POST", p("v1/auth/*"), true, ::login),
        Route("GET", p("v2/sticker_top_categories/list"), true) { ok(topCategories()) },
        Route("GET", p("v2/sticker_top_categories/*"), true, ::packsOfTop),
        Route("GET", p("v1/sticker_cates/*"), true, ::stickers),
        Route("GET", p("v1/template_cates/*"), true, ::templates),
        Route("GET", p("v1/user/member_plan"), true) {
            ok(seed.plans.map {
                mapOf("id" to it.id, "name" to it.name, "price" to it.price, "promo" to it.promo, "days" to it.days)
            })
        },
        Route("GET", p("v1/my"), false) { c -> ok(userJson(c.user!!)) },
        Route("DELETE", p("v1/destroy"), false) { c -> destroy(c.user!!); ok("ok") },
        Route("GET", p("v1/books"), false) { c -> ok(books.values.filter { it.userId == c.user!!.id }.map(::bookJson)) },
        Route("POST", p("v1/books/*/notes"), false, ::createNote),
        Route("GET", p("v1/books/*/notes"), false, ::notesPage),
        Route("PUT", p("v1/books/notes/image/*"), false, ::setNoteImage),
        Route("PUT", p("v1/books/notes/*"), false, ::editNote),
        Route("DELETE", p("v1/books/notes/*"), false) { c ->
            val n = ownNote(c) ?: return@Route fail("note not found")
            notes.remove(n.id)
            ok(noteJson(n, "ok"))
        },
        Route("POST", p("v1/my/sticker_categories"), false, ::install),
        Route("GET", p("v2/my/sticker_categories"), false) { c ->
            ok(categories.values.filter { it.userId == c.user!!.id }.map(::categoryJson))
        },
        Route("POST", p("v2/my/like/*"), false, ::setLike),
        Route("GET", p("v2/my/like"), false) { c ->
            val kind = c.int("kind") ?: return@Route fail("kind required")
            ok(likes.filter { it.userId == c.user!!.id && it.kind == kind }.map { likeJson(it, it.sourceId, kind) })
        },
        Route("POST", p("v1/user/buy_member"), false, ::buy),
        Route("GET", p("v1/oss/sts"), false, ::sts),
    )

    private fun p(pattern: String) = pattern.split('/')

    private fun route(r: RecordedRequest): MockResponse {
        val segments = r.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        return when {
            segments.firstOrNull() == "api" -> api(r, segments.drop(1))
            segments == listOf("app", "android", "guka", "app_upgrade.json") && r.method == "GET" -> upgradeReply()
            segments.firstOrNull() == "static" && r.method == "GET" -> image(segments)
            else -> oss(r, segments)
        }
    }

    private fun api(r: RecordedRequest, segments: List<String>): MockResponse {
        for (route in routes) {
            if (route.method != r.method || route.pattern.size != segments.size) continue
            if (route.pattern.indices.any { route.pattern[it] != "*" && route.pattern[it] != segments[it] }) continue
            val user = tokens[r.getHeader("Authorization")?.trim().orEmpty()]?.let { users[it] }
            if (!route.open && user == null) return envelope(401, false, "请先登录", null)
            val args = route.pattern.indices.filter { route.pattern[it] == "*" }.map { segments[it] }
            return route.handle(Call(r, user, args, form(r)))
        }
        return envelope(404, false, "no such endpoint: ${r.method} /api/${segments.joinToString("/")}", null)
    }

    private fun form(r: RecordedRequest): Map<String, String> {
        if (r.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) return emptyMap()
        return r.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun envelope(code: Int, success: Boolean, message: String, data: Any?): MockResponse {
        val status = if (success) "success" else "fail"
        val json = mapOf("success" to success, "status" to status, "message" to message, "data" to data)
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(json))
    }

    private fun ok(data: Any?) = envelope(200, true, "ok", data)
    private fun fail(message: String) = envelope(200, false, message, null)

    private fun upgradeReply(): MockResponse = upgrade.let {
        ok(mapOf("is_enable" to it.isEnable, "is_force" to it.isForce, "message" to it.message,
            "minimal_version" to it.minimalVersion, "minimal_version_code" to it.minimalVersionCode, "url" to it.url))
    }

    // ---- Users ----

    private fun login(c: Call): MockResponse {
        if (c.args[0] != "weixin_app") return fail("unsupported login provider: ${c.args[0]}")
        val code = c.form["authorization_code"].orEmpty()
        // Takes the openid from the code's text before its first ':', while a real WeChat code is
        // opaque and must be exchanged with WeChat for the openid; a code with no ':' yields a
        // blank openid and is refused.
        val openid = code.substringBefore(':', "")
        if (openid.isBlank()) return fail("invalid authorization code")
        if (!usedCodes.add(code)) return fail("authorization code already used")
        val user = userOf(openid) ?: User(++lastId, openid, now()).also {
            users[it.id] = it
            val book = Book(++lastId, it.id, seed.bookTitle, it.createdAt)
            books[book.id] = book
        }
        val token = hex(24)
        tokens[token] = user.id
        return ok(mapOf("access_token" to token, "expired_at" to false))
    }

    private fun userJson(u: User) = mapOf(
        "device_id" to "", "vip_days" to u.vipDays(),
        "vip_expired_at" to (u.vipUntil?.takeIf { u.vipDays() > 0 }?.toString() ?: ""), "pwd" to "", "email" to "",
    )

    private fun destroy(u: User) {
        users.remove(u.id)
        tokens.values.removeAll { it == u.id }
        books.values.removeAll { it.userId == u.id }
        notes.values.removeAll { it.userId == u.id }
        categories.values.removeAll { it.userId == u.id }
        likes.removeAll { it.userId == u.id }
        creds.values.removeAll { it.userId == u.id }
    }

    // ---- Books and notes ----

    private fun bookJson(b: Book): Map<String, Any?> {
        val own = notes.values.filter { it.bookId == b.id }
        val cover = own.lastOrNull { it.imageUrl.isNotEmpty() }?.imageUrl ?: img("book", b.id)
        return mapOf("id" to b.id, "created_at" to b.createdAt, "user_id" to b.userId, "cover_url" to cover,
            "title" to b.title, "private" to true, "note_count" to own.size)
    }

    private fun noteJson(n: Note, status: String = "normal") = mapOf(
        "id" to n.id, "created_at" to n.createdAt, "book_id" to n.bookId, "user_id" to n.userId, "title" to n.title,
        "date" to n.date, "weather_icon" to n.weatherIcon, "body" to n.body, "choise" to false, "image_url" to n.imageUrl,
        "width" to n.width, "height" to n.height, "status" to status,
    )

    private fun ownBook(c: Call, id: Int?) = books[id]?.takeIf { it.userId == c.user!!.id }
    private fun ownNote(c: Call) = notes[c.args.last().toIntOrNull()]?.takeIf { it.userId == c.user!!.id }

    private fun createNote(c: Call): MockResponse {
        val book = ownBook(c, c.args[0].toIntOrNull()) ?: return fail("book not found")
        val body = c.form["body"]?.takeIf { it.isNotBlank() } ?: return fail("body required")
        val width = c.int("width")?.takeIf { it > 0 } ?: return fail("invalid width")
        val height = c.int("height")?.takeIf { it > 0 } ?: return fail("invalid height")
        val n = Note(++lastId, c.user!!.id, book.id, c.form["title"].orEmpty(), c.form["date"].orEmpty(),
            c.form["weather_icon"].orEmpty(), body, width, height, createdAt = now())
        notes[n.id] = n
        return ok(noteJson(n))
    }

    private fun editNote(c: Call): MockResponse {
        val n = ownNote(c) ?: return fail("note not found")
        val book = ownBook(c, c.int("bid") ?: n.bookId) ?: return fail("book not found")
        val width = c.int("width") ?: n.width
        val height = c.int("height") ?: n.height
        if (width <= 0 || height <= 0) return fail("invalid size")
        n.bookId = book.id
        n.width = width
        n.height = height
        c.form["title"]?.let { n.title = it }
        c.form["date"]?.let { n.date = it }
        c.form["weather_icon"]?.let { n.weatherIcon = it }
        c.form["body"]?.takeIf { it.isNotBlank() }?.let { n.body = it }
        return ok(noteJson(n))
    }

    private fun setNoteImage(c: Call): MockResponse {
        val n = ownNote(c) ?: return fail("note not found")
        n.imageUrl = c.form["image"]?.takeIf { it.isNotBlank() } ?: return fail("image required")
        return ok(noteJson(n))
    }

    private fun notesPage(c: Call): MockResponse {
        val book = ownBook(c, c.args[0].toIntOrNull()) ?: return fail("book not found")
        val page = (c.int("page") ?: 1).coerceAtLeast(1)
        val per = (c.int("page_per") ?: 20).coerceIn(1, 100)
        val list = notes.values.filter { it.bookId == book.id }.sortedByDescending { it.id }
        return ok(list.drop((page - 1) * per).take(per).map { noteJson(it) })
    }

    // ---- Stickers ----

    private fun topCategories() = seed.topCategories.sortedBy { it.sort }.map { t ->
        val packs = seed.packs.filter { it.top == t.id }
        mapOf("id" to t.id, "name" to t.name, "created_at" to seededAt, "cover" to img("category", t.id),
            "image_url" to packs.map { img("pack", it.id) }, "count" to packs.size, "is_vip" to false, "parent_id" to 0)
    }

    private fun packsOfTop(c: Call): MockResponse {
        val top = seed.topCategories.find { it.id == c.args[0].toIntOrNull() } ?: return fail("sticker category not found")
        val page = (c.int("page") ?: 1).coerceAtLeast(1)
        val per = (c.int("page_per") ?: 20).coerceIn(1, 100)
        val packs = seed.packs.filter { it.top == top.id }.sortedBy { it.sort }.drop((page - 1) * per).take(per)
        return ok(packs.map { p ->
            mapOf("id" to p.id, "created_at" to seededAt, "name" to p.name, "sort" to p.sort, "is_allow_reward" to false,
                "count" to p.stickers, "parent_id" to p.top, "like" to p.like, "cover" to img("pack", p.id),
                "image_urls" to packStickers.getValue(p.id).map { img("sticker", it) }, "is_vip" to p.vip)
        })
    }

    private fun stickers(c: Call): MockResponse {
        val id = c.args[0].toIntOrNull()
        seed.packs.find { it.id == id }?.let { p ->
            return ok(packStickers.getValue(p.id).map { stickerJson(it, p.id, img("sticker", it), p.vip, seededAt) })
        }
        val cat = categories[id]?.takeIf { it.userId == c.user?.id } ?: return fail("sticker category not found")
        return ok(cat.stickers.map { (sid, url) -> stickerJson(sid, cat.id, url, cat.isVip, cat.createdAt) })
    }

    private fun stickerJson(id: Int, categoryId: Int, url: String, vip: Boolean, createdAt: String) =
        mapOf("id" to id, "created_at" to createdAt, "category_id" to categoryId, "image_url" to url, "is_vip" to vip)

    private fun install(c: Call): MockResponse {
        val user = c.user!!
        val name = c.form["name"]?.trim()?.takeIf { it.isNotEmpty() } ?: return fail("name required")
        val parent = seed.topCategories.find { it.id == c.int("parent_id") } ?: return fail("parent category not found")
        val urls = c.form["images"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (urls.isEmpty()) return fail("images required")
        val vip = c.form["is_vip"]?.toBooleanStrictOrNull() ?: return fail("is_vip must be true or false")
        if (vip && user.vipDays() == 0) return fail("会员专享，请先开通会员")
        if (categories.values.any { it.userId == user.id && it.name == name }) return fail("already added: $name")
        val cat = Category(++lastId, user.id, name, parent.id, vip, urls.map { ++lastId to it }, now())
        categories[cat.id] = cat
        return ok(stickerJson(cat.id, cat.parentId, urls[0], vip, cat.createdAt))
    }

    private fun categoryJson(cat: Category) = mapOf(
        "id" to cat.id, "name" to cat.name, "created_at" to cat.createdAt, "cover" to cat.stickers[0].second,
        "image_url" to cat.stickers.map { it.second }, "count" to cat.stickers.size, "is_vip" to cat.isVip,
        "parent_id" to cat.parentId,
    )

    // ---- Templates and likes ----

    private fun likeCount(t: Template) = t.like + likes.count { it.kind == 1 && it.sourceId == t.id }

    private fun templates(c: Call): MockResponse {
        val cat = seed.templateCategories.find { it.id == c.args[0].toIntOrNull() }
            ?: return fail("template category not found")
        return ok(seed.templates.filter { it.category == cat.id }.map { t ->
            mapOf("id" to t.id, "created_at" to seededAt, "category_id" to t.category, "like" to likeCount(t),
                "width" to t.width, "height" to t.height, "image_url" to img("template", t.id), "name" to t.name,
                "thumbnail" to img("thumb", t.id), "body" to templateBodies[t.id], "is_vip" to t.vip, "public" to true)
        })
    }

    private fun setLike(c: Call): MockResponse {
        val user = c.user!!
        val kind = c.int("kind") ?: return fail("kind required")
        if (kind != 1) return fail("unsupported like kind: $kind")
        val t = seed.templates.find { it.id == c.args[0].toIntOrNull() } ?: return fail("template not found")
        val isLike = c.form["is_like"]?.toBooleanStrictOrNull() ?: return fail("is_like must be true or false")
        var like = likes.find { it.userId == user.id && it.kind == kind && it.sourceId == t.id }
        if (isLike && like == null) like = Like(++lastId, user.id, t.id, kind, now()).also { likes.add(it) }
        if (!isLike && like != null) likes.remove(like)
        return ok(likeJson(like, t.id, kind, user.id))
    }

    private fun likeJson(l: Like?, sourceId: Int, kind: Int, userId: Int? = l?.userId): Map<String, Any?> {
        val count = seed.templates.find { it.id == sourceId }?.let(::likeCount) ?: 0
        return mapOf("id" to l?.id, "created_at" to (l?.createdAt ?: now()), "user_id" to userId,
            "source_id" to sourceId, "kind" to kind, "like" to count)
    }

    // ---- Membership ----

    private fun buy(c: Call): MockResponse {
        val method = c.query("payment_method")
        if (method != "weixin") return fail("unsupported payment method: $method")
        val plan = seed.plans.find { it.id == c.int("plan_id") } ?: return fail("plan not found")
        val order = Order("wx" + hex(14), c.user!!.id, plan.id, now())
        orders[order.prepayId] = order
        val fields = sortedMapOf("appid" to seed.payAppId, "noncestr" to hex(16), "package" to "Sign=WXPay",
            "partnerid" to seed.payPartnerId, "prepayid" to order.prepayId,
            "timestamp" to (System.currentTimeMillis() / 1000).toString())
        val text = fields.entries.joinToString("&") { "${it.key}=${it.value}" }
        fields["sign"] = hmac("HmacSHA256", paySecret.toByteArray(), text).joinToString("") { "%02X".format(it) }
        return ok(fields)
    }

    // ---- OSS ----

    private fun sts(c: Call): MockResponse {
        if (c.req.getHeader("X-BUNDLE-ID") != seed.bundleId) return fail("unknown bundle id")
        // Made from random bytes with no expiry, whereas Aliyun STS credentials expire after a set
        // duration; here they stay in creds until their user is destroyed.
        val cred = Cred("STS." + hex(12), b64(bytes(30)), "CAIS" + b64(bytes(60)), c.user!!.id)
        creds[cred.keyId] = cred
        return ok(mapOf("AccessKeyId" to cred.keyId, "AccessKeySecret" to cred.secret, "BucketName" to seed.bucket,
            "SecurityToken" to cred.token))
    }

    private fun oss(r: RecordedRequest, segments: List<String>): MockResponse {
        val bucket = segments.firstOrNull() ?: return ossError(403, "AccessDenied", "Bucket name required.")
        val key = segments.drop(1).joinToString("/")
        if (bucket != seed.bucket) return ossError(404, "NoSuchBucket", "The specified bucket does not exist.")
        // OSS would answer an authorised GET on the bucket with an object listing; here any
        // request without a key is refused, and methods other than PUT and GET, such as HEAD or
        // DELETE, get 405.
        if (key.isEmpty()) return ossError(403, "AccessDenied", "Listing is not allowed.")
        return when (r.method) {
            "PUT" -> putObject(r, bucket, key)
            "GET" -> objects[key]?.let {
                // Objects are read with no Authorization check, while OSS refuses unsigned GETs on
                // a private bucket.
                MockResponse().setHeader("Content-Type", it.contentType).setHeader("ETag", "\"${it.etag}\"")
                    .setHeader("x-oss-request-id", hex(12)).setBody(Buffer().write(it.bytes))
            } ?: ossError(404, "NoSuchKey", "The specified key does not exist.")
            else -> ossError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
        }
    }

    private fun putObject(r: RecordedRequest, bucket: String, key: String): MockResponse {
        val auth = Regex("^OSS ([^:]+):(.+)$").find(r.getHeader("Authorization").orEmpty())
            ?: return ossError(403, "AccessDenied", "Anonymous access is forbidden for this operation.")
        val cred = creds[auth.groupValues[1]]
            ?: return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.")
        if (r.getHeader("x-oss-security-token") != cred.token) {
            return ossError(403, "InvalidSecurityToken", "The security token you provided is invalid.")
        }
        // V1 signature: VERB, Content-MD5, Content-Type, Date, x-oss-* headers, /bucket/key.
        val ossHeaders = r.headers.names().map { it.lowercase() }.filter { it.startsWith("x-oss-") }.sorted()
            .joinToString("") { "$it:${r.getHeader(it)!!.trim()}\n" }
        // Only /bucket/key forms the resource, so signed subresources such as ?acl, which OSS adds
        // to the string, are left out; the Date header is signed but never checked against the
        // clock, unlike OSS, which rejects too-skewed requests with RequestTimeTooSkewed.
        val toSign = listOf(r.method, r.getHeader("Content-MD5").orEmpty(), r.getHeader("Content-Type").orEmpty(),
            r.getHeader("Date").orEmpty()).joinToString("\n", postfix = "\n") + ossHeaders + "/$bucket/$key"
        if (b64(hmac("HmacSHA1", cred.secret.toByteArray(), toSign)) != auth.groupValues[2]) {
            return ossError(403, "SignatureDoesNotMatch",
                "The request signature we calculated does not match the signature you provided.")
        }
        val data = r.body.readByteArray()
        val md5 = MessageDigest.getInstance("MD5").digest(data)
        if (r.getHeader("Content-MD5").let { it != null && it != b64(md5) }) {
            return ossError(400, "InvalidDigest", "The Content-MD5 you specified was invalid.")
        }
        val etag = md5.joinToString("") { "%02X".format(it) }
        objects[key] = StoredObject(data, r.getHeader("Content-Type") ?: "application/octet-stream", etag)
        return MockResponse().setHeader("ETag", "\"$etag\"").setHeader("x-oss-request-id", hex(12))
    }

    private fun ossError(code: Int, error: String, message: String): MockResponse {
        val id = hex(12)
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
            .setHeader("x-oss-request-id", id)
            .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>$error</Code>\n" +
                "  <Message>$message</Message>\n  <RequestId>$id</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n")
    }

    // ---- Placeholder images ----

    private fun img(kind: String, id: Int) = "$url/static/$kind/$id.png"

    private fun image(segments: List<String>): MockResponse {
        val kind = segments.getOrNull(1)
        val id = segments.getOrNull(2)?.removeSuffix(".png")?.toIntOrNull()
        val template = seed.templates.find { it.id == id }
        val size = when {
            segments.size != 3 || id == null -> null
            kind == "sticker" && id in stickerPack -> 120 to 120
            kind == "pack" && id in packStickers -> 120 to 120
            kind == "category" && seed.topCategories.any { it.id == id } -> 64 to 64
            kind == "book" && id in books -> 150 to 200
            kind == "template" && template != null -> template.width to template.height
            kind == "thumb" && template != null -> template.width / 4 to template.height / 4
            else -> null
        } ?: return envelope(404, false, "no such image", null)
        val png = images.getOrPut("$kind/$id") { png(size.first, size.second, colour(kind!!, id!!)) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    }

    /** A distinct, light colour per item: hue steps by the golden angle, offset per kind. */
    private fun colour(kind: String, id: Int): Int {
        val h = ((id * 137.508 + (kind.hashCode() and 0xff)) % 360) / 60
        val (s, v) = 0.45 to 0.95
        val f = h - h.toInt()
        val (p, q, t) = Triple(v * (1 - s), v * (1 - s * f), v * (1 - s * (1 - f)))
        val (r, g, b) = when (h.toInt()) {
            0 -> Triple(v, t, p); 1 -> Triple(q, v, p); 2 -> Triple(p, v, t)
            3 -> Triple(p, q, v); 4 -> Triple(t, p, v); else -> Triple(v, p, q)
        }
        return ((r * 255).toInt() shl 16) or ((g * 255).toInt() shl 8) or (b * 255).toInt()
    }

    /** A solid-colour 8-bit RGB PNG. */
    private fun png(width: Int, height: Int, rgb: Int): ByteArray {
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte()
        }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z -> repeat(height) { z.write(row) } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, bytes: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(bytes) }
            data.writeInt(bytes.size); data.write(type.toByteArray()); data.write(bytes); data.writeInt(crc.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(byteArrayOf(8, 2, 0, 0, 0)).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    // ---- Helpers ----

    private fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun bytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }
    private fun hex(n: Int) = bytes(n).joinToString("") { "%02x".format(it) }
    private fun b64(b: ByteArray): String = Base64.getEncoder().encodeToString(b)
    private fun hmac(algorithm: String, key: ByteArray, text: String): ByteArray =
        Mac.getInstance(algorithm).apply { init(SecretKeySpec(key, algorithm)) }.doFinal(text.toByteArray())
}
