/*
 * Dialog that lists one user's stored measurements. The host passes the user id as a string
 * argument. init runs after the view exists, asks the hosting MainActivity for that user's records
 * and fills the recycler through a MeasuresAdapter, which has separate layouts for records,
 * headers and notes. onResume then sizes the dialog window, and the OK button dismisses it.
 */
package com.garvimex.new_termosha.views.history;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.views.MainActivity;
import com.garvimex.new_termosha.views.MeasuresAdapter;

import java.util.List;

public class HistoryDialog extends DialogFragment implements MeasuresAdapter.NoteItemListener  {

    private Button btnOk;
    private RecyclerView mRecyclerView;
    private List<ListItem> mDataset;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's own root size is not applied and the window
        // size set in onResume decides the dialog's size.
        View root = inflater.inflate(R.layout.fragment_dialog_history, null);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here and not in onCreateView because it finds its views through getView, which
        // only returns the root after onCreateView has returned.
        init();
    }

    //Sizes the dialog to half the screen width and 80% of its height, centered
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;

        float windowWidth = 0.50F;
        float windowHeight = 0.80F;
        // For a 1080 by 1920 pixel display this gives 540 by 1536; the casts drop any fraction.
        int newWidth = (int) (screenWidth * windowWidth);
        int newHeight = (int) (screenHeight * windowHeight);
        window.setLayout(newWidth, newHeight);
        window.setGravity(Gravity.CENTER);
    }

    private void init() {
        btnOk = ((Button) getView().findViewById(R.id.btn_ok));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The argument must be a string of digits stored under the key user_id, or Long.valueOf
        // throws. The cast below also requires the host activity to be a MainActivity.
        String u_id = getArguments().getString("user_id");
        Log.d("HISTORY_ID",u_id);
        mDataset = ((MainActivity)getActivity()).getTemperatureRecords(Long.valueOf(u_id));
        Log.d("HISTORY_RECORD",Integer.toString(mDataset.size()));
        mRecyclerView = getView().findViewById(R.id.recycler);
        MeasuresAdapter mAdapter = new MeasuresAdapter(this.getContext(), mDataset, R.layout.recycler_item_tmp_record, R.layout.recycler_holder_header, R.layout.recycler_item_note,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

    }

    @Override
    public void onTap(int pos) { }

    @Override
    public void onLongPressed(int i) {
    }

}
