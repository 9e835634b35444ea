/*
 * Base row holder that takes one item in initViews; the default does nothing, so subclasses
 * override it.
 */
package com.garvimex.new_termosha.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemHolder<T> extends RecyclerView.ViewHolder {
    public RecyclerItemHolder(View view) {
        super(view);
    }

    public void initViews(T object) {

    }
}
