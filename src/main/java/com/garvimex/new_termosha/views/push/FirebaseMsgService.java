/*
 * Handles incoming push messages according to their ptype data value. Type 1 becomes a plain text
 * notification. Type 2 is first saved through UsersDataSource and then shown as a notification
 * that opens PushActivity when tapped. After posting, the service emits true on the static subject
 * so any subscriber can react to the new message. On Android O and later the notification channel
 * is set up before each notification is built.
 */
package com.garvimex.new_termosha.views.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class FirebaseMsgService extends FirebaseMessagingService {

    private final String ADMIN_CHANNEL_ID ="admin_channel";
    private RemoteMessage message;

    /**
     * Shared by all instances and never completed. A subscriber receives only the events emitted
     * after it subscribes, because a PublishSubject keeps no history.
     */
    public static PublishSubject<Boolean> subject = PublishSubject.create();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        message = remoteMessage;


        // "ptype": "0" means no notification and no event, "1" a text notice, "2" a measurement.
        // Only 1 and 2 fill the builder. A message without one is passed over like "0".
        String pushType = message.getData().get("ptype");
        if(pushType == null || pushType.equals("0")) return;

        // Channels exist only from API 26 on, and there a notification posted to a channel that
        // does not exist is not shown. Creating a channel that already exists does not change the
        // importance the user has set for it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) setupChannels(notificationManager);


        Intent intent = new Intent(this, PushActivity.class);
        intent.putExtra("message",0);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With FLAG_ONE_SHOT the pending intent can be sent only once. FLAG_IMMUTABLE is set
        // because API 31 and later require every PendingIntent to declare its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,1,intent,PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,ADMIN_CHANNEL_ID);


        if(message.getData().get("ptype").equals("1")) {
            builder.setContentTitle(message.getData().get("title"))
                    .setContentText(message.getData().get("message"))
                    .setSmallIcon(R.drawable.ic_launcher2)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getData().get("message")))
                    .setAutoCancel(true).setSound(notificationSound);
        }

        // Measurement push: store it locally and open PushActivity on tap
        if(message.getData().get("ptype").equals("2")) {

            String name = message.getData().get("name");
            String dateStr = message.getData().get("date");
            String temp = message.getData().get("temp");

            UsersDataSource db = UsersDataSource.getInstance();
            // The three fields are passed on as the raw strings from the message data; nothing
            // here parses them.
            db.savePushMessage(name, dateStr, temp);

            builder.setContentTitle(message.getData().get("title"))
                    .setContentText(name+";"+dateStr+";T="+temp)
                    .setSmallIcon(R.drawable.ic_launcher2)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(name+";"+dateStr+";"+temp))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent).setSound(notificationSound);
        }

        // The fixed id 1 makes each new notification replace any earlier one still on screen.
        notificationManager.notify(1,builder.build());
        subject.onNext(true);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The refreshed token only goes to the base class; this code does not store or send it.
        super.onNewToken(token);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(NotificationManager notificationManager) {
        CharSequence channelName = "New notification";
        String channelDescription = "Device to devie notification";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel adminChannel=new NotificationChannel(ADMIN_CHANNEL_ID,channelName,importance);

        adminChannel.setDescription(channelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);

        if(notificationManager!=null) notificationManager.createNotificationChannel(adminChannel);
    }

}
