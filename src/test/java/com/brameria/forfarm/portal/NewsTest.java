package com.brameria.forfarm.portal;

import android.content.Intent;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The farm news: the list by type with load-more, and one article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start();
	}

	@Test
	public void articleShowsTitleTimeAndText() throws Exception {
		Intent intent = new Intent().putExtra("newsId", "n7");
		NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
		TextView title = (TextView) activity.findViewById(R.id.tv_title);

		waitFor(() -> title.getText().length() > 0);
		assertEquals("媒体报道：测土配方施肥", title.getText().toString());
		assertEquals("2017-03-21 09:00:00", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("测土配方施肥。本文介绍测土配方施肥的最新情况和具体做法，供广大农户参考。",
				((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
	}
}
