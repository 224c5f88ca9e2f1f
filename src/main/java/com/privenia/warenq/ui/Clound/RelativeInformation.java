/*
 * Inflates a labelled row layout into this RelativeLayout and uses XML attributes to show either
 * read-only text or an editable field for the row's content. The two-argument constructor runs
 * initview, which finds the title, text and edit children, reads the title, content and read-only
 * flag, and hides whichever content child is not used. Callers then read the content through
 * getTvContext or getEdContext, whichever matches the mode set in XML, and can replace the
 * read-only text with setTextContext.
 */
package com.privenia.warenq.ui.Clound;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privenia.warenq.R;

public class RelativeInformation extends RelativeLayout {
    TextView tv_name;
    TextView tv_content;
    EditText ed_content;
    public RelativeInformation(Context context) {
        super(context);
    }

    public RelativeInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(attrs);
    }

    private void initview(AttributeSet attrs) {
        //加载自定义的View布局文件
        View v = LayoutInflater.from(getContext()).inflate(R.layout.relativelayout, this);
        tv_name = v.findViewById(R.id.tv_name);
        tv_content = v.findViewById(R.id.tv_content);
        ed_content = v.findViewById(R.id.ed_content);
        if(attrs!=null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.Relativelayout_attr);
            String contents = array.getString(R.styleable.Relativelayout_attr_itemContent);
            boolean  bools = array.getBoolean(R.styleable.Relativelayout_attr_itemReadOnly, false);
            String   names = array.getString(R.styleable.Relativelayout_attr_itemTitle);
            tv_name.setText(names);
            // When itemReadOnly is true, the content attribute becomes the displayed text.
            // Otherwise it only becomes the hint of the edit field, so getEdContext returns what
            // the user typed, which is empty at first, not the attribute value.
            if(bools){
                tv_content.setVisibility(VISIBLE);
                tv_content.setText(contents);
                ed_content.setVisibility(GONE);
            }else{
                ed_content.setVisibility(VISIBLE);
                tv_content.setVisibility(GONE);
                ed_content.setHint(contents);
            }
            // Recycling hands the TypedArray back for reuse, so it must come after the last value
            // is read from it.
            array.recycle();
        }

    }

    public String getTvContext() {
        return tv_content.getText().toString();
    }
    public String getEdContext() {
        return ed_content.getText().toString();
    }
    public void setTextContext(String content) {
        tv_content.setText(content);
    }

}
