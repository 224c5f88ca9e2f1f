/*
 * Shows the existing positive evaluation for one item and lets the user attach a photo to it. On
 * start it injects the routed id, fetches the evaluation, and renders its kind, its text and up to
 * five image thumbnails. The photo grid holds at most one picture, chosen after a permission check
 * through the photo picker. Tapping send uploads that file as multipart form data. A zero result
 * code passes the returned value to the presenter as the image id for this evaluation, then a
 * REFRESHORDER broadcast is sent and the screen closes.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.EvaluationExistsBean;
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.utils.SPManager;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

@Route(path = "/me/Praise")
public class PraiseActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request code for the picker result. requestPermission reuses it for the permission request,
     * which comes back through a different callback, so the two never clash.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen, whose result replaces the grid's data.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    /**
     * Set by ARouter.inject from the intent extra "id". It identifies the evaluation for both the
     * fetch and the image-attach call.
     */
    @Autowired(name = "id")
    int id;
    EvaluationExistsBean bean;
    private PraiseAdapter adapter;
    @Override
    protected void initialize() {
        // Injection must come first so that id holds the routed value before getShowEvaluation
        // uses it.
        ARouter.getInstance().inject(this);
        // Only one photo can be attached, which is also why send uploads just the first entry.
        mPhotosSnpl.setMaxItemCount(1);
        mPhotosSnpl.setDelegate(this);
        // Five columns fit the at most five image ids that initView can list, all in one row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        myRecyclerView.setLayoutManager(manager);
        adapter = new PraiseAdapter();
        myRecyclerView.setAdapter(adapter);
        // The result arrives asynchronously, so initView runs only after success, and the views
        // start out empty.
        getPresenter().getShowEvaluation(SPManager.isLogin(), id).safeSubscribe(new RxCallback<EvaluationExistsBean>() {
            @Override
            public void onSuccess(@Nullable EvaluationExistsBean bean) {
                PraiseActivity.this.bean = bean;
                initView();
            }
        });


    }
    public void initView() {
        // A null result leaves the layout's defaults untouched.
        if (bean == null) {
            return;
        }
        // Type 0 shows text only and type 1 shows text plus images. Types 2 and 3 only set the
        // label and leave rl_content as the layout has it, and any other value changes nothing.
        switch (bean.getType()) {
            case 0:
                tv_type.setText("文字好评");
                rl_content.setVisibility(View.VISIBLE);
                tv_content.setText(bean.getContent());
                break;
            case 1:
                tv_type.setText("图文好评");
                rl_content.setVisibility(View.VISIBLE);
                tv_content.setText(bean.getContent());
                // Empty image ids are skipped and order is kept. With only the first and third
                // set, the list holds those two and the adapter shows two cells.
                List<String> list = new ArrayList<>();
                if (EmptyUtil.isNotEmpty(bean.getFirstImgId()))
                    list.add(bean.getFirstImgId());
                if (EmptyUtil.isNotEmpty(bean.getSecondImgId()))
                    list.add(bean.getSecondImgId());
                if (EmptyUtil.isNotEmpty(bean.getThirdImgId()))
                    list.add(bean.getThirdImgId());
                if (EmptyUtil.isNotEmpty(bean.getFourthImgId()))
                    list.add(bean.getFourthImgId());
                if (EmptyUtil.isNotEmpty(bean.getFifthImgId()))
                    list.add(bean.getFifthImgId());
                adapter.setNewData(list);
                break;
            case 2:
                tv_type.setText("系统默认好评");
                break;
            case 3:
                tv_type.setText("试客自由发挥");
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise;
    }
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("好评");
    }
    /**
     * Both permissions are requested together, but only the storage permission is checked before
     * and after the request.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private void requestPermission() {
        // If storage is already granted the picker opens at once; otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, RC_CHOOSE_PHOTO);
        } else {
            choicePhotoWrapper();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Only grantResults[0], the storage entry of perms, decides the outcome, and an empty
            // array counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper();
            } else {
                ToastUtil.s("权限被拒绝了");
            }
        }
    }
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the storage check before the picker opens.
        requestPermission();
    }
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deletion changes only the local grid; no server call is made.
        mPhotosSnpl.removeItem(position);
    }
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews the current photos starting at the tapped one; the result returns under
        // RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build(), RC_PHOTO_PREVIEW);
    }
    /** 拍照文件夹 */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to what the grid holds, while preview results replace it, so
        // photos unticked in the preview drop out. Results that are not RESULT_OK change nothing.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Lets the picker choose only the free slots. With the one-photo maximum and an empty grid, 1
     * - 0 = 1 photo may be chosen. Photos taken with the camera are stored in takePhotoDir.
     */
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
            .cameraFileDir(takePhotoDir)
            .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
            .selectedPhotos(null)
            .pauseOnScroll(false)
            .build(), RC_CHOOSE_PHOTO);
    }
    @OnClick({R.id.btn_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Send needs at least one photo; otherwise it only shows a prompt.
                if (mPhotosSnpl.getData() != null && mPhotosSnpl.getData().size() > 0) {
                    // The grid holds local file paths, so the first path is opened as the file to
                    // upload.
                    File file = new File(mPhotosSnpl.getData().get(0));
                    RequestParams params = new RequestParams();
                    params.addFormDataPart("file",file);
                    // The value of SPManager.isLogin() is sent as the authorization header, the
                    // same value the presenter calls receive.
                    params.addHeader("authorization", SPManager.isLogin());
                    // The dialog is hidden in onResponse, onFailure and onFinish, so whichever of
                    // them runs closes it.
                    showProgressDialog();
                    HttpRequest.post("https://shop.example:8080/picture", params, new BaseHttpRequestCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            Log.e("`````","``````````");
                        }

                        @Override
                        public void onResponse(String t,Headers headers) {
                            super.onResponse(t, headers);
                            hideProgressDialog();
                            try {
                                // A body that is not valid JSON for FileBean, or one that parses
                                // to null, throws here and is reported as an upload failure.
                                FileBean baseBean = new Gson().fromJson(t, FileBean.class);
                                // The server's message is shown for any code, but only code 0 goes
                                // on to attach the image.
                                ToastUtil.s(baseBean.getMsg());
                                if (baseBean.getCode() == 0) {
                                    addEvaluationImg(baseBean.getData());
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
                } else {
                    ToastUtil.s("请上传图片");
                }
                break;
        }
    }
    /**
     * This is the second step after a successful upload. It links imgId to evaluation id through
     * the presenter. On success it shows the returned text, broadcasts ApiManager.REFRESHORDER so
     * listeners can reload, and closes this screen.
     */
    public void addEvaluationImg(int imgId) {
        getPresenter().addEvaluationImg(SPManager.isLogin(), id, imgId).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                ToastUtil.s(s);
                Intent intent = new Intent(ApiManager.REFRESHORDER);
                sendBroadcast(intent);
                finish();
            }
        });
    }
}
