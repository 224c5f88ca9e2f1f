/*
 * Shows one image, fetched by id, at full size and saves it as a PNG when the user taps download.
 * The tap first checks the storage permission. Once the permission is held, Download checks the
 * target path and streams the picture into the image folder under FileUtil.getSDPath(), showing a
 * progress dialog until the download ends.
 */
package com.privenia.warenq.ui.me;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

@Route(path = "/me/SaveImg")
public class SaveImgActivity extends ToolbarActivity {
    @Autowired(name = "id")
    String id;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @Override
    protected void initialize() {
        // Injection must come before the load so that id holds the routed value rather than null.
        ARouter.getInstance().inject(this);
        ImageUtil.load(iv_icon, "https://shop.example:8080/picture?id=" + id);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_img;
    }
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("查看大图");
    }
    @OnClick({R.id.tv_Download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Download:
                // The actual save starts from requestPermission, or from
                // onRequestPermissionsResult after a prompt.
                requestPermission();
                Log.e("111111111", "https://shop.example:8080/picture?id=" + id);

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Only the first result, the storage entry in perms, decides the outcome, and an empty
            // array counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Download("https://shop.example:8080/picture?id=" + id, id);
            } else {
                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    /**
     * Request code shared by the permission request and its result check.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, RC_CHOOSE_PHOTO);
        } else {
            Download("https://shop.example:8080/picture?id=" + id, id);
        }
    }

    public void Download(String Url, String fileName) {
        File imageDir = new File(FileUtil.getSDPath() + "/image/");
        // The id becomes the file name, so id 42 gives image/42.png under the storage root.
        File imageFile = new File(FileUtil.getSDPath() + "/image/" + fileName + ".png");
        // The file must resolve inside the image folder. An id containing .. or separators that
        // escapes the folder gets a failure toast and no download.
        if (!isInsideDir(imageDir, imageFile)) {
            ToastUtil.s("保存失败");
            return;
        }
        HttpRequest.download(Url, imageFile, new FileDownloadCallback() {

            @Override
            public void onStart() {
                super.onStart();
                // The dialog shows on start and is hidden on both failure and completion.
                showProgressDialog();
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                hideProgressDialog();
                ToastUtil.s("保存失败");
            }

            @Override
            public void onDone() {
                super.onDone();
                hideProgressDialog();
                ToastUtil.s("保存成功");
            }
        });
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Appending the separator makes the prefix test match whole folder names. With dir
            // /sd/image, /sd/image/42.png passes, but /sd/imagex/42.png and /sd/x.png fail. A path
            // that cannot be resolved counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
