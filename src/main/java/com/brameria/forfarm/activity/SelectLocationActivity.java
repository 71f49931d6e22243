/*
 * Lets the user pick a province, a city and a district on three linked wheels, all built from a
 * JSON file bundled with the app. The whole array is parsed once in initView. Each wheel reads the
 * current item of the wheel above it, so a province change rebuilds the city wheel and then the
 * district wheel, and a city change rebuilds the districts. On OK the three names, joined with
 * spaces, go back to the caller as "location".
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.widget.location.OnWheelChangedListener;
import com.brameria.forfarm.widget.location.WheelView;
import com.brameria.forfarm.widget.location.adapters.WheelViewAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: province, city and district wheels over the region list in res/raw/regions.json.
 * 确定 gives the caller "location" as "省 市 区".
 */
public class SelectLocationActivity extends BaseActivity implements OnWheelChangedListener, View.OnClickListener {

    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvDistrict;
    /** [{name, city: [{name, area: [district]}]}] */
    private JSONArray provinces;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_select_location);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_select_location), "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        wvProvince = findViewById(R.id.wv_province);
        wvCity = findViewById(R.id.wv_city);
        wvDistrict = findViewById(R.id.wv_district);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // The whole file is parsed once; every later lookup indexes this array by a wheel's
        // current item.
        provinces = JSON.parseArray(readRegions());
        wvProvince.setViewAdapter(new TextAdapter(names(provinces)));
        // Only the province and city wheels are watched; a district change affects nothing else.
        wvProvince.addChangingListener(this);
        wvCity.addChangingListener(this);
        // Fills the city and district wheels for the first province before the user touches
        // anything.
        updateCities();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * This order keeps the lookups valid: a new province gives new cities and then new districts,
     * and a new city gives new districts.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wvProvince) {
            updateCities();
        } else if (wheel == wvCity) {
            updateDistricts();
        }
    }

    @Override
    public void onClick(View v) {
        JSONObject city = city();
        // Each level is read by its current index. For example, province 0, city 2 and district 1
        // give "P C D" from those rows.
        String district = city.getJSONArray("area").getString(wvDistrict.getCurrentItem());
        String location = provinces.getJSONObject(wvProvince.getCurrentItem()).getString("name") + " "
                + city.getString("name") + " " + district;
        setResult(RESULT_OK, new Intent().putExtra("location", location));
        finish();
    }

    private void updateCities() {
        // The city wheel gets a new adapter with the chosen province's names, and the district
        // wheel is refilled right after.
        wvCity.setViewAdapter(new TextAdapter(names(provinces.getJSONObject(wvProvince.getCurrentItem()).getJSONArray("city"))));
        updateDistricts();
    }

    private void updateDistricts() {
        // Districts are plain strings under "area", unlike provinces and cities, which are objects
        // with a "name".
        wvDistrict.setViewAdapter(new TextAdapter(city().getJSONArray("area").toJavaList(String.class)));
    }

    /**
     * The chosen city object, found from the current province and city indexes; onClick and
     * updateDistricts both read it.
     */
    private JSONObject city() {
        return provinces.getJSONObject(wvProvince.getCurrentItem()).getJSONArray("city").getJSONObject(wvCity.getCurrentItem());
    }

    /**
     * Collects the "name" of each object in order, so row i of a wheel matches index i of the
     * array.
     */
    private static List<String> names(JSONArray rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            names.add(rows.getJSONObject(i).getString("name"));
        }
        return names;
    }

    private String readRegions() {
        try {
            InputStream in = getResources().openRawResource(R.raw.regions);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Reads the whole raw file and decodes it as UTF-8. A read failure is turned into an
            // unchecked exception and stops initView.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One wheel's names, each a centred text row. */
    private class TextAdapter implements WheelViewAdapter {
        private final List<String> items;

        TextAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Reuses a recycled TextView when the wheel offers one, and styles every row the same
            // way.
            TextView tv = cachedView instanceof TextView ? (TextView) cachedView : new TextView(SelectLocationActivity.this);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            tv.setTextSize(16);
            tv.setText(items.get(index));
            return tv;
        }

        @Override
        public View getEmptyItem(View cachedView, ViewGroup parent) {
            // Padding rows have no text; a recycled view is returned as it is.
            return cachedView instanceof TextView ? cachedView : new TextView(SelectLocationActivity.this);
        }

        /** The names never change, so no observer is ever told anything. */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    }
}
