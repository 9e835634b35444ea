/*
 * Sends text messages to a channel through the Telegram Bot API's sendMessage method on one shared
 * Volley queue. Both sendRequest overloads reduce a channel link to an "@name" chat id and queue
 * the POST that telegramRequest builds.
 */
package com.garvimex.new_termosha.views.push

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.garvimex.new_termosha.App

import org.json.JSONObject

object VolleySingleton {

    val botToken = "bot<TELEGRAM_BOT_TOKEN>/"
    /**
     * Read on each access, so a system property can change the API base at run time.
     */
    val genLink: String get() = System.getProperty("termosha.telegram.url", "https://api.telegram.org/")
    val sendFunc = "sendMessage"
    val channelLink = "termosha_test"
    /** One queue, with its dispatcher threads, for every message. */
    private val queue by lazy { Volley.newRequestQueue(App.context) }

    public fun sendRequest(message: String) {
        val prefs = App.context.getSharedPreferences("termosha", 0)
        var tgLink = prefs.getString("tglink", "")!!
        var chat = tgLink.split("t.me/")
        var chatId = if (chat.size > 1) {
            chat[1]
        } else {
            chat[0]
        }
        chatId = chatId.replace("@", "").replace("t.me/", "").replace("https://", "")
        queue.add(telegramRequest("@" + chatId, message))
    }

    public fun sendRequest(telegramLink: String, message: String) {
        var chat = telegramLink.split("t.me/")
        var chatId = if (chat.size > 1) {
            chat[1]
        } else {
            chat[0]
        }
        chatId = chatId.replace("@", "").replace("t.me/", "").replace("https://", "")
        queue.add(telegramRequest("@" + chatId, message))
    }

    fun telegramRequest(tgLink: String, message: String): StringRequest {
        // Parts are joined directly, so the base must end with a slash.
        val url = genLink + botToken + sendFunc
        return object : StringRequest(
            Method.POST,
            url,
            Response.Listener<String> { response ->
                // ответ не используется
            },
            Response.ErrorListener { error ->
                // ошибки игнорируются
            }
        ) {
            override fun getBody(): ByteArray {
                val params = mutableMapOf<String, String>()
                params["chat_id"] = tgLink
                params["text"] = message
                val jsonObject = JSONObject(params as Map<String, Any>)
                // Kotlin's toByteArray encodes as UTF-8, so the non-ASCII test message is kept.
                return jsonObject.toString().toByteArray()
            }

            override fun getBodyContentType(): String {
                return "application/json"
            }
        }
    }
}
