/*
 * Covers push recipients and messages outside the game. The splash's push button starts
 * PushActivity, opened builds the next started activity from its intent, and the tests drive its
 * Android views directly. until polls in real time and idles the main looper, so calls to the
 * local FCM and Telegram servers can finish and post their results back. Another test feeds
 * RemoteMessage bundles to FirebaseMsgService and opens the archive from the resulting
 * notification.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.PushRecipient;
import com.garvimex.new_termosha.views.push.FirebaseMsgService;
import com.garvimex.new_termosha.views.push.PushActivity;
import com.garvimex.new_termosha.views.push.PushActivity2;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import termosha.host.FcmServer;
import termosha.host.TelegramServer;

public class PushTest extends GameTest {

    /** Lets the request reach the server and its answer come back to the main thread. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 30 ms sleep plus 30 ms of looper time, about 3 s. On timeout it
        // returns quietly and leaves the assertions after it to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    private <T extends Activity> T opened(Activity from, Class<T> type) {
        // Idles first, so an activity start posted to the main looper is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if a different activity was started. Otherwise a new activity is built from that
        // same intent and taken through setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void addFromClipboard(PushActivity push, String id, String name) {
        ((ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("ID", id));
        ((EditText) push.findViewById(R.id.ed_name)).setText(name);
        // The ID comes from the clipboard and the name from the text field; the click starts the
        // check with the push service.
        push.findViewById(R.id.add).performClick();
    }

    private static List<PushRecipient> recipients() {
        return new UsersDataSource().getPushRecipientList();
    }

    @Test
    public void recipientsAreCheckedSavedAndSentAMessage() throws Exception {
        try (FcmServer fcm = new FcmServer()) {
            start();
            mDriver.tap(showing("splash/push.png"));
            PushActivity push = opened(mActivity, PushActivity.class);

            // an empty ID is refused by the push service, so it is not kept
            addFromClipboard(push, "", "никто");
            // Waits for one request, because the empty ID is still sent; the refusal must come
            // back before the test checks that nothing was kept.
            until(() -> fcm.received().size() == 1);
            // Runs whatever the refusal posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(recipients().isEmpty());

            addFromClipboard(push, "token-of-dad", "папа");
            // A kept recipient shows the check succeeded; the name field is expected to be cleared
            // afterwards.
            until(() -> !recipients().isEmpty());
            assertEquals("token-of-dad", recipients().get(0).getFbId());
            assertEquals("папа", recipients().get(0).getName());
            assertEquals("", ((EditText) push.findViewById(R.id.ed_name)).getText().toString());

            ((EditText) push.findViewById(R.id.ed_test)).setText("Привет");
            push.findViewById(R.id.send).performClick();
            // The third request is the message; the first two were the checks of the two IDs.
            until(() -> fcm.received().size() == 3);
            JSONObject message = new JSONObject(fcm.received().get(2));
            assertEquals("token-of-dad", message.getString("to"));
            // ptype 1 is a plain message, against 2 for a measurement push.
            assertEquals(1, message.getJSONObject("data").getInt("ptype"));
            assertEquals("Привет", message.getJSONObject("data").getString("message"));
        }
    }

    @Test
    public void aReceivedMeasurementIsStoredAndListedInTheArchive() {
        start();
        Bundle data = new Bundle();
        data.putString("ptype", "2");
        data.putString("title", "Термоша");
        data.putString("name", "Аня");
        data.putString("date", "17.12.2026 10:00");
        data.putString("temp", "38.4");
        // setupService creates the service and runs its onCreate.
        FirebaseMsgService service = Robolectric.setupService(FirebaseMsgService.class);
        // a message without a push type is passed over
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager notifications = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 carries a PendingIntent, and its saved intent is what opens PushActivity
        // on the archive.
        Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        ActivityController<PushActivity> controller = Robolectric.buildActivity(PushActivity.class, open).setup();
        PushActivity push = controller.get();
        // Opened this way, the archive shows and the settings stay hidden.
        assertEquals(View.VISIBLE, push.findViewById(R.id.archive).getVisibility());
        assertEquals(View.GONE, push.findViewById(R.id.settings).getVisibility());
        RecyclerView archive = push.findViewById(R.id.recycler_push);
        // One list item for the one measurement stored, while the message without a type added
        // nothing.
        assertEquals(1, archive.getAdapter().getItemCount());
        assertEquals("38.4", new UsersDataSource().getPushMessageList().get(0).getTemp());

        // a closed archive is no longer refreshed by the pushes that come after it
        controller.pause().stop().destroy();
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, new UsersDataSource().getPushMessageList().size());
        assertEquals(1, archive.getAdapter().getItemCount());
    }

    @Test
    public void theTelegramGuidesTestMessageReachesTheChannel() throws Exception {
        try (TelegramServer telegram = new TelegramServer()) {
            start();
            mDriver.tap(showing("splash/push.png"));
            PushActivity push = opened(mActivity, PushActivity.class);
            push.findViewById(R.id.button).performClick();
            PushActivity2 guide = opened(push, PushActivity2.class);

            ((EditText) guide.findViewById(R.id.edTgLink)).setText("https://t.me/anna_temp");
            // The check posts a test message to the channel named by the link's last path segment.
            guide.findViewById(R.id.tgCheck).performClick();
            until(() -> !telegram.received().isEmpty());
            JSONObject post = new JSONObject(telegram.received().get(0));
            assertEquals("@anna_temp", post.getString("chat_id"));
            assertEquals("Тестовое сообщение", post.getString("text"));
        }
    }
}
