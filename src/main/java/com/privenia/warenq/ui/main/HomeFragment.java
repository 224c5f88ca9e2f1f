/*
 * Hosts the home screen: a four-tab strip driving a pager of HomeItemFragment pages, two buttons
 * that copy fixed strings to the clipboard, and a share button. Tab selection moves the pager by
 * position, so the titles, both icon arrays and the fragment array must keep the same order and
 * length. The member id fetched at setup is kept in ShareId and becomes the invite code in the
 * share link. Sharing passes through a storage permission check, and with request code 1 the
 * permission result resumes it.
 */
package com.privenia.warenq.ui.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarFragment;
import com.privenia.warenq.bean.TabEntityBean;
import com.privenia.warenq.utils.ImageUtils;
import com.privenia.warenq.utils.SPManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

public class HomeFragment extends ToolbarFragment<MainPresenter> {

    /**
     * Both permissions are requested together, but only storage is checked and only the first
     * result is read.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Null until getMemberId succeeds, so a share tapped before that shows the failure toast.
     */
    String ShareId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The pages have types 1, 2, 1, 2; HomeItemFragment.lazyLoad fetches only for type 1, so
        // the second and fourth tabs load no data.
        BaseFragment[] baseFragments = {HomeItemFragment.newInstance(1), HomeItemFragment.newInstance(2), HomeItemFragment.newInstance(1), HomeItemFragment.newInstance(2)};

        // Uses the child fragment manager so the pages are owned by this fragment rather than by
        // the activity.
        FragmentBasePagerAdapter fragmentBasePagerAdapter = new FragmentBasePagerAdapter(fragmentManager, baseFragments);
        mViewPager.setAdapter(fragmentBasePagerAdapter);


        final String[] mTitles = { "淘宝试用", "淘宝访问", "京东试用","拼多多"};
        // The selected and unselected icons are the same, so a tab's icon does not change on
        // selection.
        int[] selectedIcons = {R.mipmap.home_bg5, R.mipmap.home_bg6,R.mipmap.hong_bg7,R.mipmap.hong_bg8};
        int[] unSelectIcons = {R.mipmap.home_bg5, R.mipmap.home_bg6, R.mipmap.hong_bg7,  R.mipmap.hong_bg8};
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // All three arrays are indexed by i, so a shorter icon array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            TabEntityBean tabEntityBean = new TabEntityBean(mTitles[i], selectedIcons[i], unSelectIcons[i]);
            customTabEntities.add(tabEntityBean);
        }

        mTabLayout.setTabData(customTabEntities);
        // In this class only tab selection moves the pager; reselecting the current tab does
        // nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only the success result is kept; the value is read later, when showShare runs.
        getPresenter().getMemberId(SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                ShareId = s;
            }
        });

    }


    @Override
    protected void lazyLoad() {

    }


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches by view id; the capitalised name must match the method that the binding class
     * calls.
     */
    @OnClick({R.id.tv_copy1, R.id.tv_copy2, R.id.iv_Share})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy1:
                // Copies a fixed string, not ShareId; tv_copy2 does the same with a different
                // fixed string.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, "10000001");
                cmb.setPrimaryClip(mClipData);
                ToastUtil.s("已复制到粘贴板");

                break;
            case R.id.tv_copy2:
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                ClipData mClipData2 = ClipData.newPlainText(null, "10000002");
                clipboardManager.setPrimaryClip(mClipData2);
                ToastUtil.s("已复制到粘贴板");

                break;
            case R.id.iv_Share:
                requestPermission();
                break;
        }

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    private void requestPermission() {
        // Only the storage permission decides whether to ask; if it is already granted, the share
        // goes ahead without a request.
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
        if (requestCode == 1) {
            // Only grantResults[0] (storage) decides; an empty array counts as a denial and shows
            // the denied toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShare();
            } else {
                ToastUtil.s("权限被拒绝了");
            }
        }
    }

    /**
     * Writes the decoded resource to bmp.jpg under the SD path and returns that path; every call
     * overwrites the same file.
     */
    public String getImageFromAssetsFile(int res_id) {
        Bitmap image = BitmapFactory.decodeResource(getResources(), res_id);
        ImageUtils.saveJPEG(image, FileUtil.getSDPath() + "/bmp.jpg");
        return FileUtil.getSDPath() + "/bmp.jpg";
    }

    private void showShare() {
        // Covers both null (no response yet) and empty, returning before any file is written.
        if (TextUtils.isEmpty(ShareId)) {
            ToastUtil.s("分享失败");
            return;
        }
        // For ShareId "88", the title link and the share URL both end in "#88", and the text
        // embeds 88 as the invite code.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("你的朋友分享(挖人气给你)");
// titleUrl 跳转链接
        oks.setTitleUrl("http://www.shop.example/popularize.html#" + ShareId);
// text是分享文本
        oks.setText("邀请码为" + ShareId + "的用户邀请你注册挖人气");
// imagePath是图片的本地路径
        oks.setImagePath(getImageFromAssetsFile(R.mipmap.logo));
// url 分享链接
        oks.setUrl("http://www.shop.example/popularize.html#" + ShareId);
        oks.show(mContext);
    }


}
