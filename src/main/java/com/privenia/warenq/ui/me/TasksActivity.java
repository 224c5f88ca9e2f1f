/*
 * Shows one task's goods and search details, lets the user attach one screenshot per required
 * step, uploads each image as soon as it is picked, and submits the collected image ids with the
 * paid amount and order number. initialize injects the routed id, wires the listeners and loads a
 * ShowWrapperBean whose TaskAskBean decides which step rows appear and which of them need a photo.
 * Each grid maps to a request code from 1 to 10. That code is stored in IMAGE_SELECTION and
 * carried through the permission callback, the picker, the upload callbacks and addEvaluationImg,
 * where it picks the matching label and id field. Submitting needs a passed check of the name
 * typed into ed_verify, a search screenshot, an upload for every step whose mode is 2, and both
 * text fields filled.
 */
package com.privenia.warenq.ui.me;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.privenia.warenq.bean.ShowWrapperBean;
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.bean.TaskAskBean;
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
import java.util.Arrays;

import okhttp3.Headers;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Launched through ARouter, and callers must supply the int extra "id". Without it, id stays 0 and
 * that 0 is what the load, verify and submit calls receive.
 */
@Route(path = "/me/Tasks")
public class TasksActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener {

    /**
     * ButterKnife fills these views. Each rl_ row is shown by initTaskAsk, and the tv_ label in it
     * shows either the mode text or the upload status.
     */
    @BindView(R.id.ed_orderNo)
    EditText ed_orderNo;
    @BindView(R.id.ed_amount)
    EditText ed_amount;
    @BindView(R.id.tv_scanEvaluation)
    TextView tv_scanEvaluation;
    @BindView(R.id.rl_scanEvaluation)
    RelativeLayout rl_scanEvaluation;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.rl_chat)
    RelativeLayout rl_chat;
    @BindView(R.id.tv_payImg)
    TextView tv_payImg;
    @BindView(R.id.rl_payImg)
    RelativeLayout rl_payImg;
    @BindView(R.id.rl_detailImg)
    RelativeLayout rl_detailImg;
    @BindView(R.id.tv_scanAskAll)
    TextView tv_scanAskAll;
    @BindView(R.id.rl_scanAskAll)
    RelativeLayout rl_scanAskAll;
    @BindView(R.id.tv_putInCart)
    TextView tv_putInCart;
    @BindView(R.id.rl_putInCart)
    RelativeLayout rl_putInCart;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.tv_collectShop)
    TextView tv_collectShop;
    @BindView(R.id.rl_collectShop)
    RelativeLayout rl_collectShop;
    @BindView(R.id.tv_detailImg)
    TextView tv_detailImg;
    @BindView(R.id.tv_rl_mainImg)
    TextView tv_rl_mainImg;
    /**
     * Status label for the search-result screenshot. This is the one grid whose upload
     * submitNormalResult requires for every task.
     */
    @BindView(R.id.tv_searchImgId)
    TextView tv_searchImgId;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_sortBy)
    TextView tv_sortBy;
    @BindView(R.id.tv_priceGt)
    TextView tv_priceGt;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_goodsNumber)
    TextView tv_goodsNumber;
    @BindView(R.id.tv_goodsShowPrice)
    TextView tv_goodsShowPrice;
    @BindView(R.id.tv_goodsTitle)
    TextView tv_goodsTitle;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice;
    @BindView(R.id.tv_disabledArea)
    TextView tv_disabledArea;
    @BindView(R.id.ll_goodsAround)
    LinearLayout ll_goodsAround;
    @BindView(R.id.tv_goodsRemark)
    TextView tv_goodsRemark;
    @BindView(R.id.rl_mainImg)
    RelativeLayout rl_mainImg;


    /**
     * Request codes double as grid keys, with 1 to 10 in the order mainImg, detailImg,
     * scanEvaluation, scanAskAll, chat, putInCart, collect, collectShop, payImg, searchImgId. The
     * same number selects the label in uploadFile's onStart and the id field in addEvaluationImg.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_PHOTO_SCAN = 3;
    private static final int RC_PHOTO_SCANASKALL = 4;
    private static final int RC_PHOTO_SCANASKALL1 = 5;
    private static final int RC_PHOTO_SCANASKALL2 = 6;
    private static final int RC_PHOTO_SCANASKALL3 = 7;
    private static final int RC_PHOTO_SCANASKALL4 = 8;
    private static final int RC_PHOTO_SCANASKALL5 = 9;
    private static final int RC_PHOTO_SCANASKALL6 = 10;
    /**
     * Grid key of the picker in flight. It is written before the permission request or the preview
     * starts, and read later by onRequestPermissionsResult, the upload callbacks and
     * addEvaluationImg, so it must still name the same grid when an upload finishes.
     */
    private int IMAGE_SELECTION;
    /**
     * Server ids of uploaded images, one per grid. The value 0 means nothing has been uploaded
     * yet, and that is the value submitNormalResult tests for.
     */
    int mainImgId;
    int detailImgId;
    int scanEvaluationImgId;
    int scanAskAllImgId;
    int chatImgId;
    int putInCartImgId;
    int collectImgId;
    int collectShopImgId;
    int payImgId;
    int searchImgId;
    /**
     * Last grid that received picker data. onActivityResult uploads its first path, and the field
     * keeps its value from one result to the next.
     */
    BGASortableNinePhotoLayout root;
    @BindView(R.id.snpl_rl_mainImg)
    BGASortableNinePhotoLayout snpl_rl_mainImg;
    @BindView(R.id.snpl_detailImg)
    BGASortableNinePhotoLayout snpl_detailImg;
    @BindView(R.id.snpl_scanEvaluation)
    BGASortableNinePhotoLayout snpl_scanEvaluation;
    @BindView(R.id.snpl_scanAskAll)
    BGASortableNinePhotoLayout snpl_scanAskAll;
    @BindView(R.id.snpl_chat)
    BGASortableNinePhotoLayout snpl_chat;
    @BindView(R.id.snpl_putInCart)
    BGASortableNinePhotoLayout snpl_putInCart;
    @BindView(R.id.snpl_collect)
    BGASortableNinePhotoLayout snpl_collect;
    @BindView(R.id.snpl_collectShop)
    BGASortableNinePhotoLayout snpl_collectShop;
    @BindView(R.id.snpl_payImg)
    BGASortableNinePhotoLayout snpl_payImg;
    @BindView(R.id.snpl_searchImgId)
    BGASortableNinePhotoLayout snpl_searchImgId;
    @BindView(R.id.iv_ImgId)
    ImageView iv_ImgId;
    @BindView(R.id.ed_verify)
    EditText ed_verify;

    /**
     * Both are set when the task data loads, and btn_send does nothing while either is null.
     */
    TaskAskBean taskAsk;
    ShowWrapperBean wrapperBean;
    /**
     * Set to true by a successful verify reply and never cleared in this class. Submitting is
     * blocked until then.
     */
    boolean isVerified = false;
    /**
     * Filled from the intent extra by ARouter.inject in initialize, then used for loading,
     * verification and submission.
     */
    @Autowired(name = "id")
    int id;
    //申请组件权限
    String[] perms = new String[]{WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Photos taken with the camera from the picker are written to this folder under the external
     * storage root.
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

    /**
     * Routes add, delete and tap events from all ten grids to this activity, and sends the send
     * and verify clicks to onClick. It is called from initialize and dereferences the bound views.
     */
    public void setListener() {

        snpl_rl_mainImg.setDelegate(this);
        snpl_detailImg.setDelegate(this);
        snpl_scanEvaluation.setDelegate(this);
        snpl_scanAskAll.setDelegate(this);
        snpl_chat.setDelegate(this);
        snpl_putInCart.setDelegate(this);
        snpl_collect.setDelegate(this);
        snpl_collectShop.setDelegate(this);
        snpl_payImg.setDelegate(this);
        snpl_searchImgId.setDelegate(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.tv_verify).setOnClickListener(this);
        tv_value.setTextIsSelectable(true); // 设置文字可选
    }

    /**
     * Fills the goods and search text from the loaded bean. Numbers and strings are concatenated
     * with "" so setText gets a String, which means a null title shows as "null".
     */
    public void initView(ShowWrapperBean bean) {

        tv_goodsPrice.setText(bean.getTask().getGoodsPrice() + "");//商品价格
        tv_goodsTitle.setText(bean.getTask().getGoodsTitle() + ""); //商品名称
        tv_goodsNumber.setText(bean.getTask().getGoodsNumber() + "");//商品编号
        tv_goodsShowPrice.setText(bean.getTask().getGoodsShowPrice() + "");//商品展示价格
        // An empty or null remark is shown as "-".
        tv_goodsRemark.setText(TextUtils.isEmpty(bean.getTask().getGoodsRemark()) ? "-" : bean.getTask().getGoodsRemark() + ""); // 商品备注

        tv_value.setText(bean.getTaskSearch().getValue() + "");
        // RegisterUtils turns the sortBy code into display text.
        tv_sortBy.setText(RegisterUtils.getSortBy(bean.getTaskSearch().getSortBy()) + "");
        // The price range is written only when the lower bound is nonzero: for example, 10.0 and
        // 50.0 give "10.0元-50.0元". With a lower bound of 0.0 the view keeps its layout text, even
        // if an upper bound is set.
        if (bean.getTaskSearch().getPriceGt() != 0.0) {
            tv_priceGt.setText(bean.getTaskSearch().getPriceGt() + "元-" + bean.getTaskSearch().getPriceLt() + "元");
        }
        tv_address.setText(bean.getTaskSearch().getAddress() + "");
        // The goods picture is fetched by appending getGoodsImgId() to the picture endpoint as its
        // id query parameter.
        ImageUtil.load(iv_ImgId, "https://api.example:8080/picture?id=" + bean.getTask().getGoodsImgId());// 商品展示图片
        // The view is left unchanged when the disabled area is empty or null.
        if (!TextUtils.isEmpty(bean.getDisabledArea())) {
            tv_disabledArea.setText(bean.getDisabledArea());
        }

    }

    /**
     * Every step flag works the same way. A value of 0 leaves the row hidden; 1 shows the row with
     * the "需要" label and hides its grid, so no photo is asked for; 2 shows both the row and its
     * grid and makes submitNormalResult require an upload. Any other nonzero value shows the row
     * without changing the grid's visibility. The bean is kept in taskAsk for the submit checks.
     */
    public void initTaskAsk(TaskAskBean taskAsk) {
        this.taskAsk = taskAsk;
        // Only the value 1 reveals ll_goodsAround, and nothing in this class hides it again.
        if (taskAsk.getGoodsAround() == 1) { //商品在店内旁摆
            ll_goodsAround.setVisibility(View.VISIBLE);
        }
        if (taskAsk.getMainImg() != 0) { //主图
            rl_mainImg.setVisibility(View.VISIBLE);
            // Mode 1 keeps the grid hidden and replaces the label text; mode 2 keeps the default
            // label and shows the grid for picking.
            if (taskAsk.getMainImg() == 1) {
                snpl_rl_mainImg.setVisibility(View.GONE);
                tv_rl_mainImg.setText("需要");
            } else if (taskAsk.getMainImg() == 2) {
                snpl_rl_mainImg.setVisibility(View.VISIBLE);
            }
        }
        // The same 0/1/2 rule applies to the detail, evaluation, ask-all, chat, cart, collect,
        // shop-collect and payment rows below.
        if (taskAsk.getDetailImg() != 0) {
            rl_detailImg.setVisibility(View.VISIBLE);
            if (taskAsk.getDetailImg() == 1) {
                snpl_detailImg.setVisibility(View.GONE);
                tv_detailImg.setText("需要");
            } else if (taskAsk.getDetailImg() == 2) {
                snpl_detailImg.setVisibility(View.VISIBLE);
            }
        }
        if (taskAsk.getScanEvaluation() != 0) {
            rl_scanEvaluation.setVisibility(View.VISIBLE);
            if (taskAsk.getScanEvaluation() == 1) {
                snpl_scanEvaluation.setVisibility(View.GONE);
                tv_scanEvaluation.setText("需要");
            } else if (taskAsk.getScanEvaluation() == 2) {
                snpl_scanEvaluation.setVisibility(View.VISIBLE);
            }
        }
        if (taskAsk.getScanAskAll() != 0) {
            rl_scanAskAll.setVisibility(View.VISIBLE);
            if (taskAsk.getScanAskAll() == 1) {
                snpl_scanAskAll.setVisibility(View.GONE);
                tv_scanAskAll.setText("需要");
            } else if (taskAsk.getScanAskAll() == 2) {
                snpl_scanAskAll.setVisibility(View.VISIBLE);
            }
        }

        if (taskAsk.getChat() != 0) {
            rl_chat.setVisibility(View.VISIBLE);
            if (taskAsk.getChat() == 1) {
                snpl_chat.setVisibility(View.GONE);
                tv_chat.setText("需要");
            } else if (taskAsk.getChat() == 2) {
                snpl_chat.setVisibility(View.VISIBLE);
            }
        }

        if (taskAsk.getPutInCart() != 0) {
            rl_putInCart.setVisibility(View.VISIBLE);
            if (taskAsk.getPutInCart() == 1) {
                snpl_putInCart.setVisibility(View.GONE);
                tv_putInCart.setText("需要");
            } else if (taskAsk.getPutInCart() == 2) {
                snpl_putInCart.setVisibility(View.VISIBLE);
            }
        }

        if (taskAsk.getCollect() != 0) {
            rl_collect.setVisibility(View.VISIBLE);
            if (taskAsk.getCollect() == 1) {
                snpl_collect.setVisibility(View.GONE);
                tv_collect.setText("需要");
            } else if (taskAsk.getCollect() == 2) {
                snpl_collect.setVisibility(View.VISIBLE);
            }
        }

        if (taskAsk.getCollectShop() != 0) {
            rl_collectShop.setVisibility(View.VISIBLE);
            if (taskAsk.getCollectShop() == 1) {
                snpl_collectShop.setVisibility(View.GONE);
                tv_collectShop.setText("需要");
            } else if (taskAsk.getCollectShop() == 2) {
                snpl_collectShop.setVisibility(View.VISIBLE);
            }
        }

        if (taskAsk.getPayImg() != 0) {
            rl_payImg.setVisibility(View.VISIBLE);
            if (taskAsk.getPayImg() == 1) {
                snpl_payImg.setVisibility(View.GONE);
                tv_payImg.setText("需要");
            } else if (taskAsk.getPayImg() == 2) {
                snpl_payImg.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Records the grid key first, so the permission callback can open the picker for the same
     * grid. Only WRITE_EXTERNAL_STORAGE is checked, but storage and camera are requested together
     * under request code 1.
     */
    private void requestPermission(int selection) {
        IMAGE_SELECTION = selection;
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {// 申请权限
            ActivityCompat.requestPermissions(this, perms, 1);
        } else {
            choicePhotoWrapper(selection);
        }
    }

    /**
     * Request code 1 comes only from requestPermission. grantResults[0] belongs to
     * WRITE_EXTERNAL_STORAGE, the first entry of perms, so the picker opens when storage is
     * granted. An empty result array, as when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choicePhotoWrapper(IMAGE_SELECTION);
                } else {
                    ToastUtil.s("权限被拒绝了");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reordering is ignored, since every grid is filled from a picker limited to one photo.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * Compares view ids because one delegate serves all ten grids. The matched code becomes both
     * the picker's request code and the upload key.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (bgaSortableNinePhotoLayout.getId() == snpl_rl_mainImg.getId()) {
            requestPermission(RC_CHOOSE_PHOTO);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_detailImg.getId()) {
            requestPermission(RC_PHOTO_PREVIEW);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_scanEvaluation.getId()) {
            requestPermission(RC_PHOTO_SCAN);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_scanAskAll.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_chat.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL1);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_putInCart.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL2);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_collect.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL3);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_collectShop.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL4);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_payImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL5);
        } else if (bgaSortableNinePhotoLayout.getId() == snpl_searchImgId.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL6);
        }
    }

    /**
     * Removes the thumbnail only; the grid's uploaded id field and its label are left as they
     * were.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        bgaSortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview's result goes back to the tapped grid: request codes 1-10 follow the grids' order
        IMAGE_SELECTION = Arrays.asList(snpl_rl_mainImg, snpl_detailImg, snpl_scanEvaluation, snpl_scanAskAll, snpl_chat,
                snpl_putInCart, snpl_collect, snpl_collectShop, snpl_payImg, snpl_searchImgId).indexOf(bgaSortableNinePhotoLayout) + 1;
        // A layout missing from the list would give indexOf -1 and so key 0, which matches no
        // branch in onActivityResult. maxChooseCount(1) keeps the preview to a single selection.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        // The preview's result comes back with the grid key as its request code, so on an OK
        // result onActivityResult refills that grid and uploads its first photo again.
        startActivityForResult(photoPickerPreviewIntent, IMAGE_SELECTION);
    }

    /**
     * The request code picks the grid that receives the selected paths and becomes root. The order
     * of the else-if branches does not matter because the codes are distinct. A cancelled result
     * changes no grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                snpl_rl_mainImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                // root remembers which grid has just changed, for the upload step below.
                root = snpl_rl_mainImg;
            } else if (requestCode == RC_PHOTO_PREVIEW) {
                snpl_detailImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_detailImg;
            } else if (requestCode == RC_PHOTO_SCAN) {
                snpl_scanEvaluation.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_scanEvaluation;
            } else if (requestCode == RC_PHOTO_SCANASKALL1) {
                snpl_chat.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_chat;
            } else if (requestCode == RC_PHOTO_SCANASKALL) {
                snpl_scanAskAll.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_scanAskAll;
            } else if (requestCode == RC_PHOTO_SCANASKALL2) {
                snpl_putInCart.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_putInCart;
            } else if (requestCode == RC_PHOTO_SCANASKALL3) {
                snpl_collect.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_collect;
            } else if (requestCode == RC_PHOTO_SCANASKALL4) {
                snpl_collectShop.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_collectShop;
            } else if (requestCode == RC_PHOTO_SCANASKALL5) {
                snpl_payImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_payImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL6) {
                snpl_searchImgId.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_searchImgId;
            }
        }
        // Uploads only after an OK result, and only the first path held by root. For example,
        // picking one photo for payImg (code 9) uploads that file, and the returned id later lands
        // in payImgId.
        if (resultCode == RESULT_OK && root != null && root.getData() != null && root.getData().size() > 0) {
            uploadFile(new File(root.getData().get(0)));
        }
    }


    /**
     * Opens the single-photo picker with no preselection. The selection value comes back as
     * onActivityResult's request code.
     */
    private void choicePhotoWrapper(int selection) {
        // 拍照后照片的存放目录
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, selection);
    }

    /**
     * Posts the file as the multipart field "file", with the value from SPManager.isLogin() as the
     * authorization header, and shows the progress dialog until a callback hides it. The callbacks
     * read IMAGE_SELECTION when they run, not when the upload starts.
     */
    public void uploadFile(File file) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());
        showProgressDialog();
        HttpRequest.post("https://api.example:8080/picture", params, new BaseHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();
                Log.e("`````", "``````````");
                // Marks the current grid's label as uploading; a key outside 1 to 10 changes
                // nothing.
                switch (IMAGE_SELECTION) {
                    case RC_CHOOSE_PHOTO:
                        tv_rl_mainImg.setText("正在上传");
                        break;
                    case RC_PHOTO_PREVIEW:
                        tv_detailImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCAN:
                        tv_scanEvaluation.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL:
                        tv_scanAskAll.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL1:
                        tv_chat.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL2:
                        tv_putInCart.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL3:
                        tv_collect.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL4:
                        tv_collectShop.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL5:
                        tv_payImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL6:
                        tv_searchImgId.setText("正在上传");
                        break;
                }

            }

            @Override
            public void onResponse(String response, Headers headers) {
                super.onResponse(response, headers);
                // hideProgressDialog is called again in onFailure and onFinish, so repeated calls
                // must be harmless.
                hideProgressDialog();
                try {
                    // Code 0 means success, and data then holds the new image id; the server
                    // message is toasted in either case. A body Gson cannot map, or one that maps
                    // to null, ends in the catch and shows the upload-failed toast.
                    FileBean fileBean = new Gson().fromJson(response, FileBean.class);
                    Log.e("11111111111", response);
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
     * Stores the server id in the field for the current grid key and marks the label as uploaded.
     * A later upload for the same grid overwrites the id. If the server returns 0,
     * submitNormalResult still treats that grid as empty.
     */
    public void addEvaluationImg(int id) {
        switch (IMAGE_SELECTION) {
            case RC_CHOOSE_PHOTO:
                mainImgId = id;
                tv_rl_mainImg.setText("上传成功");
                break;
            case RC_PHOTO_PREVIEW:
                detailImgId = id;
                tv_detailImg.setText("上传成功");
                break;
            case RC_PHOTO_SCAN:
                scanEvaluationImgId = id;
                tv_scanEvaluation.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL:
                scanAskAllImgId = id;
                tv_scanAskAll.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL1:
                chatImgId = id;
                tv_chat.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL2:
                putInCartImgId = id;
                tv_putInCart.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL3:
                collectImgId = id;
                tv_collect.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL4:
                collectShopImgId = id;
                tv_collectShop.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL5:
                payImgId = id;
                tv_payImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL6:
                searchImgId = id;
                tv_searchImgId.setText("上传成功");
                break;
        }
    }

    @Override
    protected void initialize() {
        // Order matters: inject fills id before getShowWrapper sends it. Until onSuccess runs,
        // taskAsk and wrapperBean stay null and btn_send is ignored.
        ARouter.getInstance().inject(this);
        setListener();
        getPresenter().getShowWrapper(SPManager.isLogin(), id).
                safeSubscribe(new RxCallback<ShowWrapperBean>() {
                    @Override
                    public void onSuccess(@Nullable ShowWrapperBean wrapperBean) {
                        // The bean is stored before the view calls so that submit can see it. Both
                        // calls read its nested task, taskSearch and taskAsk objects.
                        TasksActivity.this.wrapperBean = wrapperBean;
                        initView(wrapperBean);
                        initTaskAsk(wrapperBean.getTaskAsk());
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("继续任务");
    }

    @Override
    public void onClick(View v) {
        // Handles the two buttons wired in setListener.
        switch (v.getId()) {
            case R.id.btn_send: // 提交
                // Ignored until initialize's load has delivered both beans.
                if (taskAsk == null) return;
                if (wrapperBean == null) return;
                submitNormalResult();
                break;
            case R.id.tv_verify: // 验证
                // EmptyUtil.isNotEmpty is negated here, so an empty name stops at this point with
                // a prompt.
                if (!EmptyUtil.isNotEmpty(ed_verify.getText().toString())) {
                    ToastUtil.s("请输入掌柜名");
                    return;
                }
                // The verify URL ends with the task id, and the typed name and the
                // SPManager.isLogin() value go to the presenter with it.
                getPresenter().getTaskVerify("https://api.example:8080/sub-task/verify/" + id, SPManager.isLogin(), ed_verify.getText().toString())
                        .safeSubscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(@Nullable String result) {
                                // Any reply other than the exact text "false" counts as success
                                // and unlocks submitting. A "false" reply leaves isVerified as it
                                // was, so an earlier success still stands.
                                if (result.equals("false")) {
                                    ToastUtil.s("验证失败");
                                } else {
                                    ToastUtil.s("验证成功");
                                    isVerified = true;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap with a toast: verification, search
     * screenshot, each step whose mode is 2, amount, then order number. Steps with mode 0 or 1 are
     * not checked, and their ids are sent as they stand, which is 0 unless something was uploaded.
     */
    public void submitNormalResult() {
        if (!isVerified) {   // 先验证
            ToastUtil.s("请先进行掌柜验证");
            return;
        }
        // The search screenshot is required for every task, whatever taskAsk says.
        if (searchImgId == 0) {  //判断搜索图片
            ToastUtil.s("请上传搜索结果页面截图");
            return;
        }
        // Each step below is checked only in mode 2, matching the rows where initTaskAsk showed a
        // grid.
        if (taskAsk.getMainImg() == 2) { //判断主图
            if (mainImgId == 0) {
                ToastUtil.s("请上传浏览主图");
                return;
            }
        }
        if (taskAsk.getDetailImg() == 2) { // 判断详情图
            if (detailImgId == 0) {
                ToastUtil.s("请上浏览详情图");
                return;
            }
        }
        if (taskAsk.getScanEvaluation() == 2) { //判断评价图
            if (scanEvaluationImgId == 0) {
                ToastUtil.s("请上传浏览评价图");
                return;
            }
        }
        if (taskAsk.getScanAskAll() == 2) { //判断问大家图
            if (scanAskAllImgId == 0) {
                ToastUtil.s("请上传浏览问大家图");
                return;
            }
        }
        if (taskAsk.getChat() == 2) { //判断旺旺聊天图
            if (chatImgId == 0) {
                ToastUtil.s("请上传旺旺聊天图");
                return;
            }
        }
        if (taskAsk.getPutInCart() == 2) { //加入购物车图
            if (putInCartImgId == 0) {
                ToastUtil.s("请上传加入购物车图");
                return;
            }
        }
        if (taskAsk.getCollect() == 2) { //收藏商品图
            if (collectImgId == 0) {
                ToastUtil.s("请上传收藏商品图");
                return;
            }
        }
        if (taskAsk.getCollectShop() == 2) { //收藏店铺
            if (collectShopImgId == 0) {
                ToastUtil.s("请上传收藏店铺图");
                return;
            }
        }
        if (taskAsk.getPayImg() == 2) { //支付截图
            if (payImgId == 0) {
                ToastUtil.s("请上传支付截图图");
                return;
            }
        }
        // 判断垫付金额和订单号
        if (TextUtils.isEmpty(ed_amount.getText().toString())) {
            ToastUtil.s("请输入垫付金额");
            return;
        }
        if (TextUtils.isEmpty(ed_orderNo.getText().toString())) {
            ToastUtil.s("请输入订单号");
            return;
        }
        // Double.valueOf parses the amount: "12.5" gives 12.5, while text such as "12,5" throws
        // NumberFormatException, which the catch below turns into the amount prompt. All ten ids
        // are sent, including 0 for steps that were not requested.
        try {
            getPresenter().submitNormalResult(SPManager.isLogin(), id, searchImgId, mainImgId,
                    detailImgId, scanEvaluationImgId, scanAskAllImgId, chatImgId, putInCartImgId,
                    collectImgId, collectShopImgId, payImgId, Double.valueOf(ed_amount.getText().toString()),
                    ed_orderNo.getText().toString())
                    .safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // On success the server text is toasted, the ApiManager.REFRESHORDER
                            // broadcast goes out to any registered receivers, and the screen
                            // closes.
                            ToastUtil.s(s);
                            Intent intent = new Intent(ApiManager.REFRESHORDER);
                            sendBroadcast(intent);
                            finish();
                        }
                    });
        } catch (Exception e) {
            // Reached mainly when the amount text is not a number, so the same amount prompt is
            // shown as for an empty field.
            ToastUtil.s("请输入垫付金额");
        }
    }
}
