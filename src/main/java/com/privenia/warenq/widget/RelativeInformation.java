/*
 * Labelled form row that inflates its own layout and, from XML attributes, shows its content
 * either as read-only text or as an editable field with a hint. initview sets the title, picks
 * which of tv_content and ed_content is visible, and applies the input style. The getters and the
 * setter then read or write those views directly.
 */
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

public class RelativeInformation extends RelativeLayout {
    TextView tv_name, tv_content;
    EditText ed_content;
    /**
     * This constructor skips initview, so the view fields stay null and every accessor below
     * throws NullPointerException.
     */
    public RelativeInformation(Context context) {
        super(context);
    }
    public RelativeInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(attrs);

    }

    private void initview(AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // below find them.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.relativelayout,this);
     tv_name=view.findViewById(R.id.tv_name);
     tv_content=view.findViewById(R.id.tv_content);
     ed_content=view.findViewById(R.id.ed_content);
        if(attrs!=null){
            TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.Relativelayout_attr);
            tv_name.setText(typedArray.getString(R.styleable.Relativelayout_attr_itemTitle));
            // When true, tv_content shows itemContent as text. When false, which is the default,
            // ed_content shows it as a hint.
            if(typedArray.getBoolean(R.styleable.Relativelayout_attr_itemReadOnly,false)){
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(typedArray.getString(R.styleable.Relativelayout_attr_itemContent));
                ed_content.setVisibility(View.GONE);
            }else {
                ed_content.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                ed_content.setHint(typedArray.getString(R.styleable.Relativelayout_attr_itemContent));

            }
            // 1 selects a masked password (text class with the password variation) and 2 selects numbers. Any other value leaves the
            // layout's input type.
            if(typedArray.getInt(R.styleable.Relativelayout_attr_inputStyle,0)==1){
                ed_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else if(typedArray.getInt(R.styleable.Relativelayout_attr_inputStyle,0)==2){
                ed_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // Nothing may read the TypedArray after it is recycled.
            typedArray.recycle();
        }

    }
    public String getTvContext(){
        return tv_content.getText().toString();
    }
    /**
     * In editable mode itemContent is only a hint, so this returns "" until the user types.
     */
    public String getEdContext(){
        return ed_content.getText().toString();
    }
    /**
     * Always writes to tv_content, so in editable mode the new text is not shown because
     * tv_content is GONE.
     */
    public void setTextContext(String context){
        tv_content.setText(context);
    }
}
