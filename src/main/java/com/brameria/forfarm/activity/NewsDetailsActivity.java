/*
 * Shows one news item fetched by its id. setContentLayout inflates the layout, styles the status
 * bar, sets the title bar and binds the views. initView then reads the newsId extra and sends the
 * details request with a progress dialog. On a successful response it loads the item's image into
 * ivImg and fills the intro, title and creation time into the text views.
 */
package com.brameria.forfarm.activity;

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
import com.brameria.forfarm.response.NewsDetailsResponse;

/****
 * 新闻详情
 *
 */
public class NewsDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Taken from the newsId extra in initView. If the intent has no extras it stays null and the
     * request is still built with it.
     */
    private String id;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_news_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_news_details), "", R.mipmap.titlebar_back, "", 0);
        // Comes after setContentView so the binder can find the inflated views.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("newsId");
        }
        // The request is sent only after the views are bound, so the callback can write into them.
        getNewsDetails();
    }

    /****
     * 新闻详情
     */
    private void getNewsDetails() {

        Request request = RequestMaker.getInstance().getNewsDetailsRequest(id);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<NewsDetailsResponse>(NewsDetailsResponse.class),
                new OnCompleteListener<NewsDetailsResponse>(this) {

                    @Override
                    public void onSuccessed(NewsDetailsResponse result, String resultString) {
                        dismissProgressDialog();
                        // A null result shows the system error toast. When isResult() is false,
                        // nothing is changed and no message is shown.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.isResult()) {
                            ImageLoad_Xutils.loadGoodsImageNews(mActivity, ivImg, result.getAtNewsNewsinfo()
                                    .getImageName());
                            // Each text goes through StringUtil.isNotToEmpty before setText. The
                            // time is shown in tvName and the brief intro in tvContent.
                            tvContent.setText(StringUtil.isNotToEmpty(result.getAtNewsNewsinfo()
                                    .getBriefIntro()));
                            tvTitle.setText(StringUtil.isNotToEmpty(result.getAtNewsNewsinfo().getTitle()));
                            tvName.setText(StringUtil.isNotToEmpty(result.getAtNewsNewsinfo().getCreateTime()));
                        }
                    }

                    // Dismissing here as well as in onSuccessed closes the dialog whichever
                    // callback arrives.
                    @Override
                    public void onCompleted(NewsDetailsResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    public void onNetChanged(boolean flag, boolean lastFlag) {

    }

}
