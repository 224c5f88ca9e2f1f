/*
 * Screen for submitting the result of a task. It loads the task by id, fills in the task details,
 * and lets the user pick one payment screenshot, which is uploaded right away. It also checks a
 * shop-owner name with the server, then validates the form and submits it. wrapperBean,
 * isVerified, payImgId and IMAGE_SELECTION are shared between these callbacks. The load has to
 * finish before the send button does anything, verification has to succeed before submission, and
 * when the task requires a screenshot the upload has to succeed first. A successful submit
 * broadcasts a refresh and closes the screen.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.bean.ShowProWrapperBean;
import com.privenia.warenq.utils.ImageUtil;
import com.privenia.warenq.utils.RegisterUtils;
import com.privenia.warenq.utils.SPManager;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Headers;

/**
 * ARouter opens this screen by this path; the caller passes the task id as the "id" extra.
 */
@Route(path = "/me/SubmitProResult")
public class SubmitProResultActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate{

    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice;
    @BindView(R.id.tv_goodsTitle)
    TextView tv_goodsTitle;
    @BindView(R.id.tv_goodsNumber)
    TextView tv_goodsNumber;
    @BindView(R.id.tv_goodsShowPrice)
    TextView tv_goodsShowPrice;
    @BindView(R.id.tv_goodsRemark)
    TextView tv_goodsRemark;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_sortBy)
    TextView tv_sortBy;
    @BindView(R.id.tv_priceGt)
    TextView tv_priceGt;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_ImgId)
    ImageView iv_ImgId;


    @BindView(R.id.rl_payImg)
    RelativeLayout rl_payImg;
    @BindView(R.id.snpl_payImg)
    BGASortableNinePhotoLayout snpl_payImg;
    @BindView(R.id.tv_payImg)
    TextView tv_payImg;


    @BindView(R.id.tv_disabledArea)
    TextView tv_disabledArea;

    @BindView(R.id.ed_verify)
    EditText ed_verify;
    @BindView(R.id.ed_answer)
    EditText ed_answer;
    @BindView(R.id.ed_orderNo)
    EditText ed_orderNo;
    @BindView(R.id.ed_amount)
    EditText ed_amount;
    @BindView(R.id.tv_question)
    TextView tv_question;


    /**
     * Starts at 0 and is filled from the intent only when initialize runs the injection, so it
     * stays 0 if no "id" extra was passed.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Set to true only by a successful owner verification and never set back to false in this
     * class; submitNormalResult refuses to submit while it is false.
     */
    private boolean isVerified;
    /**
     * Null until the task load succeeds; the send button ignores clicks until then.
     */
    ShowProWrapperBean  wrapperBean;
    /**
     * Equals REQUEST_CODE_PICK_IMAGE1 and the permission request code, all 1, so after an
     * add-photo click the upload callbacks' IMAGE_SELECTION checks hold.
     */
    private static final int RC_PHOTO_SCANASKALL1 = 1;
    /**
     * Both permissions are requested together, but requestPermission checks only storage before
     * asking.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * 拍照文件保存的目录
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
    /**
     * Remembers the request code of the last add click, so the permission callback and the preview
     * screen can reuse it; it stays 0 until the first add click.
     */
    private int IMAGE_SELECTION;

    /**
     * 0 means no screenshot has been uploaded yet; it takes the server image id after an upload
     * succeeds.
     */
    private int payImgId;

    @Override
    protected void initialize() {
        // Must run before id is read below, or the task would be requested with id 0.
        ARouter.getInstance().inject(this);
        // The value of SPManager.isLogin() is passed as the credential, the same value uploadFile
        // sends as the authorization header.
        getPresenter().getShowProWrapper(SPManager.isLogin(),id).safeSubscribe(new RxCallback<ShowProWrapperBean>() {
            @Override
            public void onSuccess(@Nullable ShowProWrapperBean wrapperBean) {
               // Stored before initView, so the send button starts working once the views are
               // filled.
               SubmitProResultActivity.this.wrapperBean=wrapperBean;
                initView(wrapperBean);
            }
        });
    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("提交高级任务");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_search_result;
    }

    public void initView(ShowProWrapperBean wrapperBean){
        // Appending "" turns each getter's value into a String for setText; a null value shows as
        // the text "null".
        tv_goodsPrice.setText(wrapperBean.getTask().getGoodsPrice()+"");
        tv_goodsTitle.setText(wrapperBean.getTask().getGoodsTitle()+"");
        tv_goodsNumber.setText(wrapperBean.getTask().getGoodsNumber()+"");
        tv_goodsShowPrice.setText(wrapperBean.getTask().getGoodsShowPrice()+"");
        // A null or empty remark shows "-" instead.
        tv_goodsRemark.setText(TextUtils.isEmpty(wrapperBean.getTask().getGoodsRemark())?"-":wrapperBean.getTask().getGoodsRemark()+"");
        tv_value.setText(wrapperBean.getTaskSearch().getValue()+"");
        tv_sortBy.setText(RegisterUtils.getSortBy(wrapperBean.getTaskSearch().getSortBy())+"");
        // The picture address is built from the task's goods image id.
        ImageUtil.load(iv_ImgId, "https://api.shop.example:8080/picture?id=" + wrapperBean.getTask().getGoodsImgId());

        // Replaced only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(wrapperBean.getDisabledArea())) {
            tv_disabledArea.setText(wrapperBean.getDisabledArea());
        }

        tv_question.setText(wrapperBean.getProfessionalAsk().getQuestion());

        // The range is shown only when the lower bound is non-zero; for example priceGt 50 and
        // priceLt 100 gives "50元-100元".
        if (wrapperBean.getTaskSearch().getPriceGt() != 0) {
            tv_priceGt.setText(wrapperBean.getTaskSearch().getPriceGt()+"元-"+wrapperBean.getTaskSearch().getPriceLt()+"元");
        }
        tv_address.setText(wrapperBean.getTaskSearch().getAddress()+"");




        // Mode 1 shows the row, hides the picker and only labels the item as needed. Mode 2 shows
        // the row with its picker, and submitNormalResult then requires an upload. Any other value
        // leaves the row as the layout has it.
        switch (wrapperBean.getProfessionalAsk().getPayImg()){
            case 1:
                rl_payImg.setVisibility(View.VISIBLE);
                snpl_payImg.setVisibility(View.GONE);

                tv_payImg.setText("需要");
                break;
            case 2:
                rl_payImg.setVisibility(View.VISIBLE);

                break;
        }
        // Set for every mode, so add, delete and item clicks on the picker reach this activity.
        snpl_payImg.setDelegate(this);


    }


    /**
     * Stores the code first so that onRequestPermissionsResult can open the picker with the same
     * code after the user grants access.
     */
    private void requestPermission(int requestCode) {
        IMAGE_SELECTION=requestCode;
        if (ContextCompat.checkSelfPermission(SubmitProResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1, which is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(SubmitProResultActivity.this, perms, 1);
        } else {
            choicePhotoWrapper(requestCode);
        }
    }

    /**
     * 核对权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the storage permission, decides the outcome; a cancelled dialog
        // gives an empty array and takes the denied branch.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限执行操作
                choicePhotoWrapper(IMAGE_SELECTION);
            } else {
                ToastUtil.s("权限被拒绝了");
            }
            return;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Every add click uses the same request code, because the screen has only the payment
        // screenshot picker.
        requestPermission(RC_PHOTO_SCANASKALL1);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the layout; payImgId keeps the id of the last upload.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview's result comes back through onActivityResult under IMAGE_SELECTION, so a
        // RESULT_OK from the preview goes down the same path as a fresh pick.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(1) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build(), IMAGE_SELECTION);
    }

    /**
     * Needs no handling because only the first photo is ever uploaded and at most one can be
     * chosen.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

        /**
 * 接收选择的图片
 * @param requestCode
 * @param resultCode
 * @param data
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The picked list replaces the layout's data instead of being added to it.
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
        if (requestCode == RC_PHOTO_SCANASKALL1) {
            snpl_payImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }
    // Runs after any RESULT_OK and uploads only the first path, so the screenshot is sent again
    // each time a picker or preview screen returns OK with a photo present.
    if (resultCode == RESULT_OK && snpl_payImg.getData()!=null){
        if(snpl_payImg.getData().size()>0){
            uploadFile(new File(snpl_payImg.getData().get(0)));
        }
    }

}

    /**
     * 拍照选择照片
     * @param requestCode
     */
    private void choicePhotoWrapper(int requestCode) {
        // Passing cameraFileDir enables taking a photo inside the picker. selectedPhotos(null)
        // starts with nothing selected, so together with the limit of 1 each pick is a single new
        // photo.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话则不开启图库里的拍照功能
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), requestCode);
    }



    /**
     * Sends the file as the multipart part "file" with the stored credential; the progress dialog
     * shown here is hidden again in onResponse, onFailure and onFinish.
     */
    public void uploadFile(File file) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());
        showProgressDialog();

        HttpRequest.post("https://api.shop.example:8080/picture", params, new BaseHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();
                Log.e("`````","``````````");
                // The label changes only when the last add click used REQUEST_CODE_PICK_IMAGE1
                // (1).
                if (IMAGE_SELECTION==REQUEST_CODE_PICK_IMAGE1){
                    tv_payImg.setText("正在上传");
                }
            }

            @Override
            public void onResponse(String t, Headers headers) {
                super.onResponse(t, headers);
                hideProgressDialog();
                try {
                    // A body that fails to parse, or that parses to null so that getMsg throws,
                    // ends in the catch below and shows the upload-failed toast.
                    FileBean fileBean = new Gson().fromJson(t, FileBean.class);
                    Log.e("11111111111", t);
                    ToastUtil.s(fileBean.getMsg());
                    // Code 0 means success, and data is the new image id; any other code only
                    // shows the server message.
                    if (fileBean.getCode() == 0) {
                        addEvaluationImg(fileBean.getData());
                    }
                } catch (Exception e) {
                    ToastUtil.s("上传失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The dialog is hidden here as well as in onFinish.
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
     * Records the id only when the upload came from the pay-image picker; otherwise the id is
     * dropped.
     */
    public void addEvaluationImg(int imgid){
        if (IMAGE_SELECTION == REQUEST_CODE_PICK_IMAGE1){
            payImgId=imgid;
            tv_payImg.setText("上传成功");
        }
    }
    private static final int REQUEST_CODE_PICK_IMAGE1 = 1;




    /**
     * ButterKnife routes both the send button and the verify text to this method.
     */
    @OnClick({R.id.btn_send,R.id.tv_verify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify:
                // Verifies only when the name is non-empty; the task id is appended to the verify
                // path.
                if (EmptyUtil.isNotEmpty(ed_verify.getText().toString())){
                    getPresenter().getTaskVerify("https://api.shop.example:8080/sub-task/verify/" + id,SPManager.isLogin(),ed_verify.getText().toString()).safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String result) {
                                // Only the exact text "false" fails; any other result counts as
                                // verified.
                                if(result.equals("false")){
                                    ToastUtil.s("验证失败");
                                }else {
                                    ToastUtil.s("验证成功");
                                    isVerified=true;
                                }
                        }
                    });
                }else {
                    ToastUtil.s("请输入掌柜名");
                }

                break;
            case R.id.btn_send:
                // Ignores taps until the task has loaded, since submitNormalResult reads
                // wrapperBean.
                if (wrapperBean==null){
                    return;
                }
                submitNormalResult();
                break;
        }
    }


    /**
     * Checks in order: owner verified, screenshot uploaded (mode 2 only), answer, amount, order
     * number. The first failing check shows its toast and stops.
     */
    public void submitNormalResult(){
        if(!isVerified){
            ToastUtil.s("请先进行掌柜验证");
            return;
        }





        if (wrapperBean.getProfessionalAsk().getPayImg()==2){
            if (payImgId==0){
                ToastUtil.s("请上传支付截图");
                return;
            }
        }
        if(TextUtils.isEmpty(ed_answer.getText().toString())){
            ToastUtil.s("请输入自定义问题的答案");
            return;
        }
        if (TextUtils.isEmpty(ed_amount.getText().toString())){
            ToastUtil.s("请输入垫付金额");
            return;
        }
        if (TextUtils.isEmpty(ed_orderNo.getText().toString())){
            ToastUtil.s("请输入淘宝订单号");
            return;
        }

        // Double.valueOf throws for a non-numeric amount such as "12a", and the catch reports it
        // with the amount prompt; "12.5" passes.
        try {
            getPresenter().getSubmitProResult(SPManager.isLogin(),wrapperBean.getProfessionalResult().getId(),payImgId,ed_answer.getText().toString(),Double.valueOf(ed_amount.getText().toString()),ed_orderNo.getText().toString()).safeSubscribe(new RxCallback<String>() {
                @Override
                public void onSuccess(@Nullable String result) {
                    ToastUtil.s(result);
                    // Broadcasts ApiManager.REFRESHORDER so listeners can reload their order
                    // lists, then closes the screen.
                    Intent intent = new Intent(ApiManager.REFRESHORDER);
                    sendBroadcast(intent);
                    finish();
                }
            });
        }catch (Exception e){
            ToastUtil.s("请输入垫付金额");
        }


    }

}
