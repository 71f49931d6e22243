/*
 * Shows the user's orders as four swipeable pages, with a row of radio tabs kept in step with the
 * pager. setContentLayout inflates the layout, styles the title bar and binds the views. initView
 * then attaches the pager adapter and two listeners that map tab ids to page positions 0 to 3 and
 * back, and it picks the starting tab from the intent. Each listener drives the other's widget, so
 * a tap moves the page and a swipe moves the checked tab.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.OrdersPagerAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;

public class MineOrdersActivity extends BaseActivity {

    @Bind(R.id.rb_not_order)
    RadioButton rbNotOrder;
    @Bind(R.id.rb_paid_order)
    RadioButton rbPaidOrder;
    @Bind(R.id.rb_evaluated_order)
    RadioButton rbEvaluatedOrder;
    @Bind(R.id.rb_evaluate_order)
    RadioButton rbEvaluateOrder;
    @Bind(R.id.rg_evaluate)
    RadioGroup rgEvaluate;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private OrdersPagerAdapter mPagerAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine_orders);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine_orders), "", R.mipmap.titlebar_back, "", 0);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mPagerAdapter = new OrdersPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so none of
        // the four positions the listeners use is dropped when the tabs change.
        viewpager.setOffscreenPageLimit(4);
        rgEvaluate.setOnCheckedChangeListener(checkListener);
        viewpager.setOnPageChangeListener(pageChangeListener);

        // fromType 1 opens on page 1. Any other value opens on page 0, including a missing key,
        // which getInt reads as 0. Without extras no tab is checked here and the pager stays on
        // its first page.
        if (getIntent().getExtras() != null) {
            int fromType = getIntent().getExtras().getInt("fromType");
            if (fromType == 1) {
                // check also fires checkListener, which has already been registered above and
                // moves the pager to the same page.
                rgEvaluate.check(R.id.rb_paid_order);
                viewpager.setCurrentItem(1);
            } else {
                rgEvaluate.check(R.id.rb_not_order);
                viewpager.setCurrentItem(0);
            }

        }
    }

    @Override
    public void onNetChanged(boolean isOnLine, boolean isMobileNet) {

    }

    RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_not_order:
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.rb_paid_order:
                    viewpager.setCurrentItem(1);
                    break;
                case R.id.rb_evaluated_order:
                    viewpager.setCurrentItem(2);
                    break;
                case R.id.rb_evaluate_order:
                    viewpager.setCurrentItem(3);
                    break;
            }
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The echo from checkListener names the tab that is already checked. RadioGroup.check
            // returns early for that id, so the two listeners do not loop.
            switch (position) {
                case 0:
                    rgEvaluate.check(R.id.rb_not_order);
                    break;
                case 1:
                    rgEvaluate.check(R.id.rb_paid_order);
                    break;
                case 2:
                    rgEvaluate.check(R.id.rb_evaluated_order);
                    break;
                case 3:
                    rgEvaluate.check(R.id.rb_evaluate_order);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
