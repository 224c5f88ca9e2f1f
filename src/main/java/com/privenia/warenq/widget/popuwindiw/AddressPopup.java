/*
 * Shows a two-wheel chooser: the first wheel lists the names of App.getInstance().addressBens, and
 * the second lists the city names of the entry the first wheel shows. setData fills both wheels,
 * and it must run before confirm because confirm reads the wheels' displayed values. onValueChange
 * keeps pick1num and pick2num in step with the wheels and refills the second wheel whenever the
 * first one moves. Confirm turns both names into ids, hands all four values to the listener and
 * dismisses the popup.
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
import com.privenia.warenq.app.App;
import com.privenia.warenq.widget.CustomNumberAddressPicker;

public class AddressPopup extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private Activity mActivity;
    private View view;
    /**
     * picker1 shows the addressBens names, and picker2 shows the cities of the addressBens entry
     * at pick1num.
     */
    private CustomNumberAddressPicker picker1, picker2;
    /**
     * pick1num and pick2num hold the wheels' current values; both wheels start at 0, so these
     * values index the displayed-value arrays directly.
     */
    private int pick1num, pick2num, pick3num;
    /**
     * Entry i is the name of addressBens entry i, so a first-wheel value is also an addressBens
     * index.
     */
    public String[] allProvince;
    private OnConfirm listener;


    public AddressPopup(Activity mContext) {
        super(mContext);
        mActivity = mContext;
        initViewData();

    }

    private void initViewData() {
        view = View.inflate(mActivity, R.layout.pop_choice_address, null);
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
        picker2 = view.findViewById(R.id.picker2);
        // Blocking descendant focus keeps each wheel's inner text field from taking focus, so a
        // tap scrolls the wheel instead of starting text editing.
        picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker1.setOnValueChangedListener(this);
        picker2.setOnValueChangedListener(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a release (ACTION_UP) outside the left, top, right and bottom edges of
                // ll_pop_main dismisses the popup; returning true consumes every other touch that
                // reaches the root.
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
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
        // The host window is dimmed to 30% opacity as soon as the popup is constructed, not when
        // it is shown; the dismiss listener below sets it back to fully opaque.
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

    /**
     * The list must not be empty, because get(0) is called. Entry 0's cities fill picker2 to match
     * picker1, which setPicker resets to 0; the picked indexes go back to 0 with the wheels.
     */
    public void setData() {
        allProvince = new String[App.getInstance().addressBens.size()];
        for (int i = 0; i < App.getInstance().addressBens.size(); i++) {
            allProvince[i] = App.getInstance().addressBens.get(i).getName();
        }
        setPicker(picker1, allProvince);

        String[] cityNames = new String[App.getInstance().addressBens.get(0).getCityList().size()];
        for (int i = 0; i < App.getInstance().addressBens.get(0).getCityList().size(); i++) {
            cityNames[i] = App.getInstance().addressBens.get(0).getCityList().get(i).getName();
        }
        setPicker(picker2, cityNames);
        pick1num = 0;
        pick2num = 0;
    }

    public void setPicker(CustomNumberAddressPicker picker, String[] address) {
        // NumberPicker needs the displayed array to cover every value up to the max, so the order
        // of the two calls depends on growth. Going from 4 entries (max 3) to 10 sets the array
        // first and then max 9; going from 10 entries to 4 lowers the max to 3 first and then
        // swaps in the shorter array.
        int count1 = picker.getMaxValue();
        int count2 = address.length - 1;
        if (count2 > count1) {
            picker.setDisplayedValues(address);
            picker.setMaxValue(count2);
        } else {
            picker.setMaxValue(count2);
            picker.setDisplayedValues(address);
        }

        // setValue does not fire onValueChange, so callers reset their own pick indexes after this
        // call.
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
                // Names are read from the displayed arrays, so they match the text the wheels
                // show.
                String provinceName = picker1.getDisplayedValues()[pick1num];
                String cityName = picker2.getDisplayedValues()[pick2num];
                // The second wheel's name is looked up in CityMap and the first wheel's name in
                // ProvinceMap. Both results are stored as int, so each name needs an entry.
                int cityId = App.getInstance().CityMap.get(cityName);
                int provinceId = App.getInstance().ProvinceMap.get(provinceName);
                if (listener != null) {
                    listener.confirm(provinceName, cityName, cityId, provinceId);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == picker1) {
            // For example, moving the first wheel to 2 fills the second wheel with the city names
            // of addressBens entry 2 and moves it back to its first city.
            String[] area = new String[App.getInstance().addressBens.get(newVal).getCityList().size()];
            for (int i = 0; i < App.getInstance().addressBens.get(newVal).getCityList().size(); i++) {
                area[i] = App.getInstance().addressBens.get(newVal).getCityList().get(i).getName();
            }
            setPicker(picker2, area);
            pick1num = newVal;
            // setPicker moved picker2 back to 0 without a callback, so pick2num is reset here to
            // match.
            pick2num = 0;
        } else if (picker == picker2) {
            pick2num = newVal;
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns off the callback.
     */
    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public interface OnConfirm {
        void confirm(String provinceName, String cityName, int cityId, int provinceId);
    }
}
