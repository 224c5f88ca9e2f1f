/*
 * Shows one complaint's message thread as a chat list and lets the user add text or a single
 * picture to it. On start, ARouter fills id, the thread is fetched through the presenter, and each
 * ComplaintDetail is turned into a ChatModel, collected in dataList and handed to RvChatAdapter.
 * Text posts call getComplaintmessage with 0 as the second argument. Pictures go through a
 * permission check, the photo picker and uploadFile, which posts the uploaded result with 1
 * instead. Every successful post is appended from the server's reply and the list scrolls to the
 * end, while a layout listener shifts the content frame so the keyboard does not cover the send
 * button.
 */
package com.privenia.warenq.ui.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.ChatModel;
import com.privenia.warenq.bean.ComplaintDetail;
import com.privenia.warenq.bean.FileBean;
import com.privenia.warenq.utils.SPManager;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

@Route(path = "/me/Complaint")
public class ComplaintActivity extends ToolbarActivity<MePresenter> implements BGAOnItemChildClickListener, BGASortableNinePhotoLayout.Delegate {

    /**
     * Request code used for the permission request and the photo picker, and matched in
     * onRequestPermissionsResult and onActivityResult; the preview in onClickNinePhotoItem passes
     * the literal 1, so its OK results also reach the upload branch.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * Complaint id read by ARouter.inject from the int extra "id" that ComplaintListAdapter puts
     * on the route; both the thread fetch and every post send it.
     */
    @Autowired(name = "id")
    int id;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.fl_contentView)
    FrameLayout flContentView;
    @BindView(R.id.ll_contentView)
    LinearLayout llContentView;
    /**
     * Created in initialize, then filled by setData after the thread loads and grown by
     * addLastItem after each successful post.
     */
    private RvChatAdapter mAdapter;
    /**
     * Photo grid whose add, delete, tap and reorder events arrive through the Delegate methods
     * below, once setDelegate runs in initialize.
     */
    @BindView(R.id.snpl_payImg)
    BGASortableNinePhotoLayout snpl_payImg;
    /**
     * 目标位置在最后可见项之后时置为 true
     */
    private boolean mShouldScroll;
    /**
     * 记录目标项位置
     */
    private int mToPosition;
    /**
     * 拍照图片的存放目录
     */
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initialize() {

        // Must run before the fetch below, because that fetch reads id and would otherwise send
        // the field's default of 0.
        ARouter.getInstance().inject(this);

        // Without this delegate, taps on the grid's add cell would never reach requestPermission.
        snpl_payImg.setDelegate(this);

        mAdapter = new RvChatAdapter(rvData);
        // Child-view clicks inside a chat row are routed to onItemChildClick with the row's
        // adapter position.
        mAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);

        // flContentView is the view that gets scrolled, and btnSend is the view kept above the
        // keyboard.
        buttonBeyondKeyboardLayout(flContentView, btnSend);//解决软键盘遮挡问题

        // The first argument is the stored value from SPManager.isLogin(), the same value
        // uploadFile sends as the authorization header.
        getPresenter().getComplaintdetail(SPManager.isLogin(), id).safeSubscribe(new RxCallback<List<ComplaintDetail>>() {
            @Override
            public void onSuccess(@Nullable List<ComplaintDetail> data) {
                // Every entry is marked as UserType.Me with SendStatus.Success, and only name,
                // type, content and create time are copied from the server record.
                for (int i = 0; i < data.size(); i++) {
                    ChatModel tMessage = new ChatModel();
                    tMessage.setmUserType(ChatModel.UserType.Me);
                    tMessage.setmSendStatus(ChatModel.SendStatus.Success);

                    tMessage.setName(data.get(i).getName());
                    tMessage.setType(data.get(i).getType());
                    tMessage.setContent(data.get(i).getContent());
                    tMessage.setCreateTime(data.get(i).getCreateTime());
                    // Entries are appended to the dataList field, which is then passed whole to
                    // the adapter.
                    dataList.add(tMessage);
                }
                mAdapter.setData(dataList);
                // The item count is one past the last index, so with five rows all on screen
                // (first 0, last 4) the target 5 takes the third branch of smoothMoveToPosition
                // and scrolls to the end.
                smoothMoveToPosition(rvData, mAdapter.getItemCount());
            }
        });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("投诉");
    }

    /**
     * Marks the tapped message as sent and moves it from position i to the last slot of the list.
     */
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
        ChatModel item = mAdapter.getItem(i);
        item.mSendStatus = ChatModel.SendStatus.Success;
        mAdapter.moveItem(i, mAdapter.getItemCount() - 1);//移动到列表末尾
    }

    /**
     * Picks a scroll strategy by comparing position with the first and last children currently
     * laid out. Example: rows 3 to 8 visible. A target of 1 or 12 is handled by
     * smoothScrollToPosition, while a target of 5 scrolls by the top of child 2 so row 5 lands at
     * the top edge.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {

        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // The adapter positions of the edge children are what the target is compared with, not
        // child indices.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在可见范围内
            int movePosition = position - firstItem;
            // Keeps getChildAt within the attached children; an offset outside that range means no
            // scroll at all.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                // The child's top is measured from the RecyclerView's top, so scrolling by it
                // aligns that row with the top edge.
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            // Records the target and raises the flag described on mShouldScroll, for the case
            // where smoothScrollToPosition alone may stop once the row just becomes visible.
            mToPosition = position;
            mShouldScroll = true;
        }

    }

    /**
     * Holds the ChatModels built from the loaded thread; later posts go to the adapter through
     * addLastItem instead.
     */
    List<ChatModel> dataList = new ArrayList<>();

    /**
     * 解决聊天页面，底部软键盘遮挡发送Button问题
     */
    private void buttonBeyondKeyboardLayout(final View root, final View button) {
        //监听根布局的视图变化
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // One Rect is reused on every layout pass instead of allocating a new one per
            // callback.
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getHeight();
                // The visible frame bottom is compared with the root's height, and a gap above 100
                // px counts as an open keyboard. Example: height 1920 and r.bottom 1100 give a gap
                // of 820, so the view shifts.
                if (height - r.bottom > 100) { //如果两者的大小值大于100证明键盘已经显示
                    //获取Button距离屏幕顶部的距离
                    int[] location = new int[2];
                    button.getLocationInWindow(location);
                    //计算根视图的滚动高度，即Button底部距离屏幕底部的距离
                    int scrollHeight = (location[1] + button.getHeight()) - r.bottom;

                    // Example: the button's top is at 1500 and it is 120 tall, with r.bottom at
                    // 1100. That gives 1620 minus 1100, so the root scrolls 520 px up and the
                    // button's bottom sits on the keyboard's top edge.
                    root.scrollTo(0, scrollHeight);
                } else {
                    // Runs on every layout pass while the keyboard is closed, returning the frame
                    // to its unscrolled position.
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Only an empty string is rejected; TextUtils.isEmpty does not trim, so text made
                // only of spaces is still sent.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    return;
                } else {

                    // Passes 0 as the second argument, where the picture path in uploadFile passes
                    // 1; the typed text goes as the content.
                    getPresenter().getComplaintmessage(SPManager.isLogin(), 0, id, edContent.getText().toString()).safeSubscribe(new RxCallback<ComplaintDetail>() {
                        @Override
                        public void onSuccess(@Nullable ComplaintDetail data) {
                            ChatModel tMessage = new ChatModel();
                            tMessage.setmUserType(ChatModel.UserType.Me);
                            tMessage.setmSendStatus(ChatModel.SendStatus.Success);
                            tMessage.setType(data.getType());
                            tMessage.setContent(data.getContent());
                            tMessage.setCreateTime(data.getCreateTime());

                            // The new row is built from the server's reply, not from the typed
                            // text.
                            mAdapter.addLastItem(tMessage);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            smoothMoveToPosition(rvData, mAdapter.getItemCount());
                            // The input is cleared only in the success callback, so the typed text
                            // remains until a post succeeds.
                            edContent.setText("");
                        }
                    });


                }
                break;
        }
    }

    /**
     * Opens the picker limited to one photo, with camera shots saved in takePhotoDir; the chosen
     * path comes back to onActivityResult under RC_CHOOSE_PHOTO.
     */
    private void choicePhotoWrapper() {
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);
    }

    /**
     * Both permissions are requested together, but only perms[0], the storage permission, is
     * checked before and after the request.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private void requestPermission() {
        // If storage is already granted the picker opens straight away, whatever the camera
        // permission's state.
        if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, RC_CHOOSE_PHOTO);
        } else {
            choicePhotoWrapper();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Only the first result, which belongs to the storage permission, decides whether the
            // picker opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper();
            } else {
                ToastUtil.s("权限被拒绝了");
            }

        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell starts the permission check, which leads to the picker.
        requestPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only removes the path from the grid; no request is sent.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Shows the grid's paths both as the preview set and as the selection, starting at the
        // tapped index.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), 1);
    }

    /**
     * Reordering needs no handling, since at most one photo is allowed.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is uploaded; maxChooseCount(1) limits the picker to one.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);

            uploadFile(new File(selectedPhotos.get(0)));

        }
    }


    /**
     * Sends the file as multipart field "file" with the stored login value as the authorization
     * header. The FileBean parsed from a response has its message shown, and its data is posted to
     * the complaint as a type-1 message. Success appends the reply like a text post does.
     */
    public void uploadFile(File file) {

        RequestParams params = new RequestParams();

        params.addFormDataPart("file", file);
        params.addHeader("authorization", SPManager.isLogin());

        // The dialog is hidden in onResponse and onFailure, and again in onFinish.
        showProgressDialog();
        HttpRequest.post("https://api.example:8080/picture", params, new BaseHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();
                Log.e("`````", "``````````");
            }

            @Override
            public void onResponse(String t, Headers headers) {
                super.onResponse(t, headers);
                hideProgressDialog();
                try {
                    // A body that is not valid JSON for FileBean throws here, and the catch below
                    // shows the upload-failed toast.
                    FileBean fileBean = new Gson().fromJson(t, FileBean.class);
                    ToastUtil.s(fileBean.getMsg());
                    // The empty-string concatenation turns getData() into text, which gives "null"
                    // when it is null.
                    getPresenter().getComplaintmessage(SPManager.isLogin(), 1, id, "" + fileBean.getData()).safeSubscribe(new RxCallback<ComplaintDetail>() {
                        @Override
                        public void onSuccess(@Nullable ComplaintDetail data) {
                            ChatModel tMessage = new ChatModel();
                            tMessage.setmUserType(ChatModel.UserType.Me);
                            tMessage.setmSendStatus(ChatModel.SendStatus.Success);
                            tMessage.setType(data.getType());
                            tMessage.setContent(data.getContent());
                            tMessage.setCreateTime(data.getCreateTime());

                            mAdapter.addLastItem(tMessage);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            smoothMoveToPosition(rvData, mAdapter.getItemCount());
                            edContent.setText("");
                        }
                    });

                } catch (Exception e) {
                    // Catches exceptions thrown while parsing or while starting the follow-up
                    // post, and shows the same toast as a network failure.
                    ToastUtil.s("上传失败");
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Network or HTTP failure shows the toast "上传失败".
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

}
