/*
 * Shows one store's header (image, name, follower count and follow state) above a two-page pager
 * of product and evaluation fragments, and lets a logged-in user follow or unfollow the store.
 * initView uses the views that setContentLayout binds, so it must run after it. It reads the store
 * id, requests the details and wires the radio group and the pager so that either one drives the
 * other. The follow choice lives in isStated: onClick refreshes account and token, getStarted
 * sends the follow or unfollow request chosen by that flag, and on success calls getShopDate
 * again, whose response resets the flag and the count. The HeaderViewPager's scrollable container
 * is kept on the fragment of the page on screen.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.fragment.StoreEvaluateFragment;
import com.brameria.forfarm.fragment.StoreProductFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.ShopDetailsResponse;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rg_store)
    RadioGroup rgStore;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.rb_product)
    RadioButton rbProduct;
    @Bind(R.id.rb_evaluate)
    RadioButton rbEvaluate;
    @Bind(R.id.my_hvp)
    HeaderViewPager myHvp;
    @Bind(R.id.iv_store_information)
    ImageView ivStoreInformation;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.bg_left)
    View bgLeft;
    @Bind(R.id.bg_right)
    View bgRight;
    private StoreProductFragment mProductFragment;
    private StoreEvaluateFragment mEvaluateFragment;
    private MyPagerAdapter mMyPagerAdapter;
    private int selecPos;
    /**
     * Store id from the "ShopId" extra. It stays null when the intent has no extras, is sent with
     * every request and is forwarded to StoreInformationActivity.
     */
    private String ShopId;
    /**
     * true means the user does not follow the store, so a click sends the follow request; false
     * sends the shutdown request. It changes only on a successful getShopDate response and keeps
     * true until the first one arrives.
     */
    private boolean isStated = true;//默认状态
    /**
     * Credentials of the logged-in user. They are refreshed before each follow request and reused
     * by the details reload that follows it.
     */
    String account;
    String token;

    @Override
    public void setContentLayout() {
        // ButterKnife.bind comes after setContentView because it looks up the ids in the inflated
        // layout.
        setContentView(R.layout.activity_store_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_store_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // This must run first, because the details request is built from ShopId.
        getShopId();
        // A logged-in user's name and token go with the details request. A guest sends empty
        // strings.
        if (softApplication.isLogin()) {
            account = softApplication.getUserInfo().getReturnData().getUserName();
            token = SharedPrefHelper.getInstance().getToken();
            getShopDate(account, token);
        } else {
            getShopDate("", "");
        }

        // The listener is set before check so that the check can also run the tab setup. The
        // fragments do not exist yet at that point, so the header container is set again at the
        // end of this method.
        rgStore.setOnCheckedChangeListener(new CheckedChangeListener());
        rgStore.check(R.id.rb_product);
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        mProductFragment = new StoreProductFragment();
        mEvaluateFragment = new StoreEvaluateFragment();
        fragmentList.add(mProductFragment);
        fragmentList.add(mEvaluateFragment);
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(mMyPagerAdapter);
        viewpager.setOnPageChangeListener(new PageChangeListener());
        // With two pages, a limit of 2 keeps both fragments alive while switching, so neither page
        // is rebuilt.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // The header follows the scrolling of this container, so it must be the fragment of the
        // visible page, which is page 0, products, at start.
        myHvp.setCurrentScrollableContainer(mProductFragment);
    }

    private void getShopId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ShopId = bundle.getString("ShopId");
        }
    }

    /**
     * 获取店铺详细信息
     */
    private void getShopDate(String account, String token) {
        // ShopId may be null here if the screen was opened without extras.
        Request request = RequestMaker.getInstance().getStoreDetailsRequest(ShopId, account, token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<ShopDetailsResponse>(ShopDetailsResponse.class),
                new OnCompleteListener<ShopDetailsResponse>(this) {

                    @Override
                    public void onSuccessed(ShopDetailsResponse result, String resultString) {
                        dismissProgressDialog();
                        // A null result shows the system error toast. A code other than "0"
                        // changes nothing on screen.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            ImageLoad_Xutils.loadGoodsImage(StoreDetailsActivity.this, ivStoreInformation,
                                    result.getReturnData().getImageName());
                            // A non-empty favorite id means the user already follows the store, so
                            // the next tap unfollows. For example, an empty id sets isStated to
                            // true, and the next tap sends the follow request.
                            if (StringUtil.isNotNull(result.getReturnData().getFavriteSID())) {
                                isStated = false;
                            } else {
                                isStated = true;
                            }
                            tvShopName.setText(result.getReturnData().getName());
                            // Appending "" turns the count into text, so a numeric count is shown
                            // as digits rather than being taken as a string resource id.
                            tvAttention.setText(result.getReturnData().getFCount() + "");
                        }
                    }

                    @Override
                    public void onCompleted(ShopDetailsResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        // The dialog is dismissed here as well as in onSuccessed.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * Keeps the radio group on the swiped page. Checking a button runs CheckedChangeListener,
     * whose setCurrentItem targets the page already shown and so does not select it again, which
     * keeps the two listeners from calling each other in a loop.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            selecPos = position;
            switch (position) {
                case 0:
                    rgStore.check(R.id.rb_product);
                    break;
                case 1:
                    rgStore.check(R.id.rb_evaluate);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Moves the pager to the chosen tab, points the header at that tab's fragment and shows the
     * underline beneath it: bgLeft for products, bgRight for evaluations.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_product:
                    viewpager.setCurrentItem(0);
                    myHvp.setCurrentScrollableContainer(mProductFragment);
                    bgLeft.setVisibility(View.VISIBLE);
                    bgRight.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_evaluate:
                    viewpager.setCurrentItem(1);
                    myHvp.setCurrentScrollableContainer(mEvaluateFragment);
                    bgRight.setVisibility(View.VISIBLE);
                    bgLeft.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Serves the fragment list in order, so position 0 is the product page and position 1 is the
     * evaluation page.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager hands back the restored fragments, not the ones made in
            // initView, so the fields and the header follow the ones on screen.
            Object fragment = super.instantiateItem(container, position);
            // These tests rely on the list order set in initView: any position other than 0 is
            // cast to the evaluation fragment.
            if (position == 0) {
                mProductFragment = (StoreProductFragment) fragment;
            } else {
                mEvaluateFragment = (StoreEvaluateFragment) fragment;
            }
            // Only the page on screen updates the header. The other page's fragment is just
            // stored.
            if (position == viewpager.getCurrentItem()) {
                myHvp.setCurrentScrollableContainer(position == 0 ? mProductFragment : mEvaluateFragment);
            }
            return fragment;
        }
    }

    /**
     * Both views are routed here and told apart by id. The ViewBinder attaches the debounced
     * listeners.
     */
    @OnClick({ R.id.ll_started, R.id.iv_store_information })
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_started://关注|取消关注
                // The name and token are read again here, so a login made after the screen opened
                // is used. Guests are sent to LoginActivity with fromType 0.
                if (softApplication.isLogin()) {
                    account = softApplication.getUserInfo().getReturnData().getUserName();
                    token = SharedPrefHelper.getInstance().getToken();
                    getStarted();
                } else {
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(this, LoginActivity.class, bundle);
                }

                break;
            case R.id.iv_store_information://店铺详细信息
                // StoreInformationActivity reads the id under the same "ShopId" key.
                bundle.putString("ShopId", ShopId);
                SkipUtils.start(this, StoreInformationActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * 获取店铺关注信息接口
     */
    private void getStarted() {
        // The choice rests on the last details response, not on the tap. isStated is not flipped
        // here, so two taps made before the reload arrives send the same request twice.
        if (isStated) {//true：未关注，点击关注；false：已关注，点击取消关注
            Request request = RequestMaker.getInstance().getStoreStartedRequest(ShopId, account, token);
            getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                    new OnCompleteListener<SubBaseResponse>(this) {

                        @Override
                        public void onSuccessed(SubBaseResponse result, String resultString) {
                            dismissProgressDialog();
                            if (result == null) {
                                showToast(Constants.ERROR_SYS);
                            } else if (result.code.equals("0")) {
                                showToast(result.message);
                                // Reloading the details is what updates isStated and the follower
                                // count after a change.
                                getShopDate(account, token);
                            } else {//跳转登录
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromType", 0);
                                SkipUtils.start(StoreDetailsActivity.this, LoginActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onCompleted(SubBaseResponse result, String resultString) {
                            super.onCompleted(result, resultString);
                        }
                    });
        } else {
            // The unfollow branch is handled like the follow branch, except that it does not
            // dismiss the progress dialog.
            Request request = RequestMaker.getInstance().getStoreShutdownRequest(ShopId, account, token);
            getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                    new OnCompleteListener<SubBaseResponse>(this) {

                        @Override
                        public void onSuccessed(SubBaseResponse result, String resultString) {
                            if (result == null) {
                                showToast(Constants.ERROR_SYS);
                            } else if (result.code.equals("0")) {
                                showToast(result.message);
                                getShopDate(account, token);
                            } else {//跳转登录
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromType", 0);
                                SkipUtils.start(StoreDetailsActivity.this, LoginActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onCompleted(SubBaseResponse result, String resultString) {
                            super.onCompleted(result, resultString);
                        }
                    });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

}
