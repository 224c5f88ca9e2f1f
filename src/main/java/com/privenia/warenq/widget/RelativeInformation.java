package com.privenia.warenq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privenia.warenq.R;

/**
 * A label plus either read-only text or an editable field, chosen by an XML attribute.
 */
public class RelativeInformation extends RelativeLayout {
    TextView tv_name, tv_content;
    EditText ed_content;
    /**
     * This constructor inflates nothing. The getters and setTextContext need the views set up by
     * the attribute constructor.
     */
    public RelativeInformation(Context context) {
        super(context);
    }
    public RelativeInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(attrs);

    }

    private void initview(AttributeSet attrs) {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.relativelayout,this);
     tv_name=view.findViewById(R.id.tv_name);
     tv_content=view.findViewById(R.id.tv_content);
     ed_content=view.findViewById(R.id.ed_content);
        if(attrs!=null){
            // The attributes are read by position within Relativelayout_attr: 3 is the label, 1 is
            // the content or hint, 2 is the read-only flag, and 0 is the input type.
            TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.Relativelayout_attr);
            tv_name.setText(typedArray.getString(3));
            // When true, tv_content shows attribute 1 as text. When false, which is the default,
            // ed_content shows it as a hint.
            if(typedArray.getBoolean(2,false)){
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(typedArray.getString(1));
                ed_content.setVisibility(View.GONE);
            }else {
                ed_content.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                ed_content.setHint(typedArray.getString(1));

            }
            // 1 selects a masked password (text class with the password variation) and 2 selects numbers. Any other value leaves the
            // layout's input type.
            if(typedArray.getInt(0,0)==1){
                ed_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else if(typedArray.getInt(0,0)==2){
                ed_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            typedArray.recycle();
        }

    }
    /**
     * Returns tv_content's text even when that view is hidden.
     */
    public String getTvContext(){
        return tv_content.getText().toString();
    }
    public String getEdContext(){
        return ed_content.getText().toString();
    }
    public void setTextContext(String context){
        tv_content.setText(context);
    }
}
