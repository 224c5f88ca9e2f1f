/*
 * Adapter base that passes each row's position at bind time, along with its item, to onBindVH.
 */
package com.softgarden.baselibrary.base;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List adapter over one row layout; subclasses bind each row in onBindVH with the row's item and
 * its adapter position at bind time.
 */
public abstract class SelectedAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {
    private int bindPosition;

    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVHolder holder, int position) {
        // Recorded before super runs, because super's bind calls convert, which has no position
        // argument of its own; RecyclerView binds on the main thread, one row at a time.
        bindPosition = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, bindPosition);
    }

    public abstract void onBindVH(BaseRVHolder holder, T data, int position);
}
