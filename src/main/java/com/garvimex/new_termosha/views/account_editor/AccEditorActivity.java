/*
 * Shows stored user profiles one at a time and lets the user page through, add and delete them.
 * onCreate loads every profile from the injected data source into userList. userList, maxUsers and
 * userId are the state every click handler reads. The arrow buttons move userId and setInfo
 * redraws the fields from it. Create and delete write to the store and then call refreshUserList,
 * which reloads the list and goes back to the first profile.
 */
package com.garvimex.new_termosha.views.account_editor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.User;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccEditorActivity extends DaggerAppCompatActivity {

  @Inject
  UsersDataSource userDB;

  @BindView(R.id.user)
  TextView user;
  @BindView(R.id.prof_num)
  TextView profNum;
  @BindView(R.id.name)
  EditText name;
  @BindView(R.id.age)
  EditText age;

  /**
   * Position in userList of the profile on screen, not a store id; the arrow buttons clamp it at 0
   * and at maxUsers - 1.
   */
  private long userId = 0;
  private long maxUsers = 0;
  private List<User> userList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run first because it performs the injection that sets userDB, which the
    // list load below reads.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_acc_editor);
    // ButterKnife.bind must follow setContentView so that the bound views already exist.
    ButterKnife.bind(this);

    userList = userDB.getListAllUsersHistory();
    maxUsers = userList.size();

    // With no stored profiles, the fields keep their layout defaults.
    if (!userList.isEmpty()){
      user.setText(userList.get(0).getName());
      age.setText(userList.get(0).getAge());
      name.setText(userList.get(0).getName());
      profNum.setText("СОЗДАНО ПРОФИЛЕЙ: " + userList.size() + " | 5");
    }

  }

  @OnClick({R.id.left, R.id.right, R.id.back, R.id.delete, R.id.create, R.id.update})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left:
        // From 0, left stays at 0; from 3, it moves to 2.
        userId = (userId == 0) ? 0 : userId-1;
        setInfo();
        break;
      case R.id.right:
        // With 4 profiles, right stops at position 3.
        userId = (userId == (maxUsers - 1)) ? (maxUsers - 1) : userId+1;
        setInfo();
        break;
      case R.id.back:
        finish();
        break;
      case R.id.delete:
        // userId is the shown profile's list position; the store deletes by its own id.
        userDB.removeUserById(userList.get((int) userId).getId());
        refreshUserList();
        break;
      case R.id.create:
        // Both fields must be non-empty; otherwise nothing is stored and a toast is shown instead.
        if (checkFields()) {
          User newUser = new User();
          newUser.setAge(age.getText().toString());
          newUser.setName(name.getText().toString());
          userDB.createUser(newUser);
          refreshUserList();
        } else {
          Toast.makeText(this, "НЕ ЗАПОЛНЕНЫ ПОЛЯ", Toast.LENGTH_SHORT).show();
        }

        break;
    }
  }

  private void setInfo() {
    if (!userList.isEmpty()){
      user.setText(userList.get((int) userId).getName());
      name.setText(userList.get((int) userId).getName());
      age.setText(userList.get((int) userId).getAge());
    }
  }

  private boolean checkFields() {
    return !age.getText().toString().isEmpty() && !name.getText().toString().isEmpty();
  }

  private void refreshUserList() {
    userList = userDB.getListAllUsersHistory();
    maxUsers = userList.size();
    // The first profile is shown again, so the position starts over.
    userId = 0;
    if (!userList.isEmpty()){
      user.setText(userList.get(0).getName());
      age.setText(userList.get(0).getAge());
      name.setText(userList.get(0).getName());
      profNum.setText("СОЗДАНО ПРОФИЛЕЙ: " + userList.size() + " | 5");
    } else {
      user.setText("");
      age.setText("");
      name.setText("");
      profNum.setText("СОЗДАНО ПРОФИЛЕЙ: 0 | 5");
    }
  }

}
