/*
 * Draws a solid divider after each list child: getItemOffsets reserves size pixels after every
 * child, and onDraw paints that gap in the paint's colour, following the layout manager's
 * direction.
 */
package com.softgarden.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of one colour after each row (after each column in a horizontal list), sizePx thick;
 * 1px unless given.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public ColorDividerDecoration(int color) {
        this(color, 1);
    }

    public ColorDividerDecoration(int color, int sizePx) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.size = sizePx;
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not a LinearLayoutManager, or one set to vertical, gets row
        // dividers.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The gap goes on the trailing edge only, so the last child is also followed by a divider.
        if (horizontal(parent)) outRect.set(0, 0, size, 0);
        else outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // Margin and translation are added so the divider follows a child that is offset
                // or animating; for example, right 200, rightMargin 4, no translation and size 2
                // fill x 204 to 206.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Row dividers span only the child's width, while column dividers span the list's
                // padded height.
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
        }
    }
}
