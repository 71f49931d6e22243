/*
 * Checks the training screens against the stub server: a video screen built from intent extras,
 * and a book screen that fetches its PDF, reports the result in a toast and shows its pages.
 */
package com.brameria.forfarm.portal;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import android.widget.VideoView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.activity.BookDetailsActivity;
import com.brameria.forfarm.activity.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Training: a video's screen and a book read in the PDF view. */
public class TrainingTest extends StubServerTest {

	@Test
	public void videoScreenShowsTheVideoAndPlaysItsFile() throws Exception {
		// The extras TrainListFragment sends for the first seeded video.
		Intent intent = new Intent().putExtra("videoUrl", "/upload/video/v1.mp4").putExtra("videoName", "小麦田间管理")
				.putExtra("videoPic", "/upload/video/v1.png").putExtra("videoIntroduce", "讲解小麦返青到灌浆期的水肥管理和病虫害防治。")
				.putExtra("videoLec", "王建国");
		VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();

		assertEquals("小麦田间管理", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("讲师：王建国", ((TextView) activity.findViewById(R.id.tv_lecturer)).getText().toString());
		assertEquals("讲解小麦返青到灌浆期的水肥管理和病虫害防治。", ((TextView) activity.findViewById(R.id.tv_introduce)).getText().toString());
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
		// The file path from the extras is appended to the stub server's address, so the expected
		// URI depends on server.address().
		assertEquals(server.address() + "/upload/video/v1.mp4", video.getVideoURIString());
		// START is the shadow's state after start() is called, so the screen must play the video
		// as soon as it opens.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void bookIsDownloadedFromTheServerAndOpenedWithItsPageCount() throws Exception {
		// The extras TrainListFragment sends for the first seeded book.
		Intent intent = new Intent().putExtra("pdfUrl", "b1.pdf").putExtra("name", "玉米高产栽培技术");
		BookDetailsActivity activity = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();

		// Once the PDF is open, the title ends with the page shown and the page count: here page 1
		// of 3.
		waitFor(() -> activity.getTitle().toString().endsWith(" 1 / 3"));
		assertEquals("转码完成", ShadowToast.getTextOfLatestToast());
		File book = new File(Environment.getExternalStorageDirectory() + "/temp", "b1.pdf");
		// The copy saved in external storage's temp folder must be as long as the file the stub
		// server keeps under its home.
		assertEquals(new File(StubServer.HOME, "files/benefitfarm/static/upload/trainingFile/b1.pdf").length(), book.length());
	}

	@Test
	public void bookMissingOnTheServerIsReported() throws Exception {
		// No file named none.pdf is served, so the download fails and the test waits for the
		// failure toast.
		Intent intent = new Intent().putExtra("pdfUrl", "none.pdf").putExtra("name", "无");
		Robolectric.buildActivity(BookDetailsActivity.class, intent).setup();

		waitFor(() -> "转码失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
