/*
 * Shows one store's image, name, phone, province and city, and description for the id passed under
 * the "ShopId" extra. initView reads the id and calls getInfoDate, which requests the store
 * details. When the response code is "0", it fills the views that setContentLayout bound.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.ShopDetailsResponse;

public class StoreInformationActivity extends BaseActivity {
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_phone)
    TextView shopPhone;
    @Bind(R.id.shop_icon)
    ImageView shopIcon;
    @Bind(R.id.shop_city)
    TextView shopCity;
    @Bind(R.id.shop_content)
    TextView shopContent;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_store_information);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_store_information), "", R.mipmap.titlebar_back, "", 0);
        // Binding comes after setContentView because the lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The id stays null when the intent has no extras, and is then sent as it is.
        String ShopId = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ShopId = bundle.getString("ShopId");
        }
        getInfoDate(ShopId);
    }

    /**
     * 获取店铺详细信息
     */
    private void getInfoDate(String ShopId) {
        showProgressDialog();
        // Account and token are always empty here, so the request is made as for a guest, and this
        // screen shows no follow state.
        Request request = RequestMaker.getInstance().getStoreDetailsRequest(ShopId, "", "");
        getNetWorkDate(request, new SubBaseParser<ShopDetailsResponse>(ShopDetailsResponse.class), new OnCompleteListener<ShopDetailsResponse>(this) {

            @Override
            public void onSuccessed(ShopDetailsResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the system error toast. Any other code that is not "0"
                // leaves the views unchanged.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    ImageLoad_Xutils.loadGoodsImage(StoreInformationActivity.this, shopIcon, result.getReturnData().getImageName());
                    shopName.setText(StringUtil.isNotToEmpty(result.getReturnData().getName()));
                    shopPhone.setText(StringUtil.isNotToEmpty(result.getReturnData().getPhoneNo()));
                    // Province and city names are joined with no separator between them.
                    shopCity.setText(StringUtil.isNotToEmpty(result.getReturnData().getProvinceName()) + StringUtil.isNotToEmpty(result.getReturnData().getCtiyName()));
                    shopContent.setText(StringUtil.isNotToEmpty(result.getReturnData().getDesc()));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the five bound fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
