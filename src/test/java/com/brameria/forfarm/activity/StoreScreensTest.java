package com.brameria.forfarm.activity;

import android.content.Intent;
import android.widget.TextView;

import com.brameria.forfarm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The mall's store screens: all stores, one store with its products and reviews, its information. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start();
	}

	private static Intent shop(Class<?> screen, String shopId) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ShopId", shopId);
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void storeInformationShowsTheStoreCard() throws Exception {
		StoreInformationActivity activity = Robolectric.buildActivity(StoreInformationActivity.class,
				shop(StoreInformationActivity.class, "s2")).setup().get();

		waitFor(() -> text(activity, R.id.shop_name).equals("绿源种业"));
		assertEquals("0312-5123456", text(activity, R.id.shop_phone));
		assertEquals("河北省保定市", text(activity, R.id.shop_city));
		assertEquals("优质蔬菜花卉种子", text(activity, R.id.shop_content));
	}
}
