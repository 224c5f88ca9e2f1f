/*
 * Shows one wheel over a string array that the caller supplies and reports the string that is
 * picked. setData stores the array, loads it into the wheel and resets the tracked index.
 * onValueChange keeps pick1num equal to the wheel's value, and confirm reads the displayed string
 * at that index, passes it on and dismisses the popup. The host window is dimmed from construction
 * until dismissal.
 */
package com.privenia.warenq.widget.popuwindiw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenia.warenq.R;
import com.privenia.warenq.widget.CustomNumberPicker;

/**
 * A single-wheel popup. Confirm returns the chosen string through confirm.
 */
public class ChoiceAreaPop extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private Activity mActivity;
    private View view;
    private CustomNumberPicker picker1;
    private int pick1num;
    public String[] options;
    private OnConfirm listener;

    public ChoiceAreaPop(Activity mContext) {
        super(mContext);
        mActivity = mContext;
        initViewData();

    }

    private void initViewData() {
        view = View.inflate(mActivity, R.layout.pop_choice_area, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        picker1 = view.findViewById(R.id.picker);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus.
        picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker1.setOnValueChangedListener(this);
        // 修改numberpicker分割线颜色
        picker1.setNumberPickerDividerColor(picker1);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release outside the edges of ll_pop_main dismisses the popup; the
                    // true return consumes every touch on the root.
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
//        /*
//         * 设置pop弹出时，屏幕变暗
//         */
        final WindowManager.LayoutParams params = mActivity.getWindow()
                .getAttributes();
        // Dimming starts at construction rather than at show, and onDismiss restores full opacity.
        params.alpha = 0.3f;
        mActivity.getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams params = mActivity
                        .getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
            }
        });
    }

    public void setData(String[] address) {
        // options is the same array the caller passed in, not a copy.
        options = address;
        setPicker(picker1, options);
        // setPicker resets the wheel to 0 without firing onValueChange, so the index is reset here
        // too.
        pick1num = 0;
    }

    public void setPicker(CustomNumberPicker picker, String[] address) {
        // Growing the list sets the array before raising the max, and shrinking lowers the max
        // first, so the array always covers every value. For example, loading 3 options after 8
        // sets max 2 first and then the 3-name array.
        int count1 = picker.getMaxValue();
        int count2 = address.length - 1;
        if (count2 > count1) {
            picker.setDisplayedValues(address);
            picker.setMaxValue(count2);
        } else {
            picker.setMaxValue(count2);
            picker.setDisplayedValues(address);
        }

        // address needs at least one entry, because an empty array gives a max of -1, which
        // NumberPicker rejects.
        picker.setMinValue(0);
        picker.setValue(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // pick1num changes through onValueChange, and setData sets it back to 0 with the
                // wheel, so it holds the value the wheel shows.
                String choice = picker1.getDisplayedValues()[pick1num];
                if (listener != null) {
                    listener.confirm(choice);
                }
                // Confirm closes the popup whether or not a listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The divider color call runs again on every value change, before the index is updated.
        picker1.setNumberPickerDividerColor(picker1);
        if (picker == picker1) {
            pick1num = newVal;
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns off the callback.
     */
    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public interface OnConfirm {
        void confirm(String choice);
    }
}
