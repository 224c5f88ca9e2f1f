/*
 * Settings screen reached through the router path /me/SetUp: it gives the toolbar its title,
 * inflates activity_set_up and has one action, the logout tap, which SetUpActivity_ViewBinding
 * routes to onClick.
 */
package com.privenia.warenq.ui.me;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.utils.SPManager;

/**
 * 设置: its one action logs out.
 */
@Route(path = "/me/SetUp")
public class SetUpActivity extends ToolbarActivity<MePresenter> {

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    /**
     * Nothing to prepare here; the logout view is found and wired by the binding class, not by
     * this method.
     */
    @Override
    protected void initialize() {
    }

    @OnClick(R.id.tv_logout)
    public void onClick(View view) {
        // Clears the saved token, then back to the login screen, alone in a cleared task.
        SPManager.setLogin("");
        ARouter.getInstance().build("/Login/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // Ends this screen as well, after the login screen has been asked for.
        finish();
    }
}
