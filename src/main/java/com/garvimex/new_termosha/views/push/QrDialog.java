/*
 * Dialog that inflates the fragment_show_qr layout and uses Glide to load a bitmap, supplied
 * beforehand through setBitmap, into its image view.
 */
package com.garvimex.new_termosha.views.push;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvimex.new_termosha.R;

public class QrDialog extends DialogFragment {

    @BindView(R.id.qr_code) ImageView qr_code;

    private Bitmap bitmap;

    public QrDialog() {
    }

    /**
     * Must be called before the dialog's view is created. onCreateView reads the bitmap only once
     * and does not reload it later.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_qr,null);
        ButterKnife.bind(this, view);

        // With a null bitmap, nothing is loaded and the image view keeps whatever the layout gives
        // it.
        if (bitmap != null) Glide.with(this).load(bitmap).into(qr_code);

        return view;
    }
}
