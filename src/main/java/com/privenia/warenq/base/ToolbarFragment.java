/*
 * Wraps the view that RefreshFragment builds, placing a title bar on top when setToolbar returns a
 * builder. It uses the same vertical layout as ToolbarActivity, but inside onCreateView. The
 * builder starts with a white background and black title colours taken from the inflater's
 * context.
 */
package com.privenia.warenq.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.privenia.warenq.R;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * RefreshFragment with an optional title bar above its layout, given by setToolbar (none if it
 * returns null).
 */
public abstract class ToolbarFragment<P extends IBasePresenter> extends RefreshFragment<P> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The parent's view is created first; it is returned unchanged when there is no title bar.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(inflater.getContext())
                .setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.white))
                .setTitleTextColor(ContextCompat.getColor(inflater.getContext(), R.color.text_black)));
        if (builder == null) return content;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The title bar keeps its own height; the content below gets height 0 with weight 1, so it
        // fills the rest.
        root.addView(builder.build(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * Returns the title bar to show above the layout, or null for none. The builder comes with
     * white/black colours set and no back button.
     */
    @Nullable
    protected abstract BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder);
}
