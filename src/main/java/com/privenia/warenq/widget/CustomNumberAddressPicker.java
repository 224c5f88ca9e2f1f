/*
 * Number picker that restyles each EditText child as it is added, and can replace a given picker's
 * selection divider with a white one. The one- and two-argument addView overrides pass through to
 * the three-argument one. That method adds the child through the superclass and then hands it to
 * setNumberPicker.
 */
package com.privenia.warenq.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.privenia.warenq.R;

import java.lang.reflect.Field;

/**
 * 地址联动选择器 改变字体颜色
 * 
 */
public class CustomNumberAddressPicker extends NumberPicker {

    public CustomNumberAddressPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomNumberAddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberAddressPicker(Context context) {
        super(context);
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
        // The child is attached before it is styled; children that are not EditText pass through
        // unchanged.
        super.addView(child, index, params);
        setNumberPicker(child);
    }

    public void setNumberPicker(View child) {
        if (child instanceof EditText) {
            EditText e = (EditText) child;
            e.setTextColor(getResources().getColor(R.color.split_3232));
            // setTextSize with a bare float uses scaled pixels, so this is 14sp.
            e.setTextSize(14.0f);
        }
    }

    /**
     * Acts on the picker passed in, which need not be this one. It scans only the fields declared
     * on NumberPicker itself and stops at the first one named mSelectionDivider. If no such field
     * exists it does nothing, and reflection failures are printed and swallowed.
     */
    public void setNumberPickerDividerColor(NumberPicker picker) {
        // 通过反射修改选中分割线的颜色
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {

                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(Color.WHITE));

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
}
