/*
 * Builds a chooser that offers both gallery picking and camera capture, and maps the chooser's
 * result back to an image Uri. The camera is told to write to one fixed file in the public
 * Downloads directory, shared through FileProvider. getImageUriFromResult reads a result with no
 * data, or with data pointing at that file, as a camera capture, and returns the file's Uri.
 * deleteTempFile removes the same file.
 */
package com.garvimex.new_termosha.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Этот класс содержит методы для работы с изображениями.
 */

public class ImagePicker {
    /**
     * Set again by each getPickImageIntent call to the current millisecond count followed by
     * ".jpg".
     */
    public static String sFileName;
    private static final String TEMP_IMAGE_NAME = "AvatarTempImage.jpg";
    private static final String TAG = "ImagePicker";


    /**
     * Returns null when no installed activity can handle either the pick or the capture intent.
     */
    public static Intent getPickImageIntent(Context context) {
        Intent chooserIntent = null;
        List<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra("return-data", true);
        Date d = new Date();
        sFileName = d.getTime() + ".jpg";
        // getUriForFile needs a provider declared under this authority whose paths cover the temp
        // file; otherwise it throws IllegalArgumentException.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,"com.garvimex.new_termosha",getTempFile(context)));
        // Gallery apps come first, then camera apps. Each resolving activity gets its own copy of
        // the intent, pinned to its package.
        intentList = addIntentsToList(context, intentList, pickIntent);
        intentList = addIntentsToList(context, intentList, takePhotoIntent);

        if (intentList.size() > 0) {
            // The last entry becomes the chooser's main intent and the rest go in as initial
            // intents, so each app appears once. For example, with two gallery apps and one camera
            // app, the camera is the main intent.
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    "Выбрать изображение");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
        }

        return chooserIntent;
    }

    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        // Flags 0 applies no extra filtering to the query.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    /**
     * Returns null unless resultCode is RESULT_OK.
     */
    public static Uri getImageUriFromResult(Context context, int resultCode,
                                            Intent imageReturnedIntent) {


        File imageFile = getTempFile(context);
        Uri selectedImage = null;
        boolean isCamera = true;
        if (resultCode == Activity.RESULT_OK) {
            // A capture written to EXTRA_OUTPUT may come back with no data, so missing data is
            // read as a camera result.
            if (imageReturnedIntent == null ||
                    imageReturnedIntent.getData() == null ||
                    imageReturnedIntent.getData().equals(Uri.fromFile(imageFile))) {
                isCamera = true;
            } else {
                isCamera = false;
            }
            if (isCamera) {
                selectedImage = Uri.fromFile(imageFile);
                Log.d("test","test");
            } else {
                selectedImage = imageReturnedIntent.getData();
            }

        } else {
            return null;
        }

        return selectedImage;
    }

    /**
     * Always the same path under the public Downloads directory, so each capture overwrites the
     * previous one. Its folder is made when missing, so that the camera can write there.
     */
    private static File getTempFile(Context context) {
        File d =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(d + "/garvimex/temp.tm");
        file.getParentFile().mkdirs();
        return file;
    }


    public static void deleteTempFile(Context context){
        File f = getTempFile(context);
        if (f.exists()) {
            // Grants write permission to all users before deleting; the outcome is only printed to
            // standard output.
            f.setWritable(true, false);
            boolean deleted = f.delete();
            if(deleted){
                System.out.println("file Deleted :");
            }else{
                System.out.println("file not Deleted :");
            }
        }
    }

}
