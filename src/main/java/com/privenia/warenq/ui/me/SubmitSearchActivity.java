/*
 * Shows a task's goods and search details and collects one screenshot for each of thirteen image
 * slots. Each picked image is uploaded at once, and the returned image ids are submitted after a
 * shop-owner name check. initialize loads the task through the presenter, and initView fills the
 * labels and decides which competitor rows need an image. A tap on a grid goes through
 * requestPermission to the photo picker; onActivityResult then fills the grid and calls
 * uploadFile, whose callbacks store the server id with addEvaluationImg. IMAGE_SELECTION is the
 * shared state that names the active slot across these asynchronous steps. submitNormalResult only
 * sends once verification has passed and every required id is present.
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
import com.privenia.warenq.bean.ProfessionalAskBean;
import com.privenia.warenq.bean.ShowProWrapperBean;
import com.privenia.warenq.bean.TaskBean;
import com.privenia.warenq.utils.RegisterUtils;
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
 * Other screens open this activity through this route path and pass the task as the "id" extra.
 */
@Route(path = "/me/SubmitSearch")
public class SubmitSearchActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes 1 to 13, one per photo grid, in this order: searchImg, searchResult1 to 3,
     * then PutInCart, Collect and CollectShop for other1, other2 and other3. The same number
     * serves as the startActivityForResult code, as the value of IMAGE_SELECTION and as the switch
     * label that picks which label and id field an upload updates. These three mappings must stay
     * in step.
     */
    private static final int RC_PHOTO_SCANASKALL1 = 1;
    private static final int RC_PHOTO_SCANASKALL2 = 2;
    private static final int RC_PHOTO_SCANASKALL3 = 3;
    private static final int RC_PHOTO_SCANASKALL4 = 4;
    private static final int RC_PHOTO_SCANASKALL5 = 5;
    private static final int RC_PHOTO_SCANASKALL6 = 6;
    private static final int RC_PHOTO_SCANASKALL7 = 7;
    private static final int RC_PHOTO_SCANASKALL8 = 8;
    private static final int RC_PHOTO_SCANASKALL9 = 9;
    private static final int RC_PHOTO_SCANASKALL10 = 10;
    private static final int RC_PHOTO_SCANASKALL11 = 11;
    private static final int RC_PHOTO_SCANASKALL12 = 12;
    private static final int RC_PHOTO_SCANASKALL13 = 13;

    /**
     * Shop-owner name typed by the user; the tv_verify click sends its text and requires it to be
     * non-empty.
     */
    @BindView(R.id.ed_verify)
    EditText ed_verify;
    /**
     * Both permissions are asked for together in requestPermission. Only the storage one is
     * checked before asking, and only the first grant result, which is storage, decides whether
     * the picker opens.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Grid last filled by a picker result in onActivityResult; its first photo is the file handed
     * to uploadFile. It is null until the first successful pick.
     */
    BGASortableNinePhotoLayout root;
    /**
     * Slot number (1 to 13) that the current pick, preview or upload belongs to. It is set before
     * the asynchronous step starts, because the permission callback, onStart and addEvaluationImg
     * read it later instead of receiving the slot.
     */
    private int IMAGE_SELECTION;//图片的id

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
    @BindView(R.id.tv_disabledArea)
    TextView tv_disabledArea;
    /**
     * Each image slot is a grid paired with a status label that shows upload progress; onStart and
     * addEvaluationImg replace the label text.
     */
    @BindView(R.id.snpl_searchImg)
    BGASortableNinePhotoLayout snpl_searchImg;
    @BindView(R.id.tv_searchImg)
    TextView tv_searchImg;
    @BindView(R.id.snpl_searchResult1Img)
    BGASortableNinePhotoLayout snpl_searchResult1Img;
    @BindView(R.id.tv_searchResult1Img)
    TextView tv_searchResult1Img;
    @BindView(R.id.snpl_searchResult2Img)
    BGASortableNinePhotoLayout snpl_searchResult2Img;
    @BindView(R.id.tv_searchResult2Img)
    TextView tv_searchResult2Img;
    @BindView(R.id.snpl_searchResult3Img)
    BGASortableNinePhotoLayout snpl_searchResult3Img;
    @BindView(R.id.tv_searchResult3Img)
    TextView tv_searchResult3Img;
    /**
     * Competitor slots: three competitors, each with add-to-cart, collect-item and collect-shop
     * images. Whether each one must be filled comes from askBean.
     */
    @BindView(R.id.snpl_other1PutInCartImg)
    BGASortableNinePhotoLayout snpl_other1PutInCartImg;
    @BindView(R.id.tv_other1PutInCartImg)
    TextView tv_other1PutInCartImg;
    @BindView(R.id.snpl_other1CollectImg)
    BGASortableNinePhotoLayout snpl_other1CollectImg;
    @BindView(R.id.tv_other1CollectImg)
    TextView tv_other1CollectImg;
    @BindView(R.id.snpl_other1CollectShopImg)
    BGASortableNinePhotoLayout snpl_other1CollectShopImg;
    @BindView(R.id.tv_other1CollectShopImg)
    TextView tv_other1CollectShopImg;

    @BindView(R.id.snpl_other2PutInCartImg)
    BGASortableNinePhotoLayout snpl_other2PutInCartImg;
    @BindView(R.id.tv_other2PutInCartImg)
    TextView tv_other2PutInCartImg;
    @BindView(R.id.snpl_other2CollectImg)
    BGASortableNinePhotoLayout snpl_other2CollectImg;
    @BindView(R.id.tv_other2CollectImg)
    TextView tv_other2CollectImg;
    @BindView(R.id.snpl_other2CollectShopImg)
    BGASortableNinePhotoLayout snpl_other2CollectShopImg;
    @BindView(R.id.tv_other2CollectShopImg)
    TextView tv_other2CollectShopImg;

    @BindView(R.id.snpl_other3PutInCartImg)
    BGASortableNinePhotoLayout snpl_other3PutInCartImg;
    @BindView(R.id.tv_other3PutInCartImg)
    TextView tv_other3PutInCartImg;
    @BindView(R.id.snpl_other3CollectImg)
    BGASortableNinePhotoLayout snpl_other3CollectImg;
    @BindView(R.id.tv_other3CollectImg)
    TextView tv_other3CollectImg;
    @BindView(R.id.snpl_other3CollectShopImg)
    BGASortableNinePhotoLayout snpl_other3CollectShopImg;
    @BindView(R.id.tv_other3CollectShopImg)
    TextView tv_other3CollectShopImg;

    //根布局
    @BindView(R.id.rl_other1CollectImg)
    RelativeLayout rl_other1CollectImg;
    /**
     * initView makes each row container visible when its askBean flag is 1 or 2; for any other
     * value the row keeps the visibility set in the layout.
     */
    @BindView(R.id.rl_other1CollectShopImg)
    RelativeLayout rl_other1CollectShopImg;
    @BindView(R.id.rl_other1PutInCartImg)
    RelativeLayout rl_other1PutInCartImg;

    @BindView(R.id.rl_other2CollectImg)
    RelativeLayout rl_other2CollectImg;
    @BindView(R.id.rl_other2CollectShopImg)
    RelativeLayout rl_other2CollectShopImg;
    @BindView(R.id.rl_other2PutInCartImg)
    RelativeLayout rl_other2PutInCartImg;

    @BindView(R.id.rl_other3CollectShopImg)
    RelativeLayout rl_other3CollectShopImg;

    @BindView(R.id.rl_other3PutInCartImg)
    RelativeLayout rl_other3PutInCartImg;
    @BindView(R.id.rl_other3CollectImg)
    RelativeLayout rl_other3CollectImg;

    /**
     * Task id read from the intent extra "id" when ARouter.inject runs in initialize; it is 0
     * before that. It keys the detail fetch, the verify request and the final submit.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Directory under external storage where photos taken with the picker's camera are saved;
     * writing there is why storage permission is checked first.
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

    /**
     * 上传图片的临时id
     */
    int searchImgId;
    /**
     * Each id stays 0 until addEvaluationImg stores the value returned by the upload;
     * submitNormalResult treats 0 as not yet uploaded.
     */
    int searchResult1ImgId;
    int searchResult2ImgId;
    int searchResult3ImgId;

    int other1PutInCartImgId;
    int other1CollectImgId;
    int other1CollectShopImgId;

    int other2PutInCartImgId;
    int other2CollectImgId;
    int other2CollectShopImgId;

    int other3PutInCartImgId;
    int other3CollectImgId;
    int other3CollectShopImgId;
    /**
     * Both are set together in initView from the same response and are null before it arrives.
     */
    TaskBean task;
    ProfessionalAskBean askBean;
/**
 * Becomes true only when the verify request answers with anything other than false. Nothing resets
 * it, and submitNormalResult refuses to send until it is true.
 */
private boolean isVerified ;


    /**
     * inject must run first so that id holds the intent value before the request uses it.
     * Listeners are attached before the response arrives, so the grids already route taps here.
     * The view is only filled in onSuccess, so until then task and askBean are null.
     */
    @Override
    protected void initialize() {
        ARouter.getInstance().inject(this);
        setListener();
        getPresenter().getShowProWrapper(SPManager.isLogin(), id).safeSubscribe(new RxCallback<ShowProWrapperBean>() {
            @Override
            public void onSuccess(@Nullable ShowProWrapperBean bean) {
                initView(bean);
            }
        });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The title reads: submit search results and competitor information.
        return builder.setTitle("提交搜索结果和竞品信息");
    }

    /**
     * Registers this activity as the delegate for all thirteen grids, so add, delete, preview and
     * drag events come to the callbacks below. A grid left out would not report its taps here.
     */
    public void setListener() {
        snpl_searchImg.setDelegate(this);
        snpl_searchResult1Img.setDelegate(this);
        snpl_searchResult2Img.setDelegate(this);
        snpl_searchResult3Img.setDelegate(this);

        snpl_other1PutInCartImg.setDelegate(this);
        snpl_other1CollectImg.setDelegate(this);
        snpl_other1CollectShopImg.setDelegate(this);

        snpl_other2PutInCartImg.setDelegate(this);
        snpl_other2CollectImg.setDelegate(this);
        snpl_other2CollectShopImg.setDelegate(this);

        snpl_other3PutInCartImg.setDelegate(this);

        snpl_other3CollectImg.setDelegate(this);
        snpl_other3CollectShopImg.setDelegate(this);

    }

    /**
     * Copies the fetched task, search settings and request flags into the views and fields. Each
     * askBean flag chooses a row's state. A flag of 1 shows the row with its grid hidden and the
     * label set to needed (需要), so no image can be added. A flag of 2 shows the row with its grid,
     * and submitNormalResult then requires an image for it. Any other value leaves the row as the
     * layout defines it.
     */
    public void initView(ShowProWrapperBean bean) {
        task = bean.getTask();
        askBean = bean.getProfessionalAsk();

        // The + "" turns each value into text; a null value prints as the word null.
        tv_goodsPrice.setText(bean.getTask().getGoodsPrice() + "");
        tv_goodsTitle.setText(bean.getTask().getGoodsTitle() + "");
        tv_goodsNumber.setText(bean.getTask().getGoodsNumber() + "");
        tv_goodsShowPrice.setText(bean.getTask().getGoodsShowPrice() + "");
        // An empty or null remark shows a dash instead.
        tv_goodsRemark.setText(TextUtils.isEmpty(bean.getTask().getGoodsRemark()) ? "-" : (bean.getTask().getGoodsRemark() + ""));
        tv_value.setText(bean.getTaskSearch().getValue() + "");
        // RegisterUtils.getSortBy turns the stored sort code into display text.
        tv_sortBy.setText(RegisterUtils.getSortBy(bean.getTaskSearch().getSortBy()) + "");
        // A zero lower bound means there is no price range, and the label keeps its layout text.
        // Otherwise, bounds of 50 and 100 read as 50元-100元.
        if (bean.getTaskSearch().getPriceGt() != 0) {
            tv_priceGt.setText(bean.getTaskSearch().getPriceGt() + "元-" + bean.getTaskSearch().getPriceLt() + "元");
        }
        tv_address.setText(bean.getTaskSearch().getAddress() + "");
        // An empty or null disabled-area string likewise leaves the layout text in place.
        if (!TextUtils.isEmpty(bean.getDisabledArea())) {
            tv_disabledArea.setText(bean.getDisabledArea());
        }
        // Competitor 1 add-to-cart row; the remaining eight switches apply the same 1/2 rule to
        // their own flag.
        switch (askBean.getOther1PutInCart()) {
            case 1:
                rl_other1PutInCartImg.setVisibility(View.VISIBLE);
                snpl_other1PutInCartImg.setVisibility(View.GONE);
                tv_other1PutInCartImg.setText("需要");
                break;
            case 2:
                // The grid stays visible so the required image can be added.
                rl_other1PutInCartImg.setVisibility(View.VISIBLE);

                break;
        }
        switch (askBean.getOther1Collect()) {
            case 1:
                rl_other1CollectImg.setVisibility(View.VISIBLE);
                snpl_other1CollectImg.setVisibility(View.GONE);
                tv_other1CollectImg.setText("需要");
                break;
            case 2:
                rl_other1CollectImg.setVisibility(View.VISIBLE);
                break;
        }
        switch (askBean.getOther1CollectShop()) {
            case 1:
                rl_other1CollectShopImg.setVisibility(View.VISIBLE);
                snpl_other1CollectShopImg.setVisibility(View.GONE);
                tv_other1CollectShopImg.setText("需要");
                break;
            case 2:
                rl_other1CollectShopImg.setVisibility(View.VISIBLE);
                break;
        }

        // Competitor 2 rows, handled the same way.
        switch (askBean.getOther2PutInCart()) {
            case 1:
                rl_other2PutInCartImg.setVisibility(View.VISIBLE);
                snpl_other2PutInCartImg.setVisibility(View.GONE);
                tv_other2PutInCartImg.setText("需要");
                break;
            case 2:
                rl_other2PutInCartImg.setVisibility(View.VISIBLE);
                break;
        }
        switch (askBean.getOther2Collect()) {
            case 1:
                rl_other2CollectImg.setVisibility(View.VISIBLE);
                snpl_other2CollectImg.setVisibility(View.GONE);
                tv_other2CollectImg.setText("需要");
                break;
            case 2:
                rl_other2CollectImg.setVisibility(View.VISIBLE);
                break;
        }
        switch (askBean.getOther2CollectShop()) {
            case 1:
                rl_other2CollectShopImg.setVisibility(View.VISIBLE);
                snpl_other2CollectShopImg.setVisibility(View.GONE);
                tv_other2CollectShopImg.setText("需要");
                break;
            case 2:
                rl_other2CollectShopImg.setVisibility(View.VISIBLE);
                break;
        }
        // Competitor 3 rows, handled the same way.
        switch (askBean.getOther3PutInCart()) {
            case 1:
                rl_other3PutInCartImg.setVisibility(View.VISIBLE);
                snpl_other3PutInCartImg.setVisibility(View.GONE);
                tv_other3PutInCartImg.setText("需要");
                break;
            case 2:
                rl_other3PutInCartImg.setVisibility(View.VISIBLE);
                break;
        }
        switch (askBean.getOther3Collect()) {
            case 1:
                rl_other3CollectImg.setVisibility(View.VISIBLE);
                snpl_other3CollectImg.setVisibility(View.GONE);
                tv_other3CollectImg.setText("需要");
                break;
            case 2:
                rl_other3CollectImg.setVisibility(View.VISIBLE);
                break;
        }
        switch (askBean.getOther3CollectShop()) {
            case 1:
                rl_other3CollectShopImg.setVisibility(View.VISIBLE);
                snpl_other3CollectShopImg.setVisibility(View.GONE);
                tv_other3CollectShopImg.setText("需要");
                break;
            case 2:
                rl_other3CollectShopImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Saves the slot before anything asynchronous happens, since the permission answer arrives in
     * a separate callback with no slot attached. When storage access is already granted, the
     * picker opens at once with the slot as its request code. The permission request reuses the
     * value 1 as its code. This does not clash with slot 1, because permission answers and
     * activity results come through different callbacks.
     */
    private void requestPermission(int selection) {
        IMAGE_SELECTION = selection;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, RC_PHOTO_SCANASKALL1);
        } else {
            choicePhotoWrapper(selection);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used by requestPermission is handled. On a grant the picker opens for the
        // slot saved earlier; an empty result array counts as refused.
        if (requestCode == RC_PHOTO_SCANASKALL1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper(IMAGE_SELECTION);
            } else {
                // The toast says the permission was denied; the picker does not open, and the user
                // can tap the grid again to retry.
                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    //点击添加图片
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Matches the tapped grid by view id and passes that grid's slot number, so each grid's
        // picker result comes back to its own branch in onActivityResult.
        if (sortableNinePhotoLayout.getId() == snpl_searchImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL1);
        } else if (sortableNinePhotoLayout.getId() == snpl_searchResult1Img.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL2);
        } else if (sortableNinePhotoLayout.getId() == snpl_searchResult2Img.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL3);

        } else if (sortableNinePhotoLayout.getId() == snpl_searchResult3Img.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL4);

        } else if (sortableNinePhotoLayout.getId() == snpl_other1PutInCartImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL5);
        } else if (sortableNinePhotoLayout.getId() == snpl_other1CollectImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL6);

        } else if (sortableNinePhotoLayout.getId() == snpl_other1CollectShopImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL7);

        } else if (sortableNinePhotoLayout.getId() == snpl_other2PutInCartImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL8);

        } else if (sortableNinePhotoLayout.getId() == snpl_other2CollectImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL9);

        } else if (sortableNinePhotoLayout.getId() == snpl_other2CollectShopImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL10);

        } else if (sortableNinePhotoLayout.getId() == snpl_other3PutInCartImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL11);

        } else if (sortableNinePhotoLayout.getId() == snpl_other3CollectImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL12);

        } else if (sortableNinePhotoLayout.getId() == snpl_other3CollectShopImg.getId()) {
            requestPermission(SubmitSearchActivity.RC_PHOTO_SCANASKALL13);

        }


    }

    //点击删除图片
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only removes the photo from the grid. The slot's uploaded id is kept, so
        // submitNormalResult still counts the slot as filled.
        sortableNinePhotoLayout.removeItem(position);
    }

    //点击图片list中的某一项
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview's result goes back to the tapped grid: request codes 1-13 follow the grids' order
        IMAGE_SELECTION = Arrays.asList(snpl_searchImg, snpl_searchResult1Img, snpl_searchResult2Img, snpl_searchResult3Img,
                snpl_other1PutInCartImg, snpl_other1CollectImg, snpl_other1CollectShopImg,
                snpl_other2PutInCartImg, snpl_other2CollectImg, snpl_other2CollectShopImg,
                snpl_other3PutInCartImg, snpl_other3CollectImg, snpl_other3CollectShopImg).indexOf(sortableNinePhotoLayout) + 1;
        // Opens the preview on the grid's current photos with the tapped one shown. A RESULT_OK
        // from it arrives in onActivityResult under the grid's slot and takes the same path as a
        // fresh pick.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(1)
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, IMAGE_SELECTION);
    }

    /**
     * Reordering needs no handling, because each slot only ever uploads its first photo.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {//拖动图片

    }

    /**
     * For a known slot code, the picked list replaces the grid's contents and that grid becomes
     * root. A cancelled pick (any result other than RESULT_OK) changes nothing and uploads
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_PHOTO_SCANASKALL1) {
                snpl_searchImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_searchImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL2) {
                snpl_searchResult1Img.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_searchResult1Img;
            } else if (requestCode == RC_PHOTO_SCANASKALL3) {
                snpl_searchResult2Img.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_searchResult2Img;
            } else if (requestCode == RC_PHOTO_SCANASKALL4) {
                snpl_searchResult3Img.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_searchResult3Img;
            } else if (requestCode == RC_PHOTO_SCANASKALL5) {
                snpl_other1PutInCartImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other1PutInCartImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL6) {
                snpl_other1CollectImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other1CollectImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL7) {
                snpl_other1CollectShopImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other1CollectShopImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL8) {
                snpl_other2PutInCartImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other2PutInCartImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL9) {
                snpl_other2CollectImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other2CollectImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL10) {
                snpl_other2CollectShopImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other2CollectShopImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL11) {
                snpl_other3PutInCartImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other3PutInCartImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL12) {
                snpl_other3CollectImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other3CollectImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL13) {
                snpl_other3CollectShopImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_other3CollectShopImg;
            }
        }
        // Only the first photo is uploaded; with maxChooseCount 1, a pick holds at most one. An
        // empty list skips the upload.
        if (resultCode == RESULT_OK && root != null && root.getData() != null && root.getData().size() > 0)
            uploadFile(new File(root.getData().get(0)));
    }

    /**
     * requestCode is the slot number, so the result is routed back by it. Starting with no
     * selected photos makes each pick a fresh single choice, which replaces the grid's previous
     * image through setData rather than adding to it.
     */
    private void choicePhotoWrapper(final int requestCode) {
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)//指定拍照后图片保存的目录
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, requestCode);
    }

    /**
     * 上传文件
     */
    public void uploadFile(File file) {
// 创建请求参数
        RequestParams params = new RequestParams();
        // Sends the file as the multipart field "file", with the value of SPManager.isLogin() as
        // the authorization header; the presenter calls receive the same value.
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());
        // onResponse, onFailure and onFinish each close the dialog again, so every outcome hides
        // it.
        showProgressDialog();
        HttpRequest.post("https://api.example:8080/picture", params, new BaseHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();

                Log.e("`````", "``````````");
                // Marks the active slot's label as uploading (正在上传); IMAGE_SELECTION still names
                // the slot that was picked just before.
                switch (IMAGE_SELECTION) {
                    case RC_PHOTO_SCANASKALL1:
                        tv_searchImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL2:
                        tv_searchResult1Img.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL3:
                        tv_searchResult2Img.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL4:
                        tv_searchResult3Img.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL5:
                        tv_other1PutInCartImg.setText("正在上传");
                        break;

                    case RC_PHOTO_SCANASKALL6:
                        tv_other1CollectImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL7:
                        tv_other1CollectShopImg.setText("正在上传");
                        break;

                    case RC_PHOTO_SCANASKALL8:
                        tv_other2PutInCartImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL9:
                        tv_other2CollectImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL10:
                        tv_other2CollectShopImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL11:
                        tv_other3PutInCartImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL12:
                        tv_other3CollectImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL13:
                        tv_other3CollectShopImg.setText("正在上传");
                        break;
                }


            }

            @Override
            public void onResponse(String body, Headers headers) {
                super.onResponse(body, headers);
                hideProgressDialog();
                try {
                    // The reply is parsed as FileBean. Its msg is always shown, and only code 0
                    // stores the returned data as the slot's image id. A body that cannot be read
                    // into a bean ends in the catch, which shows the upload-failed toast.
                    FileBean bean = new Gson().fromJson(body, FileBean.class);
                    Log.e("11111111111", body);
                    ToastUtil.s(bean.getMsg());
                    if (bean.getCode() == 0)
                        addEvaluationImg(bean.getData());
                } catch (Exception e) {
                    ToastUtil.s("上传失败");
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {
                // On a network or HTTP failure the slot id stays as it was, so a slot that was
                // never uploaded keeps 0 and blocks submit.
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
     * Stores id in the field for the slot named by IMAGE_SELECTION and marks that slot's label as
     * uploaded (上传成功). It relies on IMAGE_SELECTION being unchanged between the pick and the
     * response. A later successful upload for the same slot overwrites the earlier id.
     */
    public void addEvaluationImg(int id) {//保存上传后返回的图片id
        switch (IMAGE_SELECTION) {
            case RC_PHOTO_SCANASKALL1:
                searchImgId = id;
                tv_searchImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL2:
                searchResult1ImgId = id;
                tv_searchResult1Img.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL3:
                searchResult2ImgId = id;
                tv_searchResult2Img.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL4:
                searchResult3ImgId = id;
                tv_searchResult3Img.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL5:
                other1PutInCartImgId = id;
                tv_other1PutInCartImg.setText("上传成功");
                break;

            case RC_PHOTO_SCANASKALL6:
                other1CollectImgId = id;
                tv_other1CollectImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL7:
                other1CollectShopImgId = id;
                tv_other1CollectShopImg.setText("上传成功");
                break;

            case RC_PHOTO_SCANASKALL8:
                other2PutInCartImgId = id;
                tv_other2PutInCartImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL9:
                other2CollectImgId = id;
                tv_other2CollectImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL10:
                other2CollectShopImgId = id;
                tv_other2CollectShopImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL11:
                other3PutInCartImgId = id;
                tv_other3PutInCartImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL12:
                other3CollectImgId = id;
                tv_other3CollectImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL13:
                other3CollectShopImgId = id;
                tv_other3CollectShopImg.setText("上传成功");
                break;
        }

    }
    /**
     * 提交
     */
    @OnClick({R.id.btn_send,R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // task is null until the detail request succeeds. Ignoring the tap then keeps
                // submitNormalResult from reading a null askBean.
                if (task == null) return;
                submitNormalResult();
                break;
            case R.id.tv_verify://验证店铺名
                // Blank input shows a prompt for the shop-owner name and sends nothing.
                if (!EmptyUtil.isNotEmpty(ed_verify.getText().toString())) {
                    ToastUtil.s("请输入掌柜名");
                } else {
                    // The name is checked against the task identified by id, which is appended to
                    // the request path.
                    getPresenter().getTaskVerify("https://api.example:8080/sub-task/verify/" + id, SPManager.isLogin(), ed_verify.getText().toString()).safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // Only the exact reply false counts as a failure; any other text sets
                            // isVerified, which submitNormalResult checks.
                            if (s.equals("false")) {
                                ToastUtil.s("验证失败");
                            } else {
                                ToastUtil.s("验证成功");
                                isVerified = true;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 提交普通搜索结果和竞品信息
     */
    public void submitNormalResult() {
        // Checks run in a fixed order, and the first unmet one shows its toast and stops. For
        // example: verified, all four search screenshots uploaded, other1PutInCart flag 2 and
        // other1PutInCartImgId still 0. The user then sees the competitor 1 add-to-cart prompt,
        // and nothing is sent.
        if (!isVerified) {   // 先验证
            ToastUtil.s("请先进行掌柜验证");
            return;
        }
        // The four search screenshots are always required, whatever askBean says.
        if (searchImgId == 0) {
            ToastUtil.s("请上传搜索结果页面截图");
            return;
        }
        if (searchResult1ImgId == 0) {
            ToastUtil.s("请上传搜索结果页随机截屏1");
            return;
        }
        if (searchResult2ImgId == 0) {
            ToastUtil.s("请上传搜索结果页随机截屏2");
            return;
        }
        if (searchResult3ImgId == 0) {
            ToastUtil.s("请上传搜索结果页随机截屏3");
            return;
        }
        // Competitor images are required only when their flag is 2. With flag 1 the grid is
        // hidden, so a demand for an image there could never be met.
        if (askBean.getOther1PutInCart() == 2) {
            if (other1PutInCartImgId == 0) {
                ToastUtil.s("请上传竞品1加购物车图");
                return;
            }
        }
        if (askBean.getOther1Collect() == 2) {
            if (other1CollectImgId == 0) {
                ToastUtil.s("竞品1收藏图");
                return;
            }
        }
        if (askBean.getOther1CollectShop() == 2) {
            if (other1CollectShopImgId == 0) {
                ToastUtil.s("竞品1收藏店铺图");
                return;
            }
        }
        if (askBean.getOther2PutInCart() == 2) {
            if (other2PutInCartImgId == 0) {
                ToastUtil.s("请上传竞品2加购物车图");
                return;
            }
        }
        if (askBean.getOther2Collect() == 2) {
            if (other2CollectImgId == 0) {
                ToastUtil.s("竞品2收藏图");
                return;
            }
        }
        if (askBean.getOther2CollectShop() == 2) {
            if (other2CollectShopImgId == 0) {
                ToastUtil.s("竞品2收藏店铺图");
                return;
            }
        }
        if (askBean.getOther3PutInCart() == 2) {
            if (other3PutInCartImgId == 0) {
                ToastUtil.s("请上传竞品3加购物车图");
                return;
            }
        }
        if (askBean.getOther3Collect() == 2) {
            if (other3CollectImgId == 0) {
                ToastUtil.s("竞品3收藏图");
                return;
            }
        }
        if (askBean.getOther3CollectShop() == 2) {
            if (other3CollectShopImgId == 0) {
                ToastUtil.s("竞品3收藏店铺图");
                return;
            }
        }

        // All thirteen ids are sent in a fixed order; optional slots that were not uploaded go as
        // 0.
        getPresenter().getSubmitSearchResult(id, searchImgId, searchResult1ImgId, searchResult2ImgId, searchResult3ImgId,
                other1PutInCartImgId,
                other1CollectImgId,
                other1CollectShopImgId,
                other2PutInCartImgId,
                other2CollectImgId,
                other2CollectShopImgId,
                other3PutInCartImgId,
                other3CollectImgId,
                other3CollectShopImgId,
                SPManager.isLogin()
        ).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String str) {
                ToastUtil.s("提交成功");
                // Broadcasts ApiManager.REFRESHORDER so any registered receiver can reload its
                // data, then closes the screen.
                Intent intent = new Intent(ApiManager.REFRESHORDER);
                sendBroadcast(intent);
                finish();

            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The layout holds every view bound above; each @BindView id must exist in it.
        return R.layout.activity_submit_search;
    }
}
