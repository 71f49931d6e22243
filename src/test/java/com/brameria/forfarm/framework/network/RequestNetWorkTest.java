/*
 * Checks how requestNetWork delivers a request's outcome to an OnCompleteListener. It sends the
 * app-version request to the stub server, to a closed port and to a path that answers with plain
 * text. Each callback is recorded with its result and raw body in three parallel lists, which
 * JUnit builds afresh for each test. requestApkVersion waits until onCompleted has been recorded,
 * so the lists are complete when the tests read them.
 */
package com.brameria.forfarm.framework.network;

import android.os.Looper;

import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.UpdateApkResponse;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RequestNetWorkTest extends StubServerTest {
	private final List<String> calls = new ArrayList<String>();
	private final List<UpdateApkResponse> results = new ArrayList<UpdateApkResponse>();
	private final List<String> bodies = new ArrayList<String>();

	private void requestApkVersion() throws Exception {
		SoftApplication.softApplication.requestNetWork(RequestMaker.getInstance().getApkVersion(),
				new OnCompleteListener<UpdateApkResponse>(null) {
					@Override
					public void onSuccessed(UpdateApkResponse result, String resultString) {
						record("onSuccessed", result, resultString);
					}

					@Override
					public void onCompleted(UpdateApkResponse result, String resultString) {
						record("onCompleted", result, resultString);
					}
				}, new SubBaseParser<UpdateApkResponse>(UpdateApkResponse.class));
		waitFor(() -> calls.contains("onCompleted"));
	}

	private void record(String call, UpdateApkResponse result, String body) {
		// A call made off the main looper gets a suffix, so a plain name in the asserted list
		// shows the callback ran on the main thread.
		calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
		results.add(result);
		bodies.add(body);
	}

	@Test
	public void apkVersionIsParsedAndAnsweredOnTheMainThread() throws Exception {
		requestApkVersion();

		assertEquals(Arrays.asList("onSuccessed", "onCompleted"), calls);
		UpdateApkResponse.ReturnDataEntity.VersionInfoEntity version = results.get(0).getReturnData().getVersionInfo();
		assertEquals("1.0", version.getVersionNo());
		assertEquals("n", version.getIsForce());
		assertEquals(server.address() + "/files/forfarm-1.0.apk", version.getUrl());
		// Both callbacks receive the same parsed object.
		assertTrue(results.get(1) == results.get(0));
	}

	@Test
	public void serverThatIsDownGivesOnlyOnCompletedWithNull() throws Exception {
		// Binding to port 0 takes a free port; closing it leaves a port nobody listens on, so the
		// connection fails.
		ServerSocket socket = new ServerSocket(0);
		int closedPort = socket.getLocalPort();
		socket.close();
		SoftApplication.softApplication.appInfo.serverAddress = "http://127.0.0.1:" + closedPort;

		requestApkVersion();

		// A failed connection skips onSuccessed; onCompleted still runs, with no result and no
		// body.
		assertEquals(Arrays.asList("onCompleted"), calls);
		assertNull(results.get(0));
		assertNull(bodies.get(0));
	}

	@Test
	public void bodyThatDoesNotParseGivesOnSuccessedWithNull() throws Exception {
		// The server answers this path with a plain-text "not found".
		SoftApplication.softApplication.appInfo.serverAddress = server.address() + "/nowhere";

		requestApkVersion();

		assertEquals(Arrays.asList("onSuccessed", "onCompleted"), calls);
		assertNull(results.get(0));
		// The body is handed over as received even though the parser produced no object.
		assertEquals("not found", bodies.get(0));
	}
}
