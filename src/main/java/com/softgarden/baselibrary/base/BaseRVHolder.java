/*
 * Row holder with a chainable helper that sets a click listener on a child view looked up by id.
 */
package com.softgarden.baselibrary.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** Row holder of SelectedAdapter: BaseViewHolder plus click listeners by view id. */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    public BaseRVHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
