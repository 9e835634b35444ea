/*
 * Stand-in for the Telegram Bot API's sendMessage (Telegram's server): accepts
 * {"chat_id": "@channel", "text": ...} and answers ok with the message, refuses a chat id without
 * "@". Sets termosha.telegram.url.
 */
package termosha.host;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class TelegramServer extends LocalServer {

    private int mMessageId;

    public TelegramServer() throws IOException {
        super("termosha.telegram.url", "/");
    }

    @Override
    protected synchronized Answer answer(String path, String body) {
        try {
            JSONObject request = new JSONObject(body);
            String chat = request.optString("chat_id");
            // Refuses any chat id without "@", while the Bot API also takes numeric chat ids; a
            // wrong method gets this same answer.
            if (!path.endsWith("/sendMessage") || !chat.startsWith("@") || chat.length() < 2) {
                return new Answer(400, new JSONObject().put("ok", false)
                        .put("description", "Bad Request: chat not found").toString());
            }
            JSONObject message = new JSONObject().put("message_id", ++mMessageId)
                    .put("chat", new JSONObject().put("username", chat.substring(1)).put("type", "channel"))
                    .put("text", request.optString("text"));
            return new Answer(200, new JSONObject().put("ok", true).put("result", message).toString());
        } catch (JSONException e) {
            return new Answer(400, "{\"ok\":false}");
        }
    }
}
