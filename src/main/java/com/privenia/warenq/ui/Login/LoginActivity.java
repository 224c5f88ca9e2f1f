/*
 * Login screen at route /Login/login that also checks for a newer app version. initialize restores
 * the saved phone and password when remember-password was set, makes sure an app folder exists on
 * external storage, and asks LoginPresenter.getVersion for the server's version. If that version
 * name differs from the installed one, it offers an update dialog. OnClick opens the
 * forgot-password or register screen, copies a fixed string to the clipboard, or validates the
 * inputs and logs in. A successful login stores the result through SPManager, saves or clears the
 * remembered credentials, opens /main/main and closes this screen.
 */
package com.privenia.warenq.ui.Login;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.VersionBean;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

@Route(path = "/Login/login")
public class LoginActivity extends RefreshActivity<LoginPresenter> {
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_Password)
    EditText ed_Password;
    @BindView(R.id.remember_pass)
    CheckBox rememberpass;
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        istatusBar = false;
        return R.layout.activity_login;
    }

    @Override
    protected void initialize() {

        StatusBarUtil.setTranslucentForImageView(getActivity(),0,null);
        if(SPManager.isRememberpass()){
            ed_phone.setText(SPManager.getPhone());
            ed_Password.setText(SPManager.getPassword());
            rememberpass.setChecked(true);

        }
        // The folder path is FileUtil.getSDPath with "/app" appended; mkdirs also creates any
        // missing parent folders, and its return value is not checked.
        final File file = new File(FileUtil.getSDPath() + "/app");
        if (!file.exists()) {
            file.mkdirs();
        }
        getPresenter().getVersion().safeSubscribe(new RxCallback<VersionBean>() {
            @Override
            public void onSuccess(@Nullable VersionBean bean) {
                // Version names are compared as plain strings, so any difference shows the dialog.
                // For example, installed "1.2" against server "1.3" shows it, while "1.3" against
                // "1.3" does not.
                if(!getAppVersionName(LoginActivity.this).equals(bean.getVersionName())){
                    // Only the update summary becomes the dialog text; an empty string and the app
                    // folder are passed as the other two arguments.
                    showNormalDialog(bean.getUpdateSummary(),"",file);
                }
            }
        });
    }
    @Override
    public void loadData() {

    }
    @OnClick({R.id.tv_register,R.id.tv_Sign,R.id.tv_forgetpwd,R.id.tv_copy})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_forgetpwd://忘记密码
                ARouter.getInstance().build("/Login/forgetpw").navigation();
                break;
            case R.id.tv_register://注册
                ARouter.getInstance().build("/Login/register").navigation();
                break;
            case R.id.tv_copy:
                    // getSDKVersionNumber parses Build.VERSION.SDK and falls back to 0, so a parse
                    // failure takes the second branch. At or above HONEYCOMB the android.text
                    // ClipboardManager's setText is used; below it, the android.content one
                    // receives a plain-text ClipData.
                    if(getSDKVersionNumber()>=Build.VERSION_CODES.HONEYCOMB){
                        ClipboardManager c=(ClipboardManager)getSystemService(getActivity().CLIPBOARD_SERVICE);
                        c.setText("1234567890");
                    }else{
                        android.content.ClipboardManager c= (android.content.ClipboardManager)getSystemService(getActivity().CLIPBOARD_SERVICE);
                        c.setPrimaryClip(ClipData.newPlainText(null, "1234567890"));
                    }
                    ToastUtil.s("已复制到粘贴板");
                break;
            case R.id.tv_Sign://登陆
                if (!EmptyUtil.isNotEmpty(ed_phone.getText().toString())) {
                    ToastUtil.s("请输入用户名");
                    return;
                }
                if (!EmptyUtil.isNotEmpty(ed_Password.getText().toString())) {
                    ToastUtil.s("请输入密码");
                    return;
                }
                // The third argument, isCache, is always 0 from this screen.
                getPresenter().setLogin(ed_phone.getText().toString(),ed_Password.getText().toString(),0).safeSubscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // When the result is empty, nothing is stored, no navigation happens and
                        // the screen stays open.
                        if(EmptyUtil.isNotEmpty(result)){
                            SPManager.setLogin(result);
                            ToastUtil.s("登陆成功");
                            // The checkbox is read when the response arrives, not when the button
                            // was tapped, and phone and password are taken from the fields'
                            // current text. An unchecked box overwrites the stored values with
                            // empty strings.
                            if(rememberpass.isChecked()){
                                SPManager.setPhone(ed_phone.getText().toString());
                                SPManager.setPassword(ed_Password.getText().toString());
                                SPManager.setRememberpass(true);
                            }else{
                                SPManager.setPhone("");
                                SPManager.setPassword("");
                                SPManager.setRememberpass(false);
                            }
                            ARouter.getInstance().build("/main/main").navigation();
                            // Finishing removes the login screen from the back stack, so going
                            // back from the main screen does not return here.
                            finish();
                        }


                    }
                });


                break;

        }
    }


    /**
     * Build.VERSION.SDK holds the API level as a string; a value that is not a number yields 0.
     */
    public int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }
    //未授予存储权限时动态申请
    private void requestPermission() {
        // Only the storage permission is checked, but when it is missing, both entries of perms,
        // storage and camera, are requested with code 1, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first result is inspected, and it belongs to the storage permission because
            // that comes first in perms. A denial or an empty results array shows a toast.
            case 1:
                //如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    //申请被拒绝
                    ToastUtil.s("权限被拒绝了");
                }
                break;
        }
    }


    /**
     * Shows a two-button update dialog with about as its text. Cancel only hides it; confirm opens
     * a fixed download page through an ACTION_VIEW intent, usually in a browser, and then hides
     * the dialog.
     */
    private void showNormalDialog(String about , String userAgreement, final File file){

        LemonHelloInfo info = LemonHello.getInformationHello("升级提示", about);
        info.addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
            @Override
            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                helloView.hide();
            }

        }))
                .addAction(new LemonHelloAction("确定", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        Uri uri = Uri.parse("http://www.shop.example/download.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        helloView.hide();
                    }
                })).setButtonFontSize(15).show(this);
    }



    /**
     * 获取apk的版本号 currentVersionCode
     */
    public static String getAppVersionCode(Context ctx) {
        // versionCode starts at 0, so when the package info cannot be read, the exception is
        // logged and "0" is returned instead of an error being thrown.
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // Concatenating with an empty string turns the int into its decimal text; for example, 12
        // becomes "12".
        return "" + versionCode;
    }

    /**
     * 获取apk的版本号名字 currentVersion
     */
    public static String getAppVersionName(Context ctx) {
        // Stays null when the package info cannot be read, because the exception is only logged,
        // so callers can receive null.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
