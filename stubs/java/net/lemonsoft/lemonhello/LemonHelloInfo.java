// Stand-in for the LemonHello dialog library (net.lemonsoft.lemonhello): a dialog's title, content
// and buttons; show(Context) builds and shows it as an android.app.Dialog whose buttons carry the
// action titles and call their delegates.
package net.lemonsoft.lemonhello;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LemonHelloInfo {
    private String title;
    private String content;
    private final List<LemonHelloAction> actions = new ArrayList<>();
    private int buttonFontSize = 16;

    public LemonHelloInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public LemonHelloInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public LemonHelloInfo addAction(LemonHelloAction action) {
        actions.add(action);
        return this;
    }

    public LemonHelloInfo setButtonFontSize(int buttonFontSize) {
        this.buttonFontSize = buttonFontSize;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LemonHelloView helloView = new LemonHelloView(dialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(0xFF222222);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextColor(0xFF555555);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setGravity(Gravity.CENTER);
            contentView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(contentView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (final LemonHelloAction action : actions) {
            Button button = new Button(context);
            button.setText(action.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonFontSize);
            button.setBackgroundColor(0x00000000);
            button.setTextColor(0xFF1E88E5);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.getDelegate() != null) {
                        action.getDelegate().onClick(helloView, LemonHelloInfo.this, action);
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0x00000000));
        }
        dialog.show();
    }
}
