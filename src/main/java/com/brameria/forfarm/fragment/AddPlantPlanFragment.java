/*
 * Runs a three-step plant-plan wizard inside one container: a choose-type step, a fill-in step and
 * a confirm step. initData adds all three as child fragments, then switches between them by
 * showing one and hiding the others. Each child reports through a callback interface wired here.
 * Each callback begins a fresh child transaction, because a committed transaction cannot be
 * reused. Forward callbacks also hand the collected data to the next step.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.AtBasisCropvarietyListBean;
import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtBasisFertilizerList;
import com.brameria.forfarm.domain.AtBasisPesticideList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.activity.BaseFragment;

import java.util.List;

/**
 * 添加种植计划
 */
public class AddPlantPlanFragment extends BaseFragment {

	/**
	 * The three step fragments are created once in initData and reused for every switch. Hiding a
	 * fragment does not destroy it, so each keeps its state while hidden.
	 */
	ChoosePlantTypeFragment choosePlantTypeFragment;
	WritePlantMessageFragment writePlantMessageFragment;
	PlantMessageSureFragment plantMessageSureFragment;
	@Bind(R.id.layout_ll)
	RelativeLayout layout_ll;

	@Override
	public View initView(LayoutInflater inflater) {
		// Inflated with no parent, so the root's XML layout params are not resolved against a
		// container.
		View view = inflater.inflate(R.layout.fragment_plantplan1, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData(Bundle bundle) {
		choosePlantTypeFragment = new ChoosePlantTypeFragment();
		writePlantMessageFragment = new WritePlantMessageFragment();
		plantMessageSureFragment = new PlantMessageSureFragment();
		FragmentManager childFragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = childFragmentManager
				.beginTransaction();
		// All three are added to the same container in one transaction, with the later two hidden,
		// so only the choose step is visible at first.
		fragmentTransaction.add(R.id.layout_ll, choosePlantTypeFragment);
		fragmentTransaction.add(R.id.layout_ll, writePlantMessageFragment)
				.hide(writePlantMessageFragment);
		fragmentTransaction.add(R.id.layout_ll, plantMessageSureFragment)
				.hide(plantMessageSureFragment);
		fragmentTransaction.commit();
		// Choosing a variety swaps to the fill-in step and hands it the chosen item. setDate runs
		// after commit, which only schedules the switch rather than performing it at once.
		choosePlantTypeFragment
				.setOnChangeClick(new ChoosePlantTypeFragment.OnChangeClick() {
					@Override
					public void changeClick(AtBasisCropvarietyListBean date) {
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager
								.beginTransaction();
						fragmentTransaction.show(writePlantMessageFragment)
								.hide(choosePlantTypeFragment).commit();
						writePlantMessageFragment.setDate(date);
					}
				});
		writePlantMessageFragment
				.setOnBackClick(new WritePlantMessageFragment.OnBackClick() {
					@Override
					public void backClick() {
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager
								.beginTransaction();
						fragmentTransaction.show(choosePlantTypeFragment)
								.hide(writePlantMessageFragment).commit();
					}

					// Hides both earlier steps rather than only the current one, then passes every
					// collected value unchanged to the confirm step.
					@Override
					public void nextClick(String varietyId, String plantArea,
							String landType, String plantStandards,
							String plantStime, AtPlanCropinfo atPlanCropinfo,
							List<AtBasisCropvarietyeventList> atBasisCropvarietyeventList,
							List<AtBasisFertilizerList> atBasisFertilizerList,
							List<AtBasisPesticideList> atBasisPesticideList) {
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager
								.beginTransaction();
						fragmentTransaction.show(plantMessageSureFragment)
								.hide(choosePlantTypeFragment)
								.hide(writePlantMessageFragment).commit();
						plantMessageSureFragment.setDate(varietyId, plantArea,
								landType, plantStandards, plantStime,
								atPlanCropinfo, atBasisCropvarietyeventList,
								atBasisFertilizerList, atBasisPesticideList);
					}
				});

		plantMessageSureFragment
				.setSureBackClick(new PlantMessageSureFragment.OnSureBackClick() {
					// Back from confirm returns to the fill-in step, which was only hidden, not
					// recreated.
					@Override
					public void backClick() {
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager
								.beginTransaction();
						fragmentTransaction.show(writePlantMessageFragment)
								.hide(plantMessageSureFragment).commit();
					}

					// When the confirm step reports success, the wizard shows the choose step
					// again. The other two steps stay attached and hidden, ready for reuse.
					@Override
					public void success() {
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager
								.beginTransaction();
						fragmentTransaction.show(choosePlantTypeFragment)
								.hide(plantMessageSureFragment)
								.hide(writePlantMessageFragment).commit();
					}
				});
	}

}
