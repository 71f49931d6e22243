/*
 * Loads the crop kind list from the server into a list adapter and passes a variety tapped in a
 * kind's grid to the registered OnChangeClick. initView must run before initData, because initData
 * sets the adapter on the ListView that initView found, and then starts the request. The list
 * given to the adapter is refilled in place when the answer arrives, and the adapter is then told
 * to redraw.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.AddPlantPlanGridViewAdapter;
import com.brameria.forfarm.adapter.AddPlantPlanListViewAdapter;
import com.brameria.forfarm.domain.AtBasisCropvarietyListBean;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.response.AtBasisCropkindList;
import com.brameria.forfarm.response.CropkindListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加种植计划第一步：选择作物种类和品种。种类一行一个，点开显示其品种，点品种交给 OnChangeClick。
 */
public class ChoosePlantTypeFragment extends BaseFragment {

    ListView listview;
    AddPlantPlanListViewAdapter adapter;
    List<AtBasisCropkindList> list = new ArrayList<AtBasisCropkindList>();
    /**
     * May stay null, and taps on a variety are then ignored.
     */
    OnChangeClick onChangeClick;

    public void setOnChangeClick(OnChangeClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chooseplanttype, null);
        listview = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The grid callback reads onChangeClick at tap time, so a listener that is set after
        // initData still receives the taps.
        adapter = new AddPlantPlanListViewAdapter(getActivity(), list, new AddPlantPlanGridViewAdapter.OnGridClick() {
            @Override
            public void gridClickItem(AtBasisCropvarietyListBean bean) {
                if (onChangeClick != null) {
                    onChangeClick.changeClick(bean);
                }
            }
        });
        // Tapping a kind row only redraws the list; the position is not used here.
        adapter.setClickitem(new AddPlantPlanListViewAdapter.clickitem() {
            @Override
            public void setClickItem(int position) {
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);
        getDate();
    }

    private void getDate() {
        showProgressDialog();
        Request request = RequestMaker.getInstance().getFindCropkindList("");
        getNetWorkDate(request, new SubBaseParser<CropkindListResponse>(CropkindListResponse.class),
                new OnCompleteListener<CropkindListResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(CropkindListResponse result, String resultString) {
                        dismissProgressDialog();
                        // A null result means the body could not be parsed; a parsed answer whose
                        // result is false or that has no list leaves the old rows in place and
                        // shows nothing.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.result && result.atBasisCropkindList != null) {
                            // Earlier kinds are dropped first, so loading again does not duplicate
                            // rows.
                            list.clear();
                            list.addAll(result.atBasisCropkindList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted(CropkindListResponse result, String resultString) {
                        // onCompleted also runs after a failed connection, where onSuccessed does
                        // not, so the dialog is closed on that path too; on success it is
                        // dismissed twice.
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Receives the variety that was chosen in the grid under a kind.
     */
    public interface OnChangeClick {
        void changeClick(AtBasisCropvarietyListBean date);
    }
}
