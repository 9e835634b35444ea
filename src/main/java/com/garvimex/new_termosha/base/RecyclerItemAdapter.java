/*
 * Binds a list of items to a RecyclerView with one row layout: each row is inflated from it,
 * wrapped in a holder by the factory, then filled by passing the item at its position to the
 * holder's initViews.
 */
package com.garvimex.new_termosha.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView universal adapter
 * to work with it, one must implement RecyclerItemHolder<SomeDataObject> class,
 * that will work with data in onBindViewHolder method
 */

public class RecyclerItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must return a RecyclerItemHolder of the adapter's item type, because binding casts every
     * holder to it and fails otherwise.
     */
    public interface HolderFactory {
        RecyclerView.ViewHolder createInstance(View view);
    }

    private List<T> items;
    private HolderFactory holderFactory;
    private final int layout;

    public RecyclerItemAdapter(int layout, List<T> items, HolderFactory holderFactory) {
        // The list is kept by reference, so later changes to it appear in the next count and bind.
        this.items = items;
        this.holderFactory = holderFactory;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return holderFactory.createInstance(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecyclerItemHolder<T>) holder).initViews(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
