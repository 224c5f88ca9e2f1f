/*
 * Number picker that blocks focus on its children, restyles each TextView child to text_black at
 * 20sp as it is added, and can set a given picker's selection divider to colorLine_e6. All three
 * constructors set FOCUS_BLOCK_DESCENDANTS. The addView overloads pass through to the
 * three-argument version, which adds the child through the superclass and then styles it.
 */
package com.privenia.warenq.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privenia.warenq.R;

import java.lang.reflect.Field;

/**
 * 改变字体及分割线的颜色
 * 
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Blocking descendant focus keeps the inner text field from taking focus, so it cannot be
        // focused for typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public CustomNumberPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

    }

    @Override
    public void addView(View child) {
        addView(child, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setNumberPicker(child);
    }

    public void setNumberPicker(View child) {
        // Matching on TextView also covers EditText, which extends it.
        if (child instanceof TextView) {
            TextView e = (TextView) child;
            e.setTextColor(getResources().getColor(R.color.text_black));
            e.setTextSize(20.0f);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        }
    }

    public void setNumberPickerDividerColor(NumberPicker picker) {
        // 通过反射修改选中分割线的颜色
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {

                pf.setAccessible(true);
                try {
                    // The color lookup sits inside the try. If the colorLine_e6 resource is
                    // missing, Resources.NotFoundException is printed and the divider stays
                    // unchanged.
                    pf.set(picker, new ColorDrawable(getResources().getColor(
                            R.color.colorLine_e6)));

                } catch(IllegalArgumentException e) {
                    e.printStackTrace();
                } catch(Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch(IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
}
