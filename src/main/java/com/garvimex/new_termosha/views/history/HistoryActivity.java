/*
 * Shows the temperature records of one user at a time, with left and right buttons that step
 * through every user the history query returns. onCreate loads the users and the first user's
 * records. Each later click moves the userId index and calls checkAndRefresh, which reloads the
 * records for the user at that index and rebuilds the list through refreshRecycler. ButterKnife
 * binds the views and Dagger injects userDB before onCreate reads them.
 */
package com.garvimex.new_termosha.views.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemAdapter;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryActivity extends DaggerAppCompatActivity {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.user) TextView user;

    @Inject UsersDataSource userDB;

    /**
     * userId is the index into userList; 0 selects the first user, whose id the records are read
     * by.
     */
    private long userId = 0;
    /**
     * Count of loaded users. When it is 0, checkAndRefresh does nothing, so the code never reads
     * an index from the empty userList.
     */
    private long maxUsers = 0;

    private List<TempRec> tempRecList = new ArrayList<>();
    private List<User> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        userList = userDB.getListAllUsersHistory();
        maxUsers = userList.size();

        if(!userList.isEmpty()) {
            tempRecList = userDB.getTemperatureRecordsByUser2(userList.get(0).getId());
            user.setText(userList.get(0).getName());
        }
        refreshRecycler();

    }

    private void refreshRecycler() {
        // Each call sets a new layout manager and a new adapter, so the adapter always wraps the
        // current tempRecList object and not an earlier list.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerItemAdapter<>(R.layout.item_history,
                tempRecList,
                HistoryHolder::new));
        recycler.getAdapter().notifyDataSetChanged();
    }

    private void checkAndRefresh() {
        if(maxUsers!=0) {
            user.setText(userList.get((int)userId).getName());
            tempRecList = userDB.getTemperatureRecordsByUser2(userList.get((int) userId).getId());
            refreshRecycler();
        }
    }

    @OnClick({R.id.left, R.id.right, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.left:
                // Clamped at 0: pressing left on the first user keeps the index at 0 and reloads
                // that same user.
                userId = userId != 0 ? userId - 1 : 0;
                checkAndRefresh();
                break;
            case R.id.right:
                // Clamped at the last index: with 3 users, index 2 stays 2 and index 1 becomes 2.
                userId = maxUsers!=0 && userId == maxUsers-1 ? maxUsers-1 : userId+1;
                checkAndRefresh();
                break;
        }
    }
}
