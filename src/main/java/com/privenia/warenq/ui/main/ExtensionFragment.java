/*
 * Shows the current member's invite code and lets the user copy it, share it through a one-tap
 * share sheet, or open the referee screen. At setup the presenter's getMemberId stream fills
 * tv_yaoqing, and that text view then supplies the code for both copying and sharing, so each acts
 * on whatever text it holds at click time. Sharing first checks the storage permission: if it is
 * already granted the share runs at once, otherwise a request goes out with code 1 and
 * onRequestPermissionsResult resumes the share. Before the share sheet opens, the logo is written
 * to a JPEG on the SD path.
 */
package com.privenia.warenq.ui.main;

import android.Manifest;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarFragment;
import com.privenia.warenq.utils.ImageUtils;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ExtensionFragment extends ToolbarFragment<MainPresenter> {


    /**
     * Stays empty until getMemberId succeeds, and showShare refuses to share while it is empty.
     */
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;

    /**
     * The bundle is empty but set anyway, so getArguments() returns a bundle rather than null.
     */
    public static ExtensionFragment newInstance() {
        Bundle args = new Bundle();
        ExtensionFragment fragment = new ExtensionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extension;
    }

    @Override
    protected void initEventAndData() {
        // The returned string, possibly null, is shown as the invite code; setText(null) shows
        // empty text, which later makes showShare fail.
        getPresenter().getMemberId(SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                tv_yaoqing.setText(s);
            }
        });
    }

    /**
     * Left empty: everything this screen needs is loaded in initEventAndData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    /**
     * One handler serves three views and picks the action by the clicked view's id.
     */
    @OnClick({R.id.tv_copy, R.id.tv_send, R.id.iv_referee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_referee:
                //推荐人
                ARouter.getInstance()
                        .build("/main/referee")
                        .navigation();
                break;
            case R.id.tv_send:
                requestPermission();

                break;
            case R.id.tv_copy:
                // Picks the clipboard API by the numeric SDK level from getSDKVersionNumber: at
                // HONEYCOMB (11) or above it uses android.text.ClipboardManager.setText, below
                // that the ClipData path; both copy the current invite code text.
                if (this.getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cbm.setText(tv_yaoqing.getText().toString());
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, tv_yaoqing.getText().toString());
                    cmb.setPrimaryClip(mClipData);
                }
                // Shown after either branch, whatever text was copied, including an empty one.
                ToastUtil.s("已复制到粘贴板");

                break;
        }
    }

    /**
     * Parses the Build.VERSION.SDK string, so "19" gives 19; a non-numeric value gives 0, which
     * sends tv_copy down the ClipData branch.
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

    private void showShare() {
        // An empty code shows the share-failed toast and returns before the share sheet is built
        // and before any image file is written.
        if (TextUtils.isEmpty(tv_yaoqing.getText().toString())) {
            ToastUtil.s("分享失败");
            return;
        }


        // The title link and the share URL are both the share page address with the code after
        // '#', so code "123" ends in "#123".
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("你的朋友分享(挖人气给你)");
// titleUrl 跳转链接
        oks.setTitleUrl("http://www.shop.example/popularize.html#" + tv_yaoqing.getText().toString());
// text是分享文本
        oks.setText("邀请码为" + tv_yaoqing.getText().toString()+ "的用户邀请你注册挖人气");
// imagePath是图片的本地路径
        oks.setImagePath(getImageFromAssetsFile(R.mipmap.logo));
// url 分享链接
        oks.setUrl("http://www.shop.example/popularize.html#" + tv_yaoqing.getText().toString());
        // Opens the sheet only after every field is set, including the image path written just
        // above.
        oks.show(mContext);
    }

    /**
     * Both permissions are requested together, but only the storage permission is checked before
     * asking and read back in the result.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private void requestPermission() {
        // Asks only when storage is not granted; the camera permission's state does not decide
        // whether to share.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求存储和相机权限
            requestPermissions(perms, 1);
        } else {
            showShare();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one passed in requestPermission; other codes are ignored
        // here.
        if (requestCode == 1) {
            // Only grantResults[0], which belongs to perms[0] (storage), decides; an empty array
            // from an interrupted request counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShare();
            } else {
                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    /**
     * Decodes the resource by id into a bitmap, saves it as bmp.jpg under the SD path and returns
     * that path, so each share overwrites the same file.
     */
    public String getImageFromAssetsFile(int res_id) {
        Bitmap image = BitmapFactory.decodeResource(getResources(), res_id);
        ImageUtils.saveJPEG(image, FileUtil.getSDPath() + "/bmp.jpg");
        return FileUtil.getSDPath() + "/bmp.jpg";
    }


}
