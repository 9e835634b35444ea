/*
 * Manages up to three push-message recipients and shows the messages this device has received. A
 * recipient ID can come from the clipboard, from the camera QR scanner, or from a QR decoded out
 * of a gallery image. Each candidate is first tested by sending a mode-0 notification through
 * VolleySing, and onResponse saves it only when that test succeeds. The recipientId field carries
 * the candidate between those two steps. The device's own messaging token is fetched
 * asynchronously, shown, and encoded into a QR bitmap for display or sharing, while received
 * messages are reloaded from the database whenever FirebaseMsgService.subject emits.
 */
package com.garvimex.new_termosha.views.push;

import android.content.ClipData;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemAdapter;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.PushMessage;
import com.garvimex.new_termosha.model.PushRecipient;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implements VolleyI so that VolleySing reports connection-check results back through onResponse
 * once it is registered in onCreate.
 */
public class PushActivity extends DaggerAppCompatActivity implements VolleyI {

    @Inject
    UsersDataSource userDB;

    @BindView(R.id.recycler_push)
    RecyclerView recyclerPush;

    @BindView(R.id.recycler_id)
    RecyclerView recyclerId;

    @BindView(R.id.fb_id)
    TextView fbID;

    @BindView(R.id.settings)
    LinearLayout llSettings;

    @BindView(R.id.archive)
    LinearLayout llArchive;

    @BindView(R.id.add)
    Button add;

    @BindView(R.id.img_qr)
    ImageView imgQr;

    @BindView(R.id.image_changer)
    ImageView imageChanger;

    @BindView(R.id.text_changer)
    TextView textChanger;

    @BindView(R.id.help3)
    TextView help3;

    @BindView(R.id.copy_from_clipboard)
    ImageView cpyFromClip;

    @BindView(R.id.choose_from_gallery)
    Button chooseFromGallery;

    @BindView(R.id.ed_name)
    EditText edName;

    @BindView(R.id.ed_id)
    EditText edId;

    @BindView(R.id.or)
    TextView tvOr;

    @BindView(R.id.cb_id)
    CheckBox cbId;

    @BindView(R.id.cb_qr)
    CheckBox cbQr;

    /**
     * Keeps this initial value until the token task completes; if getResult throws, the finally
     * block still encodes this value into the QR.
     */
    private String firebaseId = "123";
    /**
     * Last candidate recipient ID, written just before checkConnection and read back in onResponse
     * when the check succeeds.
     */
    private String recipientId = "";
    /**
     * Recipients from the database, padded by getPushIdListAndCorrect to at least three entries so
     * the list always shows three rows.
     */
    private List<PushRecipient> pushRecipientList = new ArrayList<>();
    private List<PushMessage> pushMessageList = new ArrayList<>();
    /**
     * Records whether the current add was started in QR mode; set from cbQr in addIdOrScan or
     * forced true for add_qr.
     */
    private boolean isQr = false;

    @BindView(R.id.ed_test)
    EditText edMsg;

    private ClipboardManager clipBoard;

    /**
     * Null until the token callback runs, so the show and share QR buttons do nothing before then.
     */
    private Bitmap qrCode;
    private Disposable mPushSubscription;

    /**
     * On success the name field is saved with recipientId and both input fields are cleared before
     * the list is rebuilt; the snackbar appears in both cases, with success or no-connection text.
     */
    @Override
    public void onResponse(boolean res) {
        if (res) {
            userDB.savePushRecipient(recipientId, edName.getText().toString());
            pushRecipientList = userDB.getPushRecipientList();
            edName.getText().clear();
            edId.getText().clear();
            refreshRecyclerID();
        }
        Snackbar.make(llSettings, getString(res ? R.string.recipient_add_success : R.string.recipient_no_connection), Snackbar.LENGTH_LONG).show();
    }


    /**
     * Reloads and pads the recipients, then replaces the adapter on every call instead of updating
     * the old one.
     */
    private void refreshRecyclerID() {
        getPushIdListAndCorrect();

        recyclerId.setLayoutManager(new LinearLayoutManager(this));
        RecyclerItemAdapter<PushRecipient> adapter = new RecyclerItemAdapter<>(R.layout.item_recipient,
                pushRecipientList, (view1) -> {
            RecipientHolder holder = new RecipientHolder(view1);
            // A row's delete subject emits its ID; the row is removed from the database and the
            // whole list is rebuilt by calling this method again.
            holder.getDelSubject().subscribe(deletedId -> {
                userDB.deletePushRecipient(deletedId);
                refreshRecyclerID();
            });
            return holder;
        });

        recyclerId.setAdapter(adapter);
        recyclerId.getAdapter().notifyDataSetChanged();
    }


    /**
     * Shows whatever pushMessageList currently holds, so callers reload it from the database
     * first.
     */
    private void refreshRecyclerPush() {
        recyclerPush.setLayoutManager(new LinearLayoutManager(this));
        RecyclerItemAdapter<PushMessage> adapter = new RecyclerItemAdapter<>(R.layout.item_push_message,
                pushMessageList, PushMessageHolder::new);
        recyclerPush.setAdapter(adapter);
        recyclerPush.getAdapter().notifyDataSetChanged();
    }


    /**
     * Uses exact string equality; entries whose ID is null are skipped, so they never match.
     */
    private boolean checkIdIsAlreadyInList(String id) {
        for (PushRecipient recipient : pushRecipientList) {
            if (recipient.getFbId() != null && recipient.getFbId().equals(id))
                return true;
        }
        return false;
    }

    // Pads the recipient list with numbered placeholders up to three entries
    private void getPushIdListAndCorrect() {
        pushRecipientList = userDB.getPushRecipientList();

        int sizeOfList = pushRecipientList.size();
        // Example: one stored recipient gives itemsNeed = 2, adding "2." and "3."; three or more
        // stored give itemsNeed <= 0 and nothing is added.
        int itemsNeed = 3 - sizeOfList;

        for (int i = 0; i < itemsNeed; i++) {
            pushRecipientList.add(new PushRecipient(sizeOfList + i + 1 + "."));
        }
    }

    /**
     * Counts only entries with a non-null, non-empty ID. Using size() here would not work, because
     * the padded list always has at least three entries.
     */
    private boolean checkListIdForMax() {
        int n = 0;
        for (PushRecipient recipient : pushRecipientList) {
            if (!(recipient.getFbId() == null || recipient.getFbId().equals(""))) {
                n++;
            }
        }
        return n >= 3;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        ButterKnife.bind(this);

        // Any extras on the launching intent open the screen on the archive: settings hidden,
        // archive shown, and the toggle labelled for settings.
        if (getIntent().getExtras() != null) {
            llSettings.setVisibility(View.GONE);
            llArchive.setVisibility(llSettings.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            imageChanger.setImageDrawable(getResources().getDrawable(llSettings.getVisibility() == View.GONE ?
                    R.drawable.ic_settings : R.drawable.ic_list));
            textChanger.setText(getString(llSettings.getVisibility() == View.GONE ? R.string.settings : R.string.archive));
        }

        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The Telegram channel is set up in its own guide.
        findViewById(R.id.button).setOnClickListener(v -> startActivity(new Intent(this, PushActivity2.class)));

        // Must run before any checkConnection call so that results reach onResponse on this
        // screen.
        VolleySing.getInstance().setRequestListener(this);

        // Loaded before the subscription and the first refreshRecyclerPush so the archive is
        // filled at once.
        pushMessageList = userDB.getPushMessageList();

        // Each incoming message triggers a fresh database read rather than appending the event's
        // payload, so the list matches what is stored.
        // Disposed in onDestroy, so a closed screen is not kept or refreshed.
        mPushSubscription = FirebaseMsgService.subject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    pushMessageList = userDB.getPushMessageList();
                    refreshRecyclerPush();
                });

        refreshRecyclerID();
        refreshRecyclerPush();

        // The token arrives asynchronously, so firebaseId and qrCode keep their initial values
        // until this callback runs.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                try {
                    // getResult throws when the task failed; the catch shows a no-connection
                    // toast, and the finally block still builds the QR from whatever firebaseId
                    // holds.
                    firebaseId = task.getResult();
                    System.out.println("ВАШ ID" + firebaseId);
                    fbID.setText(firebaseId);
                } catch (Exception e) {
                    Toast.makeText(App.context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } finally {
                    qrCode = encodeToQrCode(firebaseId, 200, 200);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mPushSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Unlike onCreate, this always switches to the archive view, whatever extras the new intent
     * carries.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("ON NEW INTENT");
        llSettings.setVisibility(View.GONE);
        llArchive.setVisibility(llSettings.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        imageChanger.setImageDrawable(getResources().getDrawable(llSettings.getVisibility() == View.GONE ?
                R.drawable.ic_settings : R.drawable.ic_list));
        textChanger.setText(getString(llSettings.getVisibility() == View.GONE ? R.string.settings : R.string.archive));
    }

    /**
     * Keeps the two boxes opposite. Example: checking cb_id unchecks cbQr; that re-enters here for
     * cb_qr and sets cbId to true, which it already is, so the chain stops.
     */
    @OnCheckedChanged({R.id.cb_id, R.id.cb_qr})
    public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        switch (checkBox.getId()) {
            case R.id.cb_id:
                cbQr.setChecked(!cbId.isChecked());
                break;
            case R.id.cb_qr:
                cbId.setChecked(!cbQr.isChecked());
                break;
        }


        // ID mode shows the paste label and clipboard icon and hides the "or" text and gallery
        // button; QR mode does the reverse.
        tvOr.setVisibility(cbId.isChecked() ? View.GONE : View.VISIBLE);
        add.setText(getString(cbId.isChecked() ? R.string.paste : R.string.scan));
        chooseFromGallery.setVisibility(cbId.isChecked() ? View.GONE : View.VISIBLE);
        help3.setText(getResources().getText(cbId.isChecked() ? R.string.add_with_id : R.string.add_with_qr));
        cpyFromClip.setVisibility(cbId.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rejects the add when three real IDs exist or the name is empty. In ID mode it takes the
     * first clipboard item's text. Any exception there, such as no clip, shows a paste error and
     * stops. Duplicates are refused; otherwise an empty mode-0 notification tests the ID and
     * onResponse decides. QR mode hands off to the scanner, whose result arrives in
     * onActivityResult.
     */
    private void addIdOrScan() {

        if (checkListIdForMax()) {
            Toast.makeText(this, getString(R.string.add_max_recipients), Toast.LENGTH_SHORT).show();
            return;
        }

        if (edName.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.recipient_name_not_filled), Toast.LENGTH_SHORT).show();
            return;
        }

        isQr = cbQr.isChecked();
        if (!isQr) {
            try {
                recipientId = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
                edId.setText(recipientId);
            } catch (Exception e) {
                Toast.makeText(App.context, getString(R.string.paste_error), Toast.LENGTH_SHORT).show();
                return;
            }
            if (checkIdIsAlreadyInList(recipientId)) {
                Toast.makeText(App.context, getString(R.string.recipient_already_added), Toast.LENGTH_SHORT).show();
            } else {
                VolleySing.getInstance().checkConnection(createNotification(recipientId, "", 0));
            }
        } else {
            startScan();
        }
    }

    @OnClick({R.id.back, R.id.send, R.id.share_with_id, R.id.copy_from_clipboard, R.id.show_qr,
            R.id.choose_from_gallery, R.id.add, R.id.image_changer, R.id.text_changer, R.id.share_with_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_qr:
                if (pushRecipientList.size() >= 3) {
                    Toast.makeText(this, getString(R.string.add_max_recipients), Toast.LENGTH_SHORT).show();
                    return;
                }
                isQr = true;
                startScan();
                break;
            // The clipboard icon and the add button share one path; the mode comes from cbQr, not
            // from which view was tapped.
            case R.id.copy_from_clipboard:
            case R.id.add:
                addIdOrScan();
                break;
            // Applies the same limit and name checks as addIdOrScan, because the picked image is
            // decoded later in onActivityResult under request code 0.
            case R.id.choose_from_gallery:
                if (checkListIdForMax()) {
                    Toast.makeText(this, getString(R.string.add_max_recipients), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (edName.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.recipient_name_not_filled), Toast.LENGTH_SHORT).show();
                    return;
                }

                pickImage();
                break;
            case R.id.back:
                finish();
                break;

            // Sends a mode-1 notification carrying the message text to every recipient with a
            // non-empty ID, so padding rows are skipped; results go to this listener.
            case R.id.send:
                for (PushRecipient recipient : pushRecipientList) {
                    if (recipient.getFbId() != null) {
                        if (!recipient.getFbId().isEmpty()) {
                            VolleySing.getInstance().sendNotification(createNotification(
                                    recipient.getFbId(), edMsg.getText().toString(), 1), this);
                        }
                    }
                }
                break;
            // Shares this device's token as plain text through the system chooser.
            case R.id.share_with_id:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, firebaseId);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.send_with)));
                break;

            // The QR is there once the token has arrived.
            case R.id.share_with_qr:
                if (qrCode != null) convertBitmapToJpeg(qrCode);
                break;
            case R.id.show_qr:
                if (qrCode == null) break;
                QrDialog qrDialog = new QrDialog();
                qrDialog.setBitmap(qrCode);
                qrDialog.show(getSupportFragmentManager(), "QR_DIALOG");
                break;

            // The archive is always the opposite of settings, and the icon and text name the view
            // you would switch to.
            case R.id.text_changer:
            case R.id.image_changer:
                llSettings.setVisibility(llSettings.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                llArchive.setVisibility(llSettings.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                imageChanger.setImageDrawable(getResources().getDrawable(llSettings.getVisibility() == View.GONE ?
                        R.drawable.ic_settings : R.drawable.ic_list));
                textChanger.setText(getString(llSettings.getVisibility() == View.GONE ? R.string.settings : R.string.archive));
                break;
        }
    }


    private void loadQRimage(Bitmap qrCode) {
        Glide.with(this).load(qrCode).into(imgQr);
    }

    /**
     * Copies the token to the clipboard under the label "ID"; returning true consumes the long
     * press, so the share click does not fire as well.
     */
    @OnLongClick(R.id.share_with_id)
    public boolean onLongClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("ID", firebaseId);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Builds {"to": id, "data": {"title", "ptype": mode, "message"}}. Mode 0 with an empty message
     * serves as the connection test, and mode 1 carries user text. A failed put is only logged,
     * and the object is returned as built so far.
     */
    private JSONObject createNotification(String id, String message, int mode) {
        JSONObject json = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("title", "NOTIFICATION");
            dataJson.put("ptype", mode);
            dataJson.put("message", message);

            json.put("to", id);
            json.put("data", dataJson);

        } catch (Exception e) {
            Log.d("NOTIFICATION", "onCreate: " + e.getMessage());
        }
        return json;
    }

    /**
     * Same envelope as createNotification but with ptype 2 and name, date and temp fields; the
     * title comes from resources, which is why a Context is passed in.
     */
    public static JSONObject createFinishPushMessage(Context context, String id, String objectName, String date, String avgTemp) {
        JSONObject json = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("title", context.getString(R.string.termosha_notification));
            dataJson.put("ptype", 2);
            dataJson.put("name", objectName);
            dataJson.put("date", date);
            dataJson.put("temp", avgTemp);

            json.put("to", id);
            json.put("data", dataJson);

        } catch (Exception e) {
            Log.d("NOTIFICATION", "onCreate: " + e.getMessage());
        }
        return json;
    }

    /**
     * Launches the scanner for QR codes only, on camera 0, with no beep and no saved barcode
     * image; IntentIntegrator.parseActivityResult later picks out the result.
     */
    private void startScan() {
        IntentIntegrator zxingIntegrator = new IntentIntegrator(this);
        zxingIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        zxingIntegrator.setPrompt("Scan");
        zxingIntegrator.setCameraId(0);
        zxingIntegrator.setBeepEnabled(false);
        zxingIntegrator.setBarcodeImageEnabled(false);
        zxingIntegrator.initiateScan();
    }

    /**
     * Encodes msg into a width×height bit matrix and paints each cell black or white into an
     * RGB_565 bitmap; the 200×200 call from onCreate sets 40,000 pixels.
     */
    private static Bitmap encodeToQrCode(String msg, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(msg, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bitmap;
    }

    /**
     * Writes the QR as a quality-100 JPEG to Downloads/garvimex/QrCode.jpg and shares it through a
     * FileProvider content URI.
     */
    private void convertBitmapToJpeg(final Bitmap bmp) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/garvimex");

        // mkdir creates only this last folder, inside the public Downloads directory.
        if (!file.exists()) {
            file.mkdir();
        }

        File f = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/garvimex/QrCode.jpg");

        System.out.println(f.getAbsoluteFile());
        try {
            // createNewFile does nothing if the file exists, and FileOutputStream truncates it, so
            // each share overwrites the same QrCode.jpg.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
                fo.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is shared when the picture could not be written.
            return;
        }

        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority is
        // registered with a path covering the file.
        Uri uri = FileProvider.getUriForFile(App.context,
                "com.garvimex.new_termosha.fileprovider", f);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Intent shareIntent = Intent.createChooser(sendIntent, "Share File");
        // Grants read and write on the URI to every activity that resolves the chooser intent, so
        // the receiving app can open the file.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(shareIntent);
    }


    /**
     * Request code 0 is the value onActivityResult checks to tell a gallery pick from a scanner
     * result.
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 0);
    }

    /**
     * Decodes the stream into a bitmap and copies its pixels into one int per pixel; a 1080×1920
     * image gives 2,073,600 ints. It then binarizes them for QRCodeReader. On a decode failure it
     * shows a toast and returns null.
     */
    private String decodeQrCode(InputStream fs) {
        QRCodeReader reader = new QRCodeReader();

        InputStream bufferedInputStream = new BufferedInputStream(fs);

        Bitmap qrBitmap = BitmapFactory.decodeStream(bufferedInputStream);
        int[] intArray = new int[qrBitmap.getWidth() * qrBitmap.getHeight()];
        qrBitmap.getPixels(intArray, 0, qrBitmap.getWidth(), 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(qrBitmap.getWidth(), qrBitmap.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        try {
            Result result = reader.decode(bitmap);
            return result.getText();
        } catch (Exception e) {
            Toast.makeText(App.context, getString(R.string.qr_decode_error), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        System.out.println("REQUEST CODE SCANNER: " + requestCode);
        // The gallery branch is tested first; any other result is left to IntentIntegrator's
        // parsed result.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            if (data == null) {
                Toast.makeText(App.context, getString(R.string.choose_picture_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // try-with-resources closes the image stream; any failure while opening or decoding
            // ends in the decode-error toast.
            try (InputStream imageStream = getContentResolver().openInputStream(data.getData())) {
                recipientId = decodeQrCode(imageStream);

                if (recipientId == null) {
                    Toast.makeText(App.context, getString(R.string.qr_decode_error), Toast.LENGTH_SHORT).show();
                } else if (checkIdIsAlreadyInList(recipientId)) {
                    Toast.makeText(App.context, getString(R.string.recipient_already_added), Toast.LENGTH_SHORT).show();
                } else {
                    // Same connection test as the clipboard path, so onResponse saves the decoded
                    // ID only if the check succeeds.
                    VolleySing.getInstance().checkConnection(createNotification(recipientId, "", 0));
                }
            } catch (Exception e) {
                Toast.makeText(App.context, getString(R.string.qr_decode_error), Toast.LENGTH_SHORT).show();
            }

        } else if (result != null) {
            // Null contents means the scanner was closed without reading a code.
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Log.d("MainActivity", "Scanned");
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                recipientId = result.getContents();
                if (checkIdIsAlreadyInList(recipientId)) {
                    Toast.makeText(App.context, getString(R.string.recipient_already_added), Toast.LENGTH_SHORT).show();
                } else {
                    VolleySing.getInstance().checkConnection(createNotification(recipientId, "", 0));
                }
            }
        } else {
            // Reached when neither branch matched, for example when the gallery pick returned a
            // result other than RESULT_OK.
            System.out.println("RECEPIENT ID IS NULL");
        }
    }

}
