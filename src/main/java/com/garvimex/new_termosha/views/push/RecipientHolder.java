/*
 * Shows one PushRecipient in a list row and runs a two-step delete. Tapping the delete icon swaps
 * the icon for a confirmation prompt. "yes" hides the prompt and publishes the recipient's id on
 * delSubject. "no" only hides the prompt. Whatever owns the holder must subscribe to getDelSubject
 * to act on deletions.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemHolder;
import com.garvimex.new_termosha.model.PushRecipient;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RecipientHolder extends RecyclerItemHolder<PushRecipient>{


    @BindView(R.id.name) TextView name;
    @BindView(R.id.delete_header) TextView delHeader;
    @BindView(R.id.yes) TextView yes;
    @BindView(R.id.no) TextView no;
    @BindView(R.id.delete) ImageView ivDel;

    /**
     * Set on every initViews call, so a recycled row always publishes the id of the recipient it
     * currently shows.
     */
    private long id;

    public RecipientHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * A PublishSubject passes on only the ids emitted after a subscriber attaches. A confirmation
     * made before anyone subscribes is lost.
     */
    private final PublishSubject<Long> delSubject = PublishSubject.create();
    public PublishSubject<Long> getDelSubject() {
        return delSubject;
    }


    @Override
    public void initViews(PushRecipient data) {
        super.initViews(data);
        // A recycled row starts without the prompt and with the icon.
        setDelVisibility(false);
        // An empty or null fbId hides the delete icon again after the reset above. For example, a
        // recipient with fbId "" shows no delete option at all.
        if(data.getFbId() == null || data.getFbId().equals("")) {
            ivDel.setVisibility(View.GONE );
        }
        id = data.getId();
        name.setText(data.getName());


    }

    @OnClick({R.id.delete, R.id.no, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                setDelVisibility(true);
                break;
            case R.id.yes:
                setDelVisibility(false);
                System.out.println("УДАЛЕНИЕ ИЗ ХОЛДЕРА");
                delSubject.onNext(id);
                break;
            case R.id.no:
                setDelVisibility(false);
                break;
        }
    }

    /**
     * The delete icon and the prompt's three views are always shown in opposite states. For
     * example, true hides ivDel and shows delHeader, yes and no.
     */
    private void setDelVisibility(boolean isVisible) {
            ivDel.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            delHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            yes.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            no.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
