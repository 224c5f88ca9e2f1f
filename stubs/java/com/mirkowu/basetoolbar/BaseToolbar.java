// Stand-in for the BaseToolbar library (com.mirkowu.basetoolbar): a title bar built in code by
// its Builder, with an optional back button on the left (it closes the activity), the title in the
// middle and extra views on the right.
package com.mirkowu.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaseToolbar extends FrameLayout {
    private final TextView titleView;
    private ImageView backButton;
    private final LinearLayout rightLayout;

    private BaseToolbar(Builder b) {
        super(b.context);
        Context context = b.context;
        setBackgroundColor(b.backgroundColor);
        int height = dp(context, 48);
        setMinimumHeight(height);

        if (b.backButtonRes != 0) {
            backButton = new ImageView(context);
            backButton.setImageResource(b.backButtonRes);
            backButton.setScaleType(ImageView.ScaleType.CENTER);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) activity.finish();
                }
            });
            addView(backButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        }

        titleView = new TextView(context);
        titleView.setText(b.title);
        titleView.setTextColor(b.titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = height;
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, dp(context, 12), 0);
        for (View v : b.rightViews) {
            rightLayout.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private int backgroundColor = Color.WHITE;
        private int titleTextColor = Color.BLACK;
        private int backButtonRes;
        private final List<View> rightViews = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        /** Shows a back button with this image; tapping it finishes the activity. */
        public Builder setBackButton(int drawableRes) {
            this.backButtonRes = drawableRes;
            return this;
        }

        public Builder addRightView(View view) {
            rightViews.add(view);
            return this;
        }

        public BaseToolbar build() {
            return new BaseToolbar(this);
        }
    }
}
