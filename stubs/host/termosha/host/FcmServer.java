/*
 * Stand-in for the push service's send endpoint (Firebase Cloud Messaging's legacy HTTP send, a
 * server of Google's): accepts a message with a non-empty "to" and a "data" object and answers
 * success for it, answers failure otherwise. Sets termosha.fcm.url.
 */
package termosha.host;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class FcmServer extends LocalServer {

    private int mMessageId;

    public FcmServer() throws IOException {
        super("termosha.fcm.url", "/fcm/send");
    }

    @Override
    protected synchronized Answer answer(String path, String body) {
        try {
            JSONObject message = new JSONObject(body);
            boolean accepted = !message.optString("to").isEmpty() && message.optJSONObject("data") != null;
            JSONObject result = accepted
                    ? new JSONObject().put("message_id", "0:" + (++mMessageId))
                    : new JSONObject().put("error", "InvalidRegistration");
            return new Answer(200, new JSONObject()
                    .put("success", accepted ? 1 : 0)
                    .put("failure", accepted ? 0 : 1)
                    .put("results", new org.json.JSONArray().put(result)).toString());
        } catch (JSONException e) {
            return new Answer(400, "{\"error\":\"not JSON\"}");
        }
    }
}
