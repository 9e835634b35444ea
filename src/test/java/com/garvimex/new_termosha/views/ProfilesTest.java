/*
 * Takes one profile through its whole life on the first screen. The add tile first gets an empty
 * name, then a valid one. The profile is then edited with photos from a gallery and a camera, both
 * resolved through the shadow package manager, and finally deleted through the long-press menu.
 * Each step is checked both in the database and in the screen's texts. Photo results are handed
 * back with receiveResult, as the system would do when the picker activity finishes.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ProfilesTest extends GameTest {

    private void fill(String name, String age) {
        // The dialog's first text field is the name and the second the age. Each is cleared before
        // typing, so the earlier value does not remain.
        List<TextField> fields = mDriver.find(TextField.class);
        mDriver.tap(fields.get(0));
        fields.get(0).setText("");
        mDriver.type(name);
        mDriver.tap(fields.get(1));
        fields.get(1).setText("");
        mDriver.type(age);
    }

    private List<User> stored() {
        return new UsersDataSource().getListAllUsersHistory();
    }

    @Test
    public void aProfileIsAddedEditedGivenAPhotoAndDeleted() throws Exception {
        start();

        // an empty name is refused
        mDriver.touch(110 + 75, 155 + 75);
        mDriver.tap(label("OK"));
        assertTrue(stored().isEmpty());
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Имя не может быть пустым"));
        // Closes the message, so the next touch reaches the tile.
        mDriver.tap(label("OK"));

        mDriver.touch(110 + 75, 155 + 75);
        fill("Вика", "4");
        mDriver.tap(label("OK"));
        // A frame lets the new tile appear before the texts are read.
        mDriver.frame();
        assertEquals("Вика", stored().get(0).getName());
        assertEquals("4", stored().get(0).getAge());
        assertTrue(mDriver.texts().contains("Вика"));

        // edit, with a photo from the gallery
        mDriver.longPress(label("Вика"));
        mDriver.tap(label("Изменить"));
        fill("Виктя", "5");
        // Registers an activity for ACTION_PICK on the images URI, so the app finds a gallery to
        // start.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        Image userpic = null;
        // The user picture is the Image whose parent has exactly two children, the second an
        // ImageButton; if several match, the last one wins.
        for (Image image : mDriver.find(Image.class)) {
            if (image.getParent().getChildren().size == 2 && image.getParent().getChild(1) instanceof ImageButton) {
                userpic = image;
            }
        }
        assertNotNull(userpic);
        mDriver.tap(userpic);
        // Idles the main looper, so the activity start posted by the tap is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(mActivity).getNextStartedActivityForResult();
        assertNotNull(picker);
        File picture = new File(mActivity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // A 16×16 PNG of one colour is written to the cache, so the result URI points at real
        // image bytes.
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picker's result with the file URI as its data, as a gallery would.
        shadowOf(mActivity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        mDriver.frame();

        // then one from the camera, which writes where the picker tells it
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Take";
        // Registers a handler for ACTION_IMAGE_CAPTURE, so a camera exists for the next tap on the
        // picture.
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        mDriver.tap(userpic);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        picker = shadowOf(mActivity).getNextStartedActivityForResult();
        // The camera result carries no data, so the image is written first to the fixed file under
        // the public Downloads folder that the app reads after a capture.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "garvimex/temp.tm");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(mActivity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        mDriver.frame();
        mDriver.tap(label("OK"));
        mDriver.frame();
        User edited = stored().get(0);
        assertEquals("Виктя", edited.getName());
        assertEquals("5", edited.getAge());
        // The saved photo name is relative to the app's files directory, and that file must not be
        // empty.
        assertTrue(new File(mActivity.getFilesDir(), edited.getPhoto()).length() > 0);

        // the dialog and the tile free the photo's texture that they no longer show
        int textures = Texture.getNumManagedTextures();
        mDriver.longPress(label("Виктя"));
        mDriver.tap(label("Изменить"));
        mDriver.tap(label("OK"));
        mDriver.frame();
        assertEquals(textures, Texture.getNumManagedTextures());

        // delete
        mDriver.longPress(label("Виктя"));
        mDriver.tap(label("Удалить"));
        mDriver.frame();
        assertTrue(stored().isEmpty());
        assertTrue(!mDriver.texts().contains("Виктя"));
    }
}
