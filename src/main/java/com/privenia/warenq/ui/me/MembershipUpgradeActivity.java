/*
 * Collects an ID card number and six photos (front, back and four more) and submits them for
 * real-name authentication. Each photo slot maps to a request code from 1 to 6. A tap stores that
 * code in IMAGE_SELECTION, makes sure storage permission is granted and opens the picker, and the
 * picker's result uploads the first chosen file. The returned id is written into the field that
 * IMAGE_SELECTION names when the response arrives, so the code must stay set from the tap until
 * then. The send button checks the number and all six ids, calls MePresenter.getRealnameauth, and
 * closes the screen on success.
 */
package com.privenia.warenq.ui.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.utils.SPManager;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Headers;

/**
 * 会员升级
 */
@Route(path = "/me/MembershipUpgradeActivity")
public class MembershipUpgradeActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate {


    /**
     * Codes 1 to 6 stand for the slots in the order front, back, photo1 to photo4. They serve as
     * startActivityForResult codes and as IMAGE_SELECTION values, and code 1 is also reused as the
     * permission request code.
     */
    private static final int RC_PHOTO_SCANASKALL1 = 1;
    private static final int RC_PHOTO_SCANASKALL2 = 2;
    private static final int RC_PHOTO_SCANASKALL3 = 3;
    private static final int RC_PHOTO_SCANASKALL4 = 4;
    private static final int RC_PHOTO_SCANASKALL5 = 5;
    private static final int RC_PHOTO_SCANASKALL6 = 6;
    /**
     * The picker saves camera shots here under the external storage root, which is why write
     * permission is requested before picking.
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

    @BindView(R.id.snpl_frontImgId)
    BGASortableNinePhotoLayout snpl_frontImgId;
    @BindView(R.id.snpl_backImgId)
    BGASortableNinePhotoLayout snpl_backImgId;
    @BindView(R.id.snpl_photo1ImgId)
    BGASortableNinePhotoLayout snpl_photo1ImgId;
    @BindView(R.id.snpl_photo2ImgId)
    BGASortableNinePhotoLayout snpl_photo2ImgId;
    @BindView(R.id.snpl_photo3ImgId)
    BGASortableNinePhotoLayout snpl_photo3ImgId;
    @BindView(R.id.snpl_photo4ImgId)
    BGASortableNinePhotoLayout snpl_photo4ImgId;
    @BindView(R.id.ed_idCardNo)
    EditText ed_idCardNo;
    /**
     * The slot most recently filled by a picker result. onActivityResult uploads this slot's first
     * path.
     */
    BGASortableNinePhotoLayout root;
    /**
     * Request code of the slot being filled. It is set on tap and read again by the permission
     * callback and by addEvaluationImg.
     */
    private int IMAGE_SELECTION;
    /**
     * Server ids of the uploaded photos. 0 means no upload yet: it is the field default, and
     * deleting a photo resets it to 0.
     */
    int frontImgId,backImgId,photo1ImgId,photo2ImgId,photo3ImgId,photo4ImgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_upgrade;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("会员升级");
    }

    @Override
    protected void initialize() {
        // All six slots report to this activity, which tells them apart by view id.
        snpl_frontImgId.setDelegate(this);
        snpl_backImgId.setDelegate(this);
        snpl_photo1ImgId.setDelegate(this);
        snpl_photo2ImgId.setDelegate(this);
        snpl_photo3ImgId.setDelegate(this);
        snpl_photo4ImgId.setDelegate(this);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRealnameauth();
            }
        });
    }

    /**
     * Records the slot before anything else, so the permission callback can carry on with the same
     * slot. If permission is already granted, the picker opens at once.
     */
    private void requestPermission(int requestCode) {
        IMAGE_SELECTION = requestCode;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Storage and camera are requested together under code 1, whichever slot was tapped.
            ActivityCompat.requestPermissions(this, perms, RC_PHOTO_SCANASKALL1);
        } else {
            choicePhotoWrapper(IMAGE_SELECTION);
        }
    }

    /**
     * This field is set during construction, so it is ready before any tap can reach
     * requestPermission.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RC_PHOTO_SCANASKALL1:
                // Only the first result, for WRITE_EXTERNAL_STORAGE, decides whether the picker
                // opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choicePhotoWrapper(IMAGE_SELECTION);
                } else {
                    ToastUtil.s("权限被拒绝了");
                }
                break;

        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Each slot is matched by view id to its code. A tap in snpl_photo2ImgId, for example,
        // gives 4.
        if (sortableNinePhotoLayout.getId() == snpl_frontImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL1);
        } else if (sortableNinePhotoLayout.getId() == snpl_backImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL2);
        } else if (sortableNinePhotoLayout.getId() == snpl_photo1ImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL3);
        } else if (sortableNinePhotoLayout.getId() == snpl_photo2ImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL4);
        } else if (sortableNinePhotoLayout.getId() == snpl_photo3ImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL5);
        } else if (sortableNinePhotoLayout.getId() == snpl_photo4ImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL6);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
        // the deleted photo's id goes with it, so getRealnameauth asks for it again
        if (sortableNinePhotoLayout == snpl_frontImgId) frontImgId = 0;
        else if (sortableNinePhotoLayout == snpl_backImgId) backImgId = 0;
        else if (sortableNinePhotoLayout == snpl_photo1ImgId) photo1ImgId = 0;
        else if (sortableNinePhotoLayout == snpl_photo2ImgId) photo2ImgId = 0;
        else if (sortableNinePhotoLayout == snpl_photo3ImgId) photo3ImgId = 0;
        else if (sortableNinePhotoLayout == snpl_photo4ImgId) photo4ImgId = 0;
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview's result goes back to the tapped slot: request codes 1-6 follow the slots' order
        IMAGE_SELECTION = Arrays.asList(snpl_frontImgId, snpl_backImgId, snpl_photo1ImgId, snpl_photo2ImgId,
                snpl_photo3ImgId, snpl_photo4ImgId).indexOf(sortableNinePhotoLayout) + 1;
        // Tapping in snpl_photo3ImgId gives index 4 and code 5. A RESULT_OK from the preview then
        // refills that slot in onActivityResult and uploads it again.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), IMAGE_SELECTION);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result changes anything. The selected paths replace the slot's data,
        // and root records which slot to upload from.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_PHOTO_SCANASKALL1) {
                snpl_frontImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_frontImgId;
            } else if (requestCode == RC_PHOTO_SCANASKALL2) {
                snpl_backImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_backImgId;
            } else if (requestCode == RC_PHOTO_SCANASKALL3) {
                snpl_photo1ImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_photo1ImgId;
            } else if (requestCode == RC_PHOTO_SCANASKALL4) {
                snpl_photo2ImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));    //获取选择照片的集合（是文件路径）

                root = snpl_photo2ImgId;
            } else if (requestCode == RC_PHOTO_SCANASKALL5) {
                snpl_photo3ImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));    //获取选择照片的集合（是文件路径）
                root = snpl_photo3ImgId;
            } else if (requestCode == RC_PHOTO_SCANASKALL6) {
                snpl_photo4ImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));    //获取选择照片的集合（是文件路径）
                root = snpl_photo4ImgId;
            }
        }
        // Only the first path is uploaded, in line with the one-photo limit. A cancelled picker
        // uploads nothing.
        if (resultCode == RESULT_OK && root != null && root.getData() != null && root.getData().size() > 0) {
            uploadFile(new File(root.getData().get(0)));
        }
    }

    private void choicePhotoWrapper(int requestCode) {
        // Opens with nothing preselected and at most one choice, so a new pick replaces the slot's
        // photo instead of adding to it.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), requestCode);
    }

    public void uploadFile(File file) {
        // Sends the file as form field "file" with the stored login value as the authorization
        // header, instead of going through MePresenter.setPicture.
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());
        // The dialog is hidden in onResponse, onFailure and onFinish, so every way the request can
        // end closes it.
        showProgressDialog();
        HttpRequest.post("https://api.shop.example:8080/picture", params, new BaseHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("`````","``````````");
            }

            @Override
            public void onResponse(String response, Headers headers) {
                super.onResponse(response, headers);
                hideProgressDialog();
                try {
                    // Any exception in this block, including a body Gson cannot parse, shows the
                    // upload-failed toast instead of crashing.
                    FileBean fileBean = new Gson().fromJson(response, FileBean.class);
                    Log.e("11111111111", response);
                    // The server's message is shown whatever the code. Only code 0 stores the
                    // returned id.
                    ToastUtil.s(fileBean.getMsg());
                    if (fileBean.getCode() == 0) {
                        addEvaluationImg(fileBean.getData());
                    }
                } catch (Exception e) {
                    ToastUtil.s("上传失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideProgressDialog();
                ToastUtil.s("上传失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgressDialog();
            }
        });
    }

    /**
     * Stores the id in the field for the slot IMAGE_SELECTION names at response time. For example,
     * IMAGE_SELECTION 2 with data 57 sets backImgId to 57; any value outside 1 to 6 stores
     * nothing.
     */
    public void addEvaluationImg(int data) {
        switch (IMAGE_SELECTION) {
            case RC_PHOTO_SCANASKALL1:
                frontImgId = data;
                break;
            case RC_PHOTO_SCANASKALL2:
                backImgId = data;
                break;
            case RC_PHOTO_SCANASKALL3:
                photo1ImgId = data;
                break;
            case RC_PHOTO_SCANASKALL4:
                photo2ImgId = data;
                break;
            case RC_PHOTO_SCANASKALL5:
                photo3ImgId = data;
                break;
            case RC_PHOTO_SCANASKALL6:
                photo4ImgId = data;
                break;
        }
    }
    public void getRealnameauth() {
        // The checks run in slot order and stop at the first gap, so the toast names the earliest
        // missing item.
        if (!EmptyUtil.isNotEmpty(ed_idCardNo.getText().toString())) {
            ToastUtil.s("请输入身份证号");
            return;
        }
        if (frontImgId==0) {
            ToastUtil.s("请上传身份证正面");
            return;
        }if (backImgId==0) {
            ToastUtil.s("请上传身份证反面");
            return;
        }if (photo1ImgId==0) {
            ToastUtil.s("请上传生活照1");
            return;
        }if (photo2ImgId==0) {
            ToastUtil.s("请上传生活照2");
            return;
        }if (photo3ImgId==0) {
            ToastUtil.s("请上传生活照3");
            return;
        }if (photo4ImgId==0) {
            ToastUtil.s("请上传生活照4");
            return;
        }
        // The ID number is read again at send time. On success the server's message is shown and
        // the activity finishes.
        getPresenter().getRealnameauth(SPManager.isLogin(),ed_idCardNo.getText().toString(), frontImgId, backImgId, photo1ImgId,
                photo2ImgId, photo3ImgId, photo4ImgId)
                .safeSubscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                    ToastUtil.s(data);
                        finish();
                    }
                });

    }

}
