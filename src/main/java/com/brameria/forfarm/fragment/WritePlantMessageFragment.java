/*
 * Collects the planting details for one crop variety (land type, planting standard, area and
 * date), sends them to the server and passes the reply to a host callback. setDate supplies the
 * variety, the radio buttons set the two type labels, the plus and minus images and the text field
 * set the area, and the date picker fills the time field. On the next button getDate checks every
 * input in turn, issues the request, and on success hands both the inputs and the parsed lists to
 * OnBackClick.nextClick; the back button only calls backClick. The text fields, num and the type
 * labels are the state these paths share.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.AtBasisCropvarietyListBean;
import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtBasisFertilizerList;
import com.brameria.forfarm.domain.AtBasisPesticideList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.DateUtil;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.PlantMsgResponse;
import com.brameria.forfarm.widget.CircleImageView;

import java.util.List;

/**
 * Views are bound in initView, and everything else here reads them, so initData, setDate and the
 * click handlers need initView to have run first.
 */
public class WritePlantMessageFragment extends BaseFragment {

    /*
    0：裸露地皮
    1：大棚
    2：温棚
     */
    int landtype = 0;
    /*
    种植类型
    0：有机栽培
    1：绿色栽培
    2：无公害栽培
     */
    int planttype = 0;
    @Bind(R.id.iv_subtract)
    ImageView iv_subtract;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.et_num)
    TextView et_num;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.back_btn)
    Button back_btn;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.bare_area_rb)
    RadioButton bare_area_rb;
    @Bind(R.id.shed_rb)
    RadioButton shed_rb;
    @Bind(R.id.nuanpeng_rb)
    RadioButton nuanpeng_rb;
    @Bind(R.id.organic_rb)
    RadioButton organic_rb;
    @Bind(R.id.green_rb)
    RadioButton green_rb;
    @Bind(R.id.wugonghai_rb)
    RadioButton wugonghai_rb;
    @Bind(R.id.cv_img)
    CircleImageView cv_img;
    @Bind(R.id.kindname_tv)
    TextView kindname_tv;
    /*
    土地类型描述
     */
    String landtypename;
    /*
    种植类型描述
   */
    String planttypename;
    /*
     *   品种id
     * */
    String varietyId;

    /**
     * Area count shared by the stepper listener and getDate; getDate rereads it from et_num before
     * validating, so the text field is the real source.
     */
    int num = 0;
    /**
     * Host callback; it is dereferenced on back, and on success after next, without a null check,
     * so setOnBackClick must be called first.
     */
    OnBackClick onBackClick;

    public void setOnBackClick(OnBackClick onBackClick) {
        this.onBackClick = onBackClick;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflating with a null root means the layout's root layout parameters are not applied
        // until the fragment's container attaches the view.
        View view = inflater.inflate(R.layout.fragment_writeplantmessage, null);
        // Runs the generated ViewBinder, which fills every @Bind field and wires the @OnClick ids
        // to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The plus and minus images are not in the @OnClick list, so they get their own listener
        // here; both share one class and tell themselves apart by tag.
        iv_subtract.setOnClickListener(new OnButtonClickListener());
        iv_add.setOnClickListener(new OnButtonClickListener());

        // These tags are what OnButtonClickListener compares against, so they must match its "+"
        // and "-" strings.
        iv_subtract.setTag("-");
        iv_add.setTag("+");

        et_num.setInputType(InputType.TYPE_CLASS_NUMBER);

        et_num.setText("" + num);

        // Derives the labels from the current codes; with the default codes of 0 this takes the
        // first radio button's text for each group, so a label is set before the user clicks
        // anything.
        if (landtype == 0) {
            landtypename = bare_area_rb.getText().toString();
        } else if (landtype == 1) {
            landtypename = shed_rb.getText().toString();
        } else if (landtype == 2) {
            landtypename = nuanpeng_rb.getText().toString();
        }

        if (planttype == 0) {
            planttypename = organic_rb.getText().toString();
        } else if (planttype == 1) {
            planttypename = green_rb.getText().toString();
        } else if (planttype == 2) {
            planttypename = wugonghai_rb.getText().toString();
        }
    }

    /**
     * Validates the form and sends it; called only from the next button.
     */
    private void getDate() {
        // The typed area counts as much as the +/- buttons.
        String typed = et_num.getText().toString();
        // An empty field counts as 0, so it fails the area check below; parseInt throws on text
        // that is not a plain integer.
        num = typed.isEmpty() ? 0 : Integer.parseInt(typed);
        // Checks run in this order and only the first failure shows a toast, e.g. a valid land
        // type with an area of 0 shows the area message and sends nothing.
        if (StringUtil.isNullOrEmpty(landtypename)) {
            showToast("请选择土地类型");
        } else if (StringUtil.isNullOrEmpty(planttypename)) {
            showToast("请选择种植标准");
        } else if (num == 0) {
            showToast("请选择种植面积");
        } else if (StringUtil.isNullOrEmpty(tv_time.getText().toString())) {
            showToast("请选择种植时间");
        } else {
            // The dialog is dismissed in onSuccessed; only the success path here closes it.
            showProgressDialog();
            LogUtil.log(landtypename + "===============土地类型================");
            LogUtil.log(planttypename + "===============种植标准================");
            LogUtil.log(num + "===============亩数================");
            LogUtil.log(tv_time.getText().toString() + "===============时间================");
            // The labels, not the numeric codes, are sent, along with the variety id set by
            // setDate and the date text as shown.
            Request request = RequestMaker.getInstance().plantMsg(varietyId, num, landtypename, planttypename,
                    tv_time.getText().toString());
            getNetWorkDate(request, new SubBaseParser<PlantMsgResponse>(PlantMsgResponse.class),
                    new OnCompleteListener<PlantMsgResponse>(getActivity()) {
                        @Override
                        public void onSuccessed(PlantMsgResponse result, String resultString) {
                            dismissProgressDialog();
                            // num goes out as text, e.g. 12 becomes "12"; the date is reread from
                            // tv_time at reply time, so it reflects any change made while the
                            // request was pending.
                            onBackClick.nextClick(varietyId, String.valueOf(num), landtypename, planttypename,
                                    tv_time.getText().toString(), result.atPlanCropinfo, result.atBasisCropvarietyeventList,
                                    result.atBasisFertilizerList, result.atBasisPesticideList);
                        }
                    });
        }
    }


    @Override
    @OnClick({R.id.tv_time, R.id.back_btn, R.id.next_btn, R.id.bare_area_rb, R.id.shed_rb, R.id.nuanpeng_rb,
            R.id.organic_rb, R.id.green_rb, R.id.wugonghai_rb})
    public void onClick(View view) {
        // Radio clicks store both the numeric code and the button's visible text; the code only
        // matters to initData, while getDate and nextClick use the text.
        switch (view.getId()) {
            case R.id.tv_time:
                // The chosen date is written to tv_time as year, month and day joined by hyphens;
                // that text is what the empty-date check and the request read.
                DateUtil.showPaddedDatePickerDialog(getActivity(), "", new DateUtil.OnSelectDateListener() {
                    @Override
                    public void onSelectDate(String year, String month, String day) {
                        tv_time.setText(year + "-" + month + "-" + day);
                    }
                }, true);
                break;
            case R.id.back_btn:
                onBackClick.backClick();
                break;
            case R.id.bare_area_rb:
                landtype = 0;
                landtypename = bare_area_rb.getText().toString();
                break;
            case R.id.shed_rb:
                landtype = 1;
                landtypename = shed_rb.getText().toString();
                break;
            case R.id.nuanpeng_rb:
                landtype = 2;
                landtypename = nuanpeng_rb.getText().toString();
                break;
            case R.id.organic_rb:
                planttype = 0;
                planttypename = organic_rb.getText().toString();
                break;
            case R.id.green_rb:
                planttype = 1;
                planttypename = green_rb.getText().toString();
                break;
            case R.id.wugonghai_rb:
                planttype = 2;
                planttypename = wugonghai_rb.getText().toString();
                break;
            case R.id.next_btn:
                getDate();
                break;
        }
    }

    class OnButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // +/- step from the typed value. Empty text resets both to 0.
            String numString = et_num.getText().toString();
            // Steps from whatever is typed, so a typed 7 followed by plus gives 8 rather than
            // stepping the old num.
            if (numString != null && !numString.equals("")) {
                num = Integer.parseInt(numString);
                // num < 0 after an increment only happens on int overflow, e.g. Integer.MAX_VALUE
                // + 1; the decrement restores the old value and the field is left unchanged.
                if (v.getTag().equals("+")) {
                    num++;
                    if (num < 0) {
                        num--;
                        showToast("请输入一个大于0的数字");

                    } else {
                        et_num.setText("" + num);
                    }
                } else if (v.getTag().equals("-")) {
                    // Stops at zero: from 0, minus gives -1, which is undone to 0 with a toast, so
                    // the area never goes negative through these buttons.
                    num--;
                    if (num < 0) {
                        num++;
                        showToast("请输入一个大于0的数字");
                    } else {
                        et_num.setText("" + num);
                    }
                }
            } else {
                // An empty field is reset to "0" and neither plus nor minus is applied on this
                // click.
                num = 0;
                et_num.setText("0");
            }
        }
    }

    /*
    返回与下一步回调接口
     */
    public interface OnBackClick {
        /**
         * Implemented by the host to leave this step (backClick) or move on with the entered
         * values and the server's plan, event, fertilizer and pesticide data (nextClick).
         */
        void backClick();

        void nextClick(String varietyId, String num, String landTypeName, String plantTypeName, String time,
                       AtPlanCropinfo atPlanCropinfo,
                       List<AtBasisCropvarietyeventList> atBasisCropvarietyeventList, List<AtBasisFertilizerList>
                               atBasisFertilizerList, List<AtBasisPesticideList> atBasisPesticideList);
    }

    /**
     * A null bean is ignored and leaves the previous variety in place, and with it the varietyId
     * that getDate will send.
     */
    public void setDate(AtBasisCropvarietyListBean atBasisCropvarietyListBean) {
        if (atBasisCropvarietyListBean != null) {
            // Loads the variety picture into the circular image by the bean's image name.
            ImageLoad_Xutils.loadPlantImageTrain(getActivity(), cv_img, atBasisCropvarietyListBean.imageName);
            // Stored for getDate's request and for nextClick; if setDate was never called the
            // request carries no variety id.
            varietyId = atBasisCropvarietyListBean.id;
            kindname_tv.setText(atBasisCropvarietyListBean.kindName);
        }
    }
}
