/*
 * Collects a buyer account's details and three uploaded screenshots, checks them all, and submits
 * them through the presenter. Each selector view opens a ChoiceAreaPop list. The confirmed text is
 * shown and mapped to an int code, and the category list is fetched from the presenter first. Each
 * of the three photo grids runs the permission request, the single-photo picker, onActivityResult
 * and uploadFile in turn. IMAGE_SELECTION, set when a grid is tapped, decides which label and
 * which image id the upload result lands in. Every int field starts at 100, which check() treats
 * as not yet set, so submission waits until each is replaced.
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.CategoryListBean;
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.utils.RegisterUtils;
import com.privenia.warenq.utils.SPManager;
import com.privenia.warenq.widget.popuwindiw.ChoiceAreaPop;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

/**
 * Registered under this ARouter path, so other screens open it by path rather than by class.
 */
@Route(path = "/me/AddBuyers")
public class AddBuyersActivity extends ToolbarActivity<MePresenter> implements BGASortableNinePhotoLayout.Delegate {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_buyers;
    }

    /**
     * Makes this activity the delegate of all three grids, so add, delete and preview taps on any
     * grid come back to the callbacks below, which tell the grids apart by their id or identity.
     */
    @Override
    protected void initialize() {
        snpl_payImg.setDelegate(this);
        snpl_rl_mainImg.setDelegate(this);
        snpl_detailImg.setDelegate(this);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加买号");
    }

    @BindView(R.id.ed_accountName)
    EditText ed_accountName;
    @BindView(R.id.tv_creditLevel)
    TextView tv_creditLevel;
    @BindView(R.id.tv_taoqiValue)
    TextView tv_taoqiValue;
    @BindView(R.id.tv_ageSpan)
    TextView tv_ageSpan;
    @BindView(R.id.tv_enableHuaBei)
    TextView tv_enableHuaBei;
    @BindView(R.id.tv_alwaysBuyCategory)
    TextView tv_alwaysBuyCategory;
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.tv_payImg)
    TextView tv_payImg;

    @BindView(R.id.tv_rl_mainImg)
    TextView tv_rl_mainImg;

    @BindView(R.id.tv_detailImg)
    TextView tv_detailImg;

    /**
     * Holds the confirmed gender text exactly as shown. It stays null until chosen, which check()
     * rejects.
     */
    String gender;

    /**
     * Codes come from RegisterUtils or from the category list, and 100 marks a value still unset.
     * check() blocks submission while any of these equals 100, so a lookup that returns 100 is
     * treated as missing too.
     */
    int creditLevel = 100;
    int taoqiValue = 100;
    int ageSpan = 100;
    int enableHuaBei = 100;
    int alwaysBuyCategory = 100;
    /**
     * Filled by addEvaluationImg from the upload reply, and reset to 100 when that grid's photo is
     * deleted.
     */
    int taobaoAccountImgId = 100;//淘宝账户截图id
    int creditLevelImgId = 100;//信用等级截图id
    int taoqiImgId = 100;//淘气值截图id


    /**
     * One handler serves the six selectors and the send button, and the switch on the tapped
     * view's id picks the action. Each selector builds a fresh popup on every tap, and its field
     * is written only inside confirm, so dismissing the popup keeps the previous choice.
     */
    @OnClick({R.id.btn_send
            , R.id.tv_creditLevel
            , R.id.tv_taoqiValue
            , R.id.tv_ageSpan
            , R.id.tv_enableHuaBei
            , R.id.tv_alwaysBuyCategory
            , R.id.tv_gender})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_creditLevel:
                // Options come from a string-array resource, and the confirmed text is what
                // RegisterUtils maps to a code, so editing the resource strings changes what that
                // mapping receives.
                String[] creditLevel1 = getResources().getStringArray(R.array.creditLevel);
                ChoiceAreaPop creditLevel1Pop = new ChoiceAreaPop(this);
                creditLevel1Pop.setData(creditLevel1);
                creditLevel1Pop.showAtLocation(tv_creditLevel, Gravity.BOTTOM, 0, 0);
                creditLevel1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_creditLevel.setText(where);
                        creditLevel = RegisterUtils.getCreditLevel(where);
                    }
                });
                break;
            case R.id.tv_taoqiValue:
                String[] taoqiValue1 = getResources().getStringArray(R.array.taoqiValue);
                ChoiceAreaPop taoqiValue1Pop = new ChoiceAreaPop(this);
                taoqiValue1Pop.setData(taoqiValue1);
                taoqiValue1Pop.showAtLocation(tv_taoqiValue, Gravity.BOTTOM, 0, 0);
                taoqiValue1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_taoqiValue.setText(where);
                        taoqiValue = RegisterUtils.getTaoqiValue(where);
                    }
                });
                break;
            case R.id.tv_ageSpan:
                String[] ageSpan1 = getResources().getStringArray(R.array.ageSpan);
                ChoiceAreaPop ageSpan1Pop = new ChoiceAreaPop(this);
                ageSpan1Pop.setData(ageSpan1);
                ageSpan1Pop.showAtLocation(tv_ageSpan, Gravity.BOTTOM, 0, 0);
                ageSpan1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_ageSpan.setText(where);
                        ageSpan = RegisterUtils.getAgeSpan(where);
                    }
                });
                break;
            case R.id.tv_enableHuaBei:
                String[] enableHuaBei1 = getResources().getStringArray(R.array.enableHuaBei);
                ChoiceAreaPop enableHuaBei1Pop = new ChoiceAreaPop(this);
                enableHuaBei1Pop.setData(enableHuaBei1);
                enableHuaBei1Pop.showAtLocation(tv_enableHuaBei, Gravity.BOTTOM, 0, 0);
                enableHuaBei1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_enableHuaBei.setText(where);
                        enableHuaBei = RegisterUtils.getEnableHuaBei(where);
                    }
                });
                break;
            case R.id.tv_alwaysBuyCategory:
                // Category options are not local: they are fetched first, so this popup appears
                // only after the request succeeds.
                GetAlwaysBuyCategory();
                break;
            case R.id.tv_gender:
                String[] gender1 = getResources().getStringArray(R.array.sex);
                ChoiceAreaPop gender1Pop = new ChoiceAreaPop(this);
                gender1Pop.setData(gender1);
                gender1Pop.showAtLocation(tv_gender, Gravity.BOTTOM, 0, 0);
                gender1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_gender.setText(where);
                        // Gender is kept as the chosen text itself, not mapped to a code.
                        gender = where;
                    }
                });
                break;
            case R.id.btn_send:
                check();
                break;
        }
    }


    /**
     * Fetches the categories and shows their names in a popup. On confirm it stores the id of the
     * first category whose name equals the chosen text. With names A and B and ids 7 and 9,
     * choosing B sets alwaysBuyCategory to 9. If two categories share a name, the earlier id wins.
     */
    public void GetAlwaysBuyCategory() {
        getPresenter().getCategorylist(SPManager.isLogin()).safeSubscribe(new RxCallback<List<CategoryListBean>>() {
            @Override
            public void onSuccess(@Nullable final List<CategoryListBean> data) {
                // Names are copied in list order, so popup row i shows the name of data.get(i).
                String[] alwaysBuyCategory1 = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    alwaysBuyCategory1[i] = data.get(i).getName();
                }
                ChoiceAreaPop alwaysBuyCategory1Pop = new ChoiceAreaPop(getActivity());
                alwaysBuyCategory1Pop.setData(alwaysBuyCategory1);
                alwaysBuyCategory1Pop.showAtLocation(tv_alwaysBuyCategory, Gravity.BOTTOM, 0, 0);
                alwaysBuyCategory1Pop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String where) {
                        tv_alwaysBuyCategory.setText(where);
                        for (int i = 0; i < data.size(); i++) {
                            if (where != null && where.equals(data.get(i).getName())) {
                                alwaysBuyCategory = data.get(i).getId();
                                break;
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 检查数据
     */
    public void check() {
        // Checks run in a fixed order and stop at the first failure with a single toast, so the
        // user sees one missing item at a time. The order is name, gender, creditLevel, ageSpan,
        // taoqiValue, category, enableHuaBei, then the three screenshot ids.
        if (!EmptyUtil.isNotEmpty(ed_accountName.getText().toString())) {
            ToastUtil.s("请输入会员名称");
            return;
        }
        if (!EmptyUtil.isNotEmpty(gender)) {
            ToastUtil.s("请选择性别");
            return;
        }
        if (creditLevel == 100) {
            ToastUtil.s("请输入信用等级");
            return;
        }
        if (ageSpan == 100) {
            ToastUtil.s("请输入年龄段");
            return;
        }
        if (taoqiValue == 100) {
            ToastUtil.s("请输入输淘气值");
            return;
        }
        if (alwaysBuyCategory == 100) {
            ToastUtil.s("请选择常购类目");
            return;
        }
        if (enableHuaBei == 100) {
            ToastUtil.s("请选择是否花呗用户");
            return;
        }
        if (taobaoAccountImgId == 100) {
            ToastUtil.s("请上传淘宝账户截图");
            return;
        }
        if (creditLevelImgId == 100) {
            ToastUtil.s("请上传信用等级截图");
            return;
        }
        if (taoqiImgId == 100) {
            ToastUtil.s("请上传淘气值截图");
            return;
        }
        // Sends the collected values in this parameter order. On success the server's message is
        // toasted and the screen closes.
        getPresenter().getAccountAdd(SPManager.isLogin(), 1, ed_accountName.getText().toString(), gender, creditLevel
                , ageSpan, taoqiValue, tv_alwaysBuyCategory.getText().toString(), enableHuaBei, taobaoAccountImgId, creditLevelImgId
                , taoqiImgId).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                ToastUtil.s(data);
                // The REFRESHBUYERS broadcast goes out before finish(), so any receiver registered
                // for that action can refresh.
                Intent intent = new Intent(ApiManager.REFRESHBUYERS);
                sendBroadcast(intent);
                finish();
            }
        });
    }


    /**
     * Names the grid the current pick or upload belongs to, as 1, 2 or 3. It is set before the
     * picker or preview starts and read again when the upload starts and when its reply arrives,
     * so it must still name the same grid at those moments.
     */
    private int IMAGE_SELECTION;

    /**
     * Remembers the grid first, then opens the picker at once if storage write permission is
     * already held. Otherwise it asks for both permissions and resumes in
     * onRequestPermissionsResult. The permission request always uses code 1, whatever the grid.
     */
    private void requestPermission(int requestCode) {
        IMAGE_SELECTION = requestCode;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, RC_PHOTO_SCANASKALL1);
        } else {
            choicePhotoWrapper(IMAGE_SELECTION);
        }
    }

    /**
     * 1, 2 and 3 serve both as activity request codes and as IMAGE_SELECTION values, one per grid
     * in the order snpl_payImg, snpl_rl_mainImg, snpl_detailImg.
     */
    private static final int RC_PHOTO_SCANASKALL1 = 1;

    private static final int RC_PHOTO_SCANASKALL2 = 2;

    private static final int RC_PHOTO_SCANASKALL3 = 3;

    /**
     * Both permissions are requested, but only the storage permission is checked before asking.
     * Being first in the array, it is also the only result read afterwards.
     */
    String[] perms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is ever used for permissions, so this branch covers every grid, and the grid
        // itself comes from IMAGE_SELECTION. An empty result array counts as denied.
        if (requestCode == RC_PHOTO_SCANASKALL1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper(IMAGE_SELECTION);
            } else {
                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    /**
     * 最近一次选择了图片的九宫格
     */
    BGASortableNinePhotoLayout root;

    @BindView(R.id.snpl_payImg)
    BGASortableNinePhotoLayout snpl_payImg;

    @BindView(R.id.snpl_rl_mainImg)
    BGASortableNinePhotoLayout snpl_rl_mainImg;

    @BindView(R.id.snpl_detailImg)
    BGASortableNinePhotoLayout snpl_detailImg;

    /**
     * A tap on a grid's add cell is matched by view id to that grid's code, which starts the
     * permission check.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (sortableNinePhotoLayout.getId() == snpl_payImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL1);
        } else if (sortableNinePhotoLayout.getId() == snpl_rl_mainImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL2);
        } else if (sortableNinePhotoLayout.getId() == snpl_detailImg.getId()) {
            requestPermission(RC_PHOTO_SCANASKALL3);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
        // the deleted screenshot's id goes with it, so check() asks for it again
        if (sortableNinePhotoLayout == snpl_payImg) taobaoAccountImgId = 100;
        else if (sortableNinePhotoLayout == snpl_rl_mainImg) creditLevelImgId = 100;
        else if (sortableNinePhotoLayout == snpl_detailImg) taoqiImgId = 100;
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview's result goes back to the tapped grid: request codes 1-3 follow the grids' order
        IMAGE_SELECTION = Arrays.asList(snpl_payImg, snpl_rl_mainImg, snpl_detailImg).indexOf(sortableNinePhotoLayout) + 1;
        // The preview allows one photo. Its result returns through onActivityResult under the
        // grid's code, which replaces the grid's data and uploads again.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(1)
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), IMAGE_SELECTION);
    }

    /**
     * Left empty, because only the first photo of a grid is ever uploaded, so reordering carries
     * no data here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * On RESULT_OK the request code picks the grid whose data is replaced by the returned
     * selection. That grid becomes root, and its first photo is uploaded. A cancelled pick changes
     * nothing, and a selection with no photos skips the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_PHOTO_SCANASKALL1) {
                snpl_payImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_payImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL2) {
                snpl_rl_mainImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_rl_mainImg;
            } else if (requestCode == RC_PHOTO_SCANASKALL3) {
                snpl_detailImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                root = snpl_detailImg;
            }
            if (root.getData() != null && root.getData().size() > 0) {
                uploadFile(new File(root.getData().get(0)));
            }
        }
    }

    /**
     * Camera shots taken inside the picker are saved in this directory on external storage. The
     * path is fixed when the activity object is created.
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

    /**
     * Opens a single-photo picker with nothing preselected. The request code comes back in
     * onActivityResult to name the grid.
     */
    private void choicePhotoWrapper(int requestCode) {
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), requestCode);
    }


    /**
     * 上传文件
     *
     * @param file 文件
     */
    public void uploadFile(File file) {
        // Sends the file as the multipart part "file", with the stored login value as the
        // authorization header. A progress dialog covers the request.
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());
        showProgressDialog();
        HttpRequest.post("https://api.example:8080/picture", params, new BaseHttpRequestCallback() {


            @Override

            public void onStart() {

                super.onStart();
                Log.e("`````", "``````````");
                // Sets the status label of the grid named by IMAGE_SELECTION. Any other value
                // leaves all labels as they are.
                switch (IMAGE_SELECTION) {

                    case RC_PHOTO_SCANASKALL1:
                        tv_payImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL2:
                        tv_rl_mainImg.setText("正在上传");
                        break;
                    case RC_PHOTO_SCANASKALL3:
                        tv_detailImg.setText("正在上传");
                        break;
                }


            }

            @Override
            public void onResponse(String response, Headers headers) {
                super.onResponse(response, headers);
                // The reply is parsed as a FileBean, and its message is always shown, but only
                // code 0 stores the returned id. A body Gson cannot parse, or any exception while
                // handling it, shows the upload-failed toast instead.
                hideProgressDialog();
                try {
                    FileBean pic = new Gson().fromJson(response, FileBean.class);
                    ToastUtil.s(pic.getMsg());
                    if (pic.getCode() == 0) {
                        addEvaluationImg(pic.getData());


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
                // The dialog is hidden in onResponse, onFailure and onFinish alike, so it is
                // dismissed whichever callbacks run.
                super.onFinish();
                hideProgressDialog();
            }
        });
    }


    /**
     * Stores the server's image id in the field of the grid named by IMAGE_SELECTION and marks
     * that grid's label as uploaded. For example, with IMAGE_SELECTION 2, an id of 57 becomes
     * creditLevelImgId. A value outside 1 to 3 stores nothing.
     */
    public void addEvaluationImg(int imgId) {
        switch (IMAGE_SELECTION) {
            case RC_PHOTO_SCANASKALL1:
                taobaoAccountImgId = imgId;
                tv_payImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL2:
                creditLevelImgId = imgId;
                tv_rl_mainImg.setText("上传成功");
                break;
            case RC_PHOTO_SCANASKALL3:
                taoqiImgId = imgId;
                tv_detailImg.setText("上传成功");
                break;
        }


    }

}
