/*
 * Shows a single product. It loads the product from the server by the id passed in the intent,
 * fills in the price, stock, minimum order, favourite state, an image banner and two paged tabs
 * (description HTML and remark), and handles cart, buy-now, favourite and quantity-picker actions.
 * setContentLayout inflates and binds the views, then initView reads the stored login and starts
 * the details request. The response sets least and more, which bound the quantity picker and gate
 * every purchase action. The chosen quantity lives in the tvProName text, which the add-to-cart
 * and settlement requests read. Any response code other than "0" opens LoginActivity.
 */
package com.brameria.forfarm.activity;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.BannerBean;
import com.brameria.forfarm.fragment.ProductDescribeFragment;
import com.brameria.forfarm.fragment.ProductRemarkFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringSubset;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.ProductDetailsResponse;
import com.brameria.forfarm.response.SettlementResponse;
import com.brameria.forfarm.widget.banner.SimpleImageBannerC;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情界面
 */
public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.sib_anim)
    SimpleImageBannerC sibAnim;
    @Bind(R.id.rb_describe)
    RadioButton rbDescribe;
    @Bind(R.id.rb_remark)
    RadioButton rbRemark;
    @Bind(R.id.rg_store)
    RadioGroup rgStore;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.fl_product)
    FrameLayout flProduct;
    @Bind(R.id.ll_trolley)
    LinearLayout llTrolley;
    @Bind(R.id.ll_go_trolley)
    LinearLayout llGoTrolley;
    @Bind(R.id.pro_name)
    TextView proName;
    @Bind(R.id.pro_price)
    TextView proPrice;
    @Bind(R.id.bg_left)
    View bgLeft;
    @Bind(R.id.bg_right)
    View bgRight;
    @Bind(R.id.least_cum)
    TextView leastCum;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.ll_started)
    LinearLayout llStarted;
    @Bind(R.id.add_trolley)
    TextView addTrolley;// 加入购物车
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.ll_select_pro)
    LinearLayout llSelectPro;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.purchase_now)
    TextView purchaseNow;

    @Bind(R.id.tv_original)
    TextView tvOriginal;


    /**
     * fragmentList keeps the describe fragment at index 0 and the remark fragment at index 1; the
     * radio group, the pager and the header all rely on that order.
     */
    private MyPagerAdapter mMyPagerAdapter;
    private ProductDescribeFragment mDescribeFragment;
    private ProductRemarkFragment mRemarkFragment;
    private List<Fragment> fragmentList;

    private String proId;// 商品id
    private String token;// 用户令牌
    private String account;// 用户名
    private boolean isCollect;// 点击时是否执行收藏（true 表示当前未收藏）
    /**
     * least and more stay 0 until the details response arrives, so until then every "more > 0"
     * check treats the product as sold out.
     */
    private int least;// 起购量
    private int more;// 库存
    /**
     * Never reassigned, so it stays 0 and initView gives the header the describe fragment first.
     */
    private int selecPos;// 选中位置

    @Bind(R.id.tv_pro_unit)
    TextView tvProUnit;// 商品单位

    private String proPricePop;// 现价
    private String picture;// 商品图片
    /**
     * Built on the first call to showSelectPopup and reused after that, so its price, stock text
     * and image are the values current when it was first opened.
     */
    PopupWindow popSelectPro;
    View selectProView; //选择商品的view

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_product_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_product_details), "", R.mipmap.titlebar_back, "", 0);

        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        token = SharedPrefHelper.getInstance().getToken();

        sib_anim();

        // proId comes from the "ProId" extra; if the intent has no extras it stays null and the
        // details request is still sent with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            proId = bundle.getString("ProId");
        }
        initDate();

        // Raises llTrolley above its siblings in flProduct so the cart bar draws over the
        // scrolling content.
        flProduct.bringChildToFront(llTrolley);

        rgStore.setOnCheckedChangeListener(new CheckedChangeListener());
        // Selects the describe tab; if this changes the checked button, the listener registered
        // above moves the pager to page 0.
        rgStore.check(R.id.rb_describe);

        fragmentList = new ArrayList<>();

        mDescribeFragment = new ProductDescribeFragment();
        mRemarkFragment = new ProductRemarkFragment();

        fragmentList.add(mDescribeFragment);
        fragmentList.add(mRemarkFragment);

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(mMyPagerAdapter);

        viewpager.setOnPageChangeListener(new PageChangeListener());
        // Only two pages exist, so a limit of 2 keeps both fragments alive and neither is rebuilt
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        // HeaderViewPager needs to know which inner view scrolls. The cast requires each fragment
        // to implement HeaderScrollHelper.ScrollableContainer, or a ClassCastException is thrown
        // here.
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragmentList.get(selecPos));

        // 原价加删除线
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    /**
     * Shows the progress dialog, requests the product details for proId with the current token and
     * account, and in onSuccessed writes the result into the views and fields. It is called again
     * after a favourite change so the screen reflects the server's new state.
     */
    private void initDate() {
        showProgressDialog();
        Request request = RequestMaker.getInstance().getDetailsProRequest(proId, token, account);
        getNetWorkDate(request, new SubBaseParser<ProductDetailsResponse>(ProductDetailsResponse.class), new OnCompleteListener<ProductDetailsResponse>(this) {

            @Override
            public void onSuccessed(ProductDetailsResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                    return;
                } else {
                    // Code "0" means success. Any other code is handled as a failed login and
                    // opens LoginActivity with fromType 0.
                    if (result.code.equals("0")) {

                        if (result.getReturnData() != null) {
                            proPricePop = result.getReturnData().getNowPrice();

                            // least and more must be set before the picker or any cart or buy
                            // click runs, because those compare quantities against them.
                            least = Integer.valueOf(result.getReturnData().getMinBuyNum());
                            more = Integer.valueOf(result.getReturnData().getStock());//库存

                            picture = StringUtil.isNotToEmpty(result.getReturnData().getPicture());


                            proName.setText(StringUtil.isNotToEmpty(result.getReturnData().getName()));
                            proPrice.setText(StringUtil.isNotToEmpty(result.getReturnData().getNowPrice()) + " 元");

                            // Example: a minimum of "5" makes least 5, shows "5件起订" here and, when
                            // stock is positive, puts 5 into tvProName below.
                            leastCum.setText(StringUtil.isNotToEmpty(result.getReturnData().getMinBuyNum() + "件起订"));

                            tvOriginal.setText("价格：¥" + StringUtil.isNotToEmpty(result.getReturnData().getPrice()) + " " + "元");


                            // With stock, the quantity field starts at the minimum order, and that
                            // is the quantity later sent to the cart or settlement. With none,
                            // both buttons turn grey, the quantity is hidden and the unit text
                            // shows a sold-out notice.
                            if (result.getReturnData().getStock() > 0) {
                                tvProName.setText("" + least);
                            } else {
                                addTrolley.setBackgroundColor(getResources().getColor(R.color.text_pay_nor));
                                purchaseNow.setBackgroundColor(getResources().getColor(R.color.bg_pay_nor));
                                tvProName.setVisibility(View.GONE);
                                tvProUnit.setText("\t该商品已售完!");
                            }

                            // A favourite id on the product means it is already a favourite, so
                            // isCollect becomes false and the next tap on ll_started unfavourites
                            // it.
                            if (StringUtil.isNotNull(result.getReturnData().getFavritePID())) {// 收藏
                                isCollect = false;
                                ivAttention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attention_over));
                                tvAttention.setText("取消收藏");
                            } else {// 否则是未收藏
                                isCollect = true;
                                ivAttention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attontion_nor));
                                tvAttention.setText("收藏");
                            }

                            // StringSubset.StringForComma splits the images value into a list, one
                            // BannerBean URL per entry. Scrolling starts only when
                            // ListUtils.isNotNullList accepts the list.
                            List<BannerBean> mPic = new ArrayList<>();
                            List<String> mString = StringSubset.StringForComma(result.getReturnData().getImages());
                            for (int i = 0; i < mString.size(); i++) {
                                BannerBean bannerBean = new BannerBean();
                                bannerBean.setUrl(mString.get(i));
                                mPic.add(bannerBean);
                            }
                            if (ListUtils.isNotNullList(mPic)) {
                               sibAnim.setSource(mPic).startScroll();
                            }

                            // Each fragment receives its text only when the value passes
                            // StringUtil.isNotNull, so a blank description or remark leaves that
                            // tab as it was.
                            if (StringUtil.isNotNull(result.getReturnData().getProductHTML())) {
                                mDescribeFragment.setDate(result.getReturnData().getProductHTML());
                            }
                            if (StringUtil.isNotNull(result.getReturnData().getRemark())) {
                                mRemarkFragment.setDate(result.getReturnData().getRemark());
                            }
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fromType", 0);
                        SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onCompleted(ProductDetailsResponse result, String resultString) {
                // The dialog is also dismissed here, so it closes no matter which of the two
                // callbacks runs.
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    // 轮播图选中动画
    private void sib_anim() {
        sibAnim.setSelectAnimClass(ZoomInEnter.class);
    }

    @Override
    @OnClick({R.id.ll_go_trolley, R.id.add_trolley, R.id.purchase_now, R.id.ll_started, R.id.ll_select_pro})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_go_trolley:// 购物车
                // Opening the cart needs a login; otherwise LoginActivity opens with the same
                // fromType 0 bundle that failed requests use.
                if (softApplication.isLogin()) {
                    SkipUtils.start(this, MyTrolleyActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(this, LoginActivity.class, bundle);
                }
                break;
            case R.id.add_trolley:// 加入购物车
                if (more > 0) {
                    doAddTrolley();
                } else {
                    showToast("该商品已售完!");
                }
                break;
            case R.id.purchase_now:// 立即购买
                if(more>0){
                    doBalance();
                }else {
                    showToast("该商品已售完!");
                }
                break;
            case R.id.ll_started:// 收藏或取消收藏
                if (isCollect) {
                    doCollect();
                } else {
                    doUnfavorite();
                }
                break;
            case R.id.ll_select_pro:// 选择商品
                    if (more > 0) {
                        showSelectPopup(titlebar);
                    } else {
                        showToast("该商品已售完!");
                    }
                break;

        }
    }

    // 选择商品消费
    private void showSelectPopup(View view) {
        if (null == popSelectPro) {
            popSelectPro = new PopupWindow(this);
            selectProView = View.inflate(this, R.layout.pop_select_pro, null);

            TextView tvPrice = selectProView.findViewById(R.id.tv_price_pop);
            tvPrice.setText("价格：¥" + StringUtil.isNotToEmpty(proPricePop)+"元");

            TextView tvNum = selectProView.findViewById(R.id.tv_num_pop);
            tvNum.setText("剩余库存量：" + StringUtil.isNotToEmpty(more+ "件"));

            ImageView img = selectProView.findViewById(R.id.img);
            ImageLoad_Xutils.loadGoodsImage(this, img, picture);

            // Final so the listeners below can read and rewrite the same field; it starts at the
            // minimum order.
            final EditText etProNum = selectProView.findViewById(R.id.et_num);

            etProNum.setText("" + least);

            ImageView sub = selectProView.findViewById(R.id.iv_sub);
            sub.setOnClickListener(new View.OnClickListener() {//减号
                @Override
                public void onClick(View v) {

                    // An empty field is first reset to least, so the parse below always has digits
                    // to read.
                    if (StringUtil.isNullOrEmpty(etProNum.getText().toString().trim())) {
                        etProNum.setText("" + least);
                    }

                    int curNum = Integer.valueOf(StringUtil.isNotToEmpty(etProNum.getText().toString().trim()));
                    if (curNum > least) {
                        curNum--;
                        etProNum.setText("" + curNum);
                    } else {
                        showToast("不能再减了");
                    }


                }
            });

            ImageView add = selectProView.findViewById(R.id.iv_add);
            add.setOnClickListener(new View.OnClickListener() {//加号
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNullOrEmpty(etProNum.getText().toString().trim())) {
                        etProNum.setText("" + least);
                    }
                    int curNum = Integer.valueOf(StringUtil.isNotToEmpty(etProNum.getText().toString().trim()));
                    if (curNum < more) {
                        curNum++;
                        etProNum.setText("" + curNum);
                    } else {
                        showToast("亲，该宝贝不能购买更多哦");
                    }
                }
            });

            // 父布局的点击事件
            selectProView.findViewById(R.id.parent_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popSelectPro.dismiss();
                }
            });
            // 返回的点击事件
            selectProView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popSelectPro.dismiss();
                }
            });

            // 确定的点击事件
            TextView tvOk = selectProView.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtil.isNullOrEmpty(etProNum.getText().toString().trim())) {
                        etProNum.setText("" + least);
                    }
                    // A typed value is corrected only on OK. For example, 20 with more 8 becomes 8
                    // and 2 with least 5 becomes 5, each with a toast, and the corrected value is
                    // what tvProName receives.
                    int curNum = Integer.valueOf(StringUtil.isNotToEmpty(etProNum.getText().toString().trim()));
                    if (curNum > more) {
                        etProNum.setText("" + more);
                        showToast("您选择的数量已经超过库存！");
                    } else if (curNum < least) {
                        etProNum.setText("" + least);
                        showToast("您选择的数量少于起定量！");
                    }
                    tvProName.setText(etProNum.getText().toString().trim());

                    popSelectPro.dismiss();
                }
            });

            popSelectPro.setContentView(selectProView);
            popSelectPro.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectPro.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            popSelectPro.setFocusable(true);
            // On many platform versions PopupWindow only closes on an outside touch or the back
            // key when it has a background, hence the empty BitmapDrawable alongside focusable and
            // outsideTouchable.
            popSelectPro.setBackgroundDrawable(new BitmapDrawable());
            popSelectPro.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置点击外部消失
            popSelectPro.setOutsideTouchable(true);
        }

        // Toggles the popup: if hidden, it slides in below the anchor view (the title bar); if
        // showing, the animation is cleared and it closes.
        if (!popSelectPro.isShowing()) {
            selectProView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_translate_in));
            popSelectPro.showAsDropDown(view);
        } else {
            selectProView.clearAnimation();
            popSelectPro.dismiss();
        }

    }

    /**
     * 结算
     */
    private void doBalance() {//结算的时候，数量传的是文本框中的数量 tvProName
        // All the settlement work, including the quantity check and the request, happens in
        // checkToken.
        checkToken();

    }

    //结算的时候，也要先检验token是否有效
    private void checkToken() {
        //首先检验用户是否已经登录
        if (softApplication.isLogin()) {
            token = SharedPrefHelper.getInstance().getToken();
            account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        }

        final String proNum = tvProName.getText().toString().trim();
        if (proNum.equals("0")) {
            showToast("请选择商品数量");
        } else {
            // Final because the callback passes it on unchanged to ConfirmOrderActivity, carrying
            // proId, proNum and an empty shopIdInfo.
            final Bundle bundle = new Bundle();
            bundle.putString("proId", proId);
            bundle.putString("proNum", proNum);
            bundle.putString("shopIdInfo", "");

            Request request = RequestMaker.getInstance().getSettlementRequest(token, account, "", proId, proNum);
            showProgressDialog();
            getNetWorkDate(request, new SubBaseParser<SettlementResponse>(SettlementResponse.class), new OnCompleteListener<SettlementResponse>(this) {

                @Override
                public void onSuccessed(SettlementResponse result, String resultString) {
                    // Unlike the other handlers, onSuccessed here leaves the dialog open, and
                    // onCompleted closes it.
                    if (result == null) {
                        showToast(Constants.ERROR_SYS);
                        return;
                    }
                    if (result.code.equals("0")) {
                        // Code "0" with no return data is treated the same as a failure code: the
                        // user is sent to log in.
                        if (result.getReturnData() == null) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("fromType", 0);
                            SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle1);
                        } else {
                            SkipUtils.start(ProductDetailsActivity.this, ConfirmOrderActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("fromType", 0);
                        SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle1);
                    }
                }

                @Override
                public void onCompleted(SettlementResponse result, String resultString) {
                    super.onCompleted(result, resultString);
                    dismissProgressDialog();
                }
            });
        }


    }

    /**
     * 添加或者修改购物车
     */
    private void doAddTrolley() {

        //首先登录
        if (softApplication.isLogin()) {
            token = SharedPrefHelper.getInstance().getToken();
            account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        }

        final int proNum = Integer.valueOf(tvProName.getText().toString().trim());
        if (proNum == 0) {
            showToast("请选择商品数量");
        } else {
            Request request = RequestMaker.getInstance().getAddTrolleyRequest(proId, proNum, token, account);
            showProgressDialog();
            getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

                @Override
                public void onSuccessed(SubBaseResponse result, String resultString) {
                    dismissProgressDialog();
                    if (result == null) {
                        showToast(Constants.ERROR_SYS);
                        return;
                    } else {

                        if (result.code.equals("0")) {
                            showToast(result.message);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromType", 0);
                            SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle);
                        }
                    }
                }

                @Override
                public void onCompleted(SubBaseResponse result, String resultString) {
                    super.onCompleted(result, resultString);
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Sends the unfavourite request without a progress dialog. On code "0" it shows the message
     * and re-runs initDate, whose response resets isCollect, the icon and the label from the
     * server's favourite id.
     */
    private void doUnfavorite() {
        Request request = RequestMaker.getInstance().getShutdownProRequest(proId, account, token);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                    return;
                } else {
                    if (result.code.equals("0")) {
                        showToast(result.message);
                        initDate();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fromType", 0);
                        SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle);
                    }

                }
            }

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
            }
        });
    }

    /**
     * Mirrors doUnfavorite with the favourite request. After success the refreshed details flip
     * isCollect to false when the server returns a favourite id.
     */
    private void doCollect() {
        Request request = RequestMaker.getInstance().getStartedProRequest(proId, account, token);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                    return;
                } else {
                    if (result.code.equals("0")) {
                        showToast(result.message);
                        initDate();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fromType", 0);
                        SkipUtils.start(ProductDetailsActivity.this, LoginActivity.class, bundle);
                    }

                }
            }

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears every bound view field through the binder's
        // unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Maps the tab radio buttons to pager pages 0 and 1. onPageSelected calls rgStore.check in
     * return, and RadioGroup does nothing when the id is already checked, so the two listeners do
     * not call each other endlessly.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_describe:
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.rb_remark:
                    viewpager.setCurrentItem(1);
                    break;
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Switches the header's scroll container before the indicator update, so the header
            // follows the page now showing. The position indexes fragmentList, which
            // instantiateItem keeps in line with the live fragments.
            scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragmentList.get(position));
            switch (position) {
                case 0:
                    rgStore.check(R.id.rb_describe);
                    // bgLeft and bgRight work as a two-part tab indicator: only the half under the
                    // selected tab is visible.
                    bgLeft.setVisibility(View.VISIBLE);
                    bgRight.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    rgStore.check(R.id.rb_remark);
                    bgRight.setVisibility(View.VISIBLE);
                    bgLeft.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * FragmentPagerAdapter keeps fragments in the FragmentManager and calls getItem only for a
     * position that has none yet. mList is the same list object as fragmentList, so changes made
     * here are seen by the activity.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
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
            // initView, so the list, the fields and the header follow the ones on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mList.set(position, fragment);
            // With two pages, position 0 is the describe fragment and any other position is the
            // remark fragment, matching the order used in initView.
            if (position == 0) {
                mDescribeFragment = (ProductDescribeFragment) fragment;
            } else {
                mRemarkFragment = (ProductRemarkFragment) fragment;
            }
            // Only the page currently shown takes over the header; after recreation on page 1, for
            // example, the restored remark fragment becomes the scroll container.
            if (position == viewpager.getCurrentItem()) {
                scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragment);
            }
            return fragment;
        }
    }
}
