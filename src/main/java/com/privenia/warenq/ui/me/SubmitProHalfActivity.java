/*
 * Screen where a user uploads the screenshots a task asks for and then submits them. initialize
 * fetches a ShowProWrapperBean for the routed id, fills the text rows from it and, for each
 * screenshot kind, shows a row and photo grid according to the bean's ask values. Tapping a grid's
 * add cell goes through a storage permission check to a one-photo picker. The request code 1-8
 * names the grid, is kept in IMAGE_SELECTION, and routes the picked photo back to that grid, which
 * is then uploaded; the returned image id goes into that grid's id field. The send button checks
 * the required ids and posts all eight to the server.
 */
package com.privenia.warenq.ui.me;

import android.Manifest;
import android.app.Activity;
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
import com.privenia.warenq.utils.RegisterUtils;
import com.privenia.warenq.utils.SPManager;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Headers;

@Route(path = "/me/submit_prohalf")
public class SubmitProHalfActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Task details from the fetch in initialize; stays null until that call succeeds, and onClick
     * relies on this to ignore the send button before then.
     */
    ShowProWrapperBean data;
    /**
     * Filled from the "id" Intent extra by the ARouter injection in initialize; stays 0 when the
     * extra is absent.
     */
    @Autowired(name = "id")
    int id;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_priceGt)
    TextView tv_priceGt;
    @BindView(R.id.tv_sortBy)
    TextView tv_sortBy;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_goodsTitle)
    TextView tv_goodsTitle;
    @BindView(R.id.tv_goodsNumber)
    TextView tv_goodsNumber;
    @BindView(R.id.tv_goodsShowPrice)
    TextView tv_goodsShowPrice;
    @BindView(R.id.tv_goodsRemark)
    TextView tv_goodsRemark;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice;
    /**
     * Each screenshot kind has a row (rl_), a status text (tv_) and a photo grid (snpl_);
     * initTaskAsk decides which of these are shown.
     */
    @BindView(R.id.rl_mainImg)
    RelativeLayout rl_mainImg;
    @BindView(R.id.tv_mainImg)
    TextView tv_mainImg;
    @BindView(R.id.rl_detailImg)
    RelativeLayout rl_detailImg;
    @BindView(R.id.tv_detailImg)
    TextView tv_detailImg;
    @BindView(R.id.rl_scanEvaluation)
    RelativeLayout rl_scanEvaluation;
    @BindView(R.id.tv_scanEvaluation)
    TextView tv_scanEvaluation;
    @BindView(R.id.rl_scanAskAllImg)
    RelativeLayout rl_scanAskAllImg;
    @BindView(R.id.tv_scanAskAllImg)
    TextView tv_scanAskAllImg;
    @BindView(R.id.rl_chatImg)
    RelativeLayout rl_chatImg;
    @BindView(R.id.tv_chatImg)
    TextView tv_chatImg;
    @BindView(R.id.rl_putInCartImg)
    RelativeLayout rl_putInCartImg;
    @BindView(R.id.tv_putInCartImg)
    TextView tv_putInCartImg;
    @BindView(R.id.rl_collectImg)
    RelativeLayout rl_collectImg;
    @BindView(R.id.tv_collectImg)
    TextView tv_collectImg;
    @BindView(R.id.rl_collectShopImg)
    RelativeLayout rl_collectShopImg;
    @BindView(R.id.tv_collectShopImg)
    TextView tv_collectShopImg;
    @BindView(R.id.tv_disabledArea)
    TextView tv_disabledArea;
    @BindView(R.id.snpl_mainImg)
    BGASortableNinePhotoLayout snpl_mainImg;
    @BindView(R.id.snpl_detailImg)
    BGASortableNinePhotoLayout snpl_detailImg;
    @BindView(R.id.snpl_scanEvaluation)
    BGASortableNinePhotoLayout snpl_scanEvaluation;
    @BindView(R.id.snpl_scanAskAllImg)
    BGASortableNinePhotoLayout snpl_scanAskAllImg;
    @BindView(R.id.snpl_chatImg)
    BGASortableNinePhotoLayout snpl_chatImg;
    @BindView(R.id.snpl_putInCartImg)
    BGASortableNinePhotoLayout snpl_putInCartImg;
    @BindView(R.id.snpl_collectImg)
    BGASortableNinePhotoLayout snpl_collectImg;
    @BindView(R.id.snpl_collectShopImg)
    BGASortableNinePhotoLayout snpl_collectShopImg;
    /**
     * Request codes, one per grid in the order main, detail, evaluation, ask-all, chat, cart,
     * collect, collect-shop. They are passed to startActivityForResult and switched on in
     * onActivityResult, uploadFile and addEvaluationImg.
     */
    private static final int RC_PHOTO_SCANASKALL1 = 1;
    private static final int RC_PHOTO_SCANASKALL2 = 2;
    private static final int RC_PHOTO_SCANASKALL3 = 3;
    private static final int RC_PHOTO_SCANASKALL4 = 4;
    private static final int RC_PHOTO_SCANASKALL5 = 5;
    private static final int RC_PHOTO_SCANASKALL6 = 6;
    private static final int RC_PHOTO_SCANASKALL7 = 7;
    private static final int RC_PHOTO_SCANASKALL8 = 8;
    /**
     * Both permissions are requested together, but only the storage one is checked before the
     * picker opens.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    // 照片的本地存储目录
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
    /**
     * Request code of the grid the current pick, preview or upload belongs to. It is set before
     * the picker or preview starts and read again by the upload callbacks, which report to
     * whichever grid it names at that moment.
     */
    private int IMAGE_SELECTION ;
    /**
     * Server image ids from successful uploads, one per grid; 0 means nothing has been uploaded
     * yet, and submitNormalResult treats it as missing.
     */
    int mainImgId;
    int detailImgId;
    int scanEvaluationImgId;
    int scanAskAllImgId;
    int chatImgId;
    int putInCartImgId;
    int collectImgId;
    int collectShopImgId;
    /**
     * Grid filled by the most recent matched activity result; its first photo is the one uploaded.
     * It is not reset between results.
     */
    BGASortableNinePhotoLayout root;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_pro_half;

    }

    @Override
    protected void initialize() {
        // Injection must come first because it sets id from the Intent before the fetch uses it.
        ARouter.getInstance().inject(this);
        // Fetches the task for this id, passing the value from SPManager.isLogin(); the view is
        // filled only on success.
        getPresenter().getShowProWrapper(SPManager.isLogin(), id).safeSubscribe(new RxCallback<ShowProWrapperBean>() {
            @Override
            public void onSuccess(@Nullable ShowProWrapperBean data) {
                SubmitProHalfActivity.this.data = data;
                initView(data);
                initTaskAsk(data);

            }
        });
        // Registers the grid delegates regardless of the fetch outcome.
        setListener();
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("次日购第一天需要的信息");
    }

    /**
     * Fills the text rows from the task and search parts of the bean; appending "" turns numbers
     * into text and shows null fields as the word null.
     */
    public void initView(ShowProWrapperBean bean) {


        tv_goodsPrice.setText(bean.getTask().getGoodsPrice() + "");//商品售价
        tv_goodsTitle.setText(bean.getTask().getGoodsTitle() + "");//商品名称
        tv_goodsNumber.setText(bean.getTask().getGoodsNumber() + "");//商品编号
        tv_goodsShowPrice.setText(bean.getTask().getGoodsShowPrice() + "");//显示价格
        // An empty or null remark shows "-".
        tv_goodsRemark.setText(TextUtils.isEmpty(bean.getTask().getGoodsRemark()) ? "-" : bean.getTask().getGoodsRemark() + "");//商品备注
        tv_value.setText(bean.getTaskSearch().getValue() + "");//关键字
        tv_sortBy.setText(RegisterUtils.getSortBy(bean.getTaskSearch().getSortBy()) + "");//排序方式
        // The range shows only when the lower bound is non-zero, so 50 and 120 give "50元-120元".
        // With a lower bound of 0 the text keeps its layout default, even if an upper bound is
        // set.
        if (bean.getTaskSearch().getPriceGt() != 0) {
            tv_priceGt.setText((bean.getTaskSearch().getPriceGt() + "元-" + bean.getTaskSearch().getPriceLt() + "元"));//价格区间
        }
        tv_address.setText(bean.getTaskSearch().getAddress() + "");//发货地


        // An empty or null value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(bean.getDisabledArea())) {
            tv_disabledArea.setText(bean.getDisabledArea());
        }

    }

    /**
     * All eight grids report to this activity; the callbacks tell them apart by view id or by list
     * position.
     */
    public void setListener() {
        snpl_mainImg.setDelegate(this);

        snpl_detailImg.setDelegate(this);

        snpl_scanEvaluation.setDelegate(this);

        snpl_scanAskAllImg.setDelegate(this);

        snpl_chatImg.setDelegate(this);

        snpl_putInCartImg.setDelegate(this);

        snpl_collectImg.setDelegate(this);

        snpl_collectShopImg.setDelegate(this);
    }

    /**
     * For each screenshot kind, the ask value picks the display. A value of 1 shows the row with
     * the text 需要 and hides its grid, so nothing can be picked there. A value of 2 shows the row
     * with its grid for uploading. A value of 0, or any other value, changes nothing. Only kinds
     * with value 2 are checked in submitNormalResult.
     */
    public void initTaskAsk(ShowProWrapperBean bean) {
        switch (bean.getProfessionalAsk().getMainImg()) {

            case 0:

                break;
            case 1:
                rl_mainImg.setVisibility(View.VISIBLE);
                snpl_mainImg.setVisibility(View.GONE);
                tv_mainImg.setText("需要");//主图截图

                break;
            case 2:
                rl_mainImg.setVisibility(View.VISIBLE);//主图截图

                break;
        }
        switch (bean.getProfessionalAsk().getDetailImg()) {

            case 0:

                break;
            case 1:
                rl_detailImg.setVisibility(View.VISIBLE);
                snpl_detailImg.setVisibility(View.GONE);
                tv_detailImg.setText("需要");

                break;
            case 2:
                rl_detailImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getScanEvaluation()) {

            case 0:

                break;
            case 1:
                rl_scanEvaluation.setVisibility(View.VISIBLE);
                snpl_scanEvaluation.setVisibility(View.GONE);
                tv_scanEvaluation.setText("需要");

                break;
            case 2:
                rl_scanEvaluation.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getScanAskAll()) {

            case 0:

                break;
            case 1:
                rl_scanAskAllImg.setVisibility(View.VISIBLE);
                snpl_scanAskAllImg.setVisibility(View.GONE);
                tv_scanAskAllImg.setText("需要");

                break;
            case 2:
                rl_scanAskAllImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getChat()) {

            case 0:

                break;
            case 1:
                rl_chatImg.setVisibility(View.VISIBLE);
                snpl_chatImg.setVisibility(View.GONE);
                tv_chatImg.setText("需要");

                break;
            case 2:
                rl_chatImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getPutInCart()) {

            case 0:

                break;
            case 1:
                rl_putInCartImg.setVisibility(View.VISIBLE);
                snpl_putInCartImg.setVisibility(View.GONE);
                tv_putInCartImg.setText("需要");


                break;
            case 2:
                rl_putInCartImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getCollect()) {

            case 0:

                break;
            case 1:
                rl_collectImg.setVisibility(View.VISIBLE);
                snpl_collectImg.setVisibility(View.GONE);
                tv_collectImg.setText("需要");

                break;
            case 2:
                rl_collectImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (bean.getProfessionalAsk().getCollectShop()) {

            case 0:

                break;
            case 1:
                rl_collectShopImg.setVisibility(View.VISIBLE);
                snpl_collectShopImg.setVisibility(View.GONE);
                tv_collectShopImg.setText("需要");

                break;
            case 2:
                rl_collectShopImg.setVisibility(View.VISIBLE);

                break;
        }
    }
    /**
     * Stores the grid's code first, because when permission is missing the picker opens later from
     * onRequestPermissionsResult, which has only IMAGE_SELECTION to know the grid.
     */
    private void requestPermission(int selection){
        IMAGE_SELECTION=selection;
        // Only storage access is checked; if it is granted, the picker opens at once without
        // asking for the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            // Permission request code 1 comes back through onRequestPermissionsResult, not
            // onActivityResult, so it does not clash with photo code 1.
            ActivityCompat.requestPermissions( this, perms, 1);
        } else {
            choicePhotoWrapper(selection);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result decides, which is the storage one since it comes first in
            // perms; the camera result is ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper(IMAGE_SELECTION);

            } else {

                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Grids are matched by view id, and the first match picks the request code; for example,
        // the chat grid gives 5.
        if (sortableNinePhotoLayout.getId() == snpl_mainImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL1);

        } else if (sortableNinePhotoLayout.getId() == snpl_detailImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL2);

        } else if (sortableNinePhotoLayout.getId() == snpl_scanEvaluation.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL3);

        } else if (sortableNinePhotoLayout.getId() == snpl_scanAskAllImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL4);

        } else if (sortableNinePhotoLayout.getId() == snpl_chatImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL5);

        } else if (sortableNinePhotoLayout.getId() == snpl_putInCartImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL6);

        } else if (sortableNinePhotoLayout.getId() == snpl_collectImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL7);

        } else if (sortableNinePhotoLayout.getId() == snpl_collectShopImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL8);

        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid only; the uploaded id in the matching field stays, so
        // submitNormalResult still counts that screenshot as uploaded.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview's result goes back to the tapped grid: request codes 1-8 follow the grids' order
        IMAGE_SELECTION = Arrays.asList(snpl_mainImg, snpl_detailImg, snpl_scanEvaluation, snpl_scanAskAllImg, snpl_chatImg,
                snpl_putInCartImg, snpl_collectImg, snpl_collectShopImg).indexOf(sortableNinePhotoLayout) + 1;
        // If the grid were not in the list, indexOf gives -1 and the code becomes 0, which no
        // branch in onActivityResult matches. An OK result from this preview goes through the same
        // branch as a picker result, which resets the grid and uploads its first photo.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), IMAGE_SELECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only an OK result updates a grid; the request code tells which one, and root remembers
        // it for the upload below.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == RC_PHOTO_SCANASKALL1) {
                snpl_mainImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_mainImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL2) {
                snpl_detailImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_detailImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL3) {
                snpl_scanEvaluation.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_scanEvaluation;

            } else if (requestCode == RC_PHOTO_SCANASKALL4) {
                snpl_scanAskAllImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_scanAskAllImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL5) {
                snpl_chatImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_chatImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL6) {
                snpl_putInCartImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_putInCartImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL7) {
                snpl_collectImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_collectImg;

            } else if (requestCode == RC_PHOTO_SCANASKALL8) {
                snpl_collectShopImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_collectShopImg;

            }

        }
        // Uploads only the first path, which matches the pickers' limit of one photo; when a code
        // matched no branch, root still points to the grid from an earlier result.
        if (resultCode == Activity.RESULT_OK && root != null && root.getData()!=null&&root.getData().size()>0){
            uploadFile(new File(root.getData().get(0)));

        }
    }

    /**
     * Reordering needs no handling here because the uploaded ids are kept in fields, not tied to
     * grid positions.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 打开图片选择器
     */
    private void choicePhotoWrapper(int selection) {

        // The grid's code also serves as the activity request code, so onActivityResult can route
        // the pick; with no photos preselected, the picked list is passed to that grid's setData.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), selection);

    }

    /**
     * 上传单个文件
     */
    public void uploadFile(File file) {
        // Sends the file as the multipart field "file", with the value from SPManager.isLogin() as
        // the authorization header.
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());

        showProgressDialog();
        HttpRequest.post("https://upload.example:8080/picture", params, new BaseHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();
                Log.e("`````","``````````");
                // Marks the grid named by IMAGE_SELECTION as uploading; any other value leaves all
                // statuses unchanged.
                switch (IMAGE_SELECTION){
                    case RC_PHOTO_SCANASKALL1:
                        tv_mainImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL2:
                        tv_detailImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL3:
                        tv_scanEvaluation.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL4:
                        tv_scanAskAllImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL5:
                        tv_chatImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL6:
                        tv_putInCartImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL7:
                        tv_collectImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL8:
                        tv_collectShopImg.setText("正在上传");
                        break;
                }
            }

            @Override
            public void onResponse(String body, Headers headers) {
                super.onResponse(body, headers);
                // The dialog is hidden here and again in onFinish, and onFailure hides it too, so
                // each ending path closes it.
                hideProgressDialog();
                try {
                    // A body that is not valid JSON for FileBean throws here, and an empty body
                    // gives null, which throws on getMsg; both end in the failure toast below.
                    FileBean bean = new Gson().fromJson(body, FileBean.class);
                    Log.e("11111111111", body);
                    ToastUtil.s(bean.getMsg());
                    // Code 0 counts as success, and data then carries the stored image id; the
                    // server's message is shown as a toast either way.
                    if (bean.getCode() == 0) {
                        addEvaluationImg(bean.getData());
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
     * Stores the server id for the grid named by IMAGE_SELECTION and marks that grid uploaded; an
     * id of 0 would still read as missing in submitNormalResult.
     */
    public void addEvaluationImg(int imgId) {
        switch (IMAGE_SELECTION) {

            case RC_PHOTO_SCANASKALL1:
                mainImgId=imgId;
                tv_mainImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL2:
                detailImgId=imgId;
                tv_detailImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL3:
                scanEvaluationImgId=imgId;
                tv_scanEvaluation.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL4:
                scanAskAllImgId=imgId;
                tv_scanAskAllImg.setText("上传成功");

                break;
            case RC_PHOTO_SCANASKALL5:
                chatImgId=imgId;
                tv_chatImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL6:
                putInCartImgId=imgId;
                tv_putInCartImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL7:
                collectImgId=imgId;
                tv_collectImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL8:
                collectShopImgId=imgId;
                tv_collectShopImg.setText("上传成功");
                break;
        }

    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        // Only the send button is bound, and it does nothing until the task fetch has set data.
        switch (view.getId()) {

            case R.id.btn_send:
                if (data==null){
                    return;
                }
                submitNormalResult();
                break;

        }


    }

    public void submitNormalResult() {
        // Checks each kind whose ask value is 2, in a fixed order, and stops at the first one
        // without an uploaded id, so each tap reports only one missing screenshot. Kinds with
        // other ask values pass even when their id is 0. For example, main at 2 with id 17 and
        // chat at 2 with id 0 shows the chat message.
        if (data.getProfessionalAsk().getMainImg() == 2) {//商品主图截图
            if (mainImgId==0) {
                ToastUtil.s("请上传主图截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getDetailImg() == 2) {//浏览详情截图
            if (detailImgId==0) {
                ToastUtil.s("请上传浏览详情截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getScanEvaluation() == 2) {//浏览评价截图
            if (scanEvaluationImgId==0) {
                ToastUtil.s("请上传浏览评价截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getScanAskAll() == 2) {//浏览问大家截图
            if (scanAskAllImgId==0) {
                ToastUtil.s("请上传浏览问大家截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getChat() == 2) {// 旺旺聊天截图
            if (chatImgId==0) {
                ToastUtil.s("请上传旺旺聊天截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getPutInCart() == 2) {//加入购物车截图
            if (putInCartImgId==0) {
                ToastUtil.s("请上传加入购物车截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getCollect() == 2) {//收藏商品截图
            if (collectImgId==0) {
                ToastUtil.s("请上传收藏商品截图");
                return;
            }
        }
        if (data.getProfessionalAsk().getCollectShop() == 2) {//收藏店铺截图
            if (collectShopImgId==0) {
                ToastUtil.s("请上传收藏店铺截图");

                return;
            }
        }

            // All eight ids are sent, with 0 for kinds not uploaded, together with the
            // professional result's id. On success the server text is shown as a toast, an Intent
            // with action ApiManager.REFRESHORDER is broadcast, and the screen closes.
            getPresenter().getSubmitProResultHalf(data.getProfessionalResult().getId(), mainImgId,detailImgId,scanEvaluationImgId,scanAskAllImgId,chatImgId,putInCartImgId,collectImgId,collectShopImgId, SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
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
