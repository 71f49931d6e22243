package com.brameria.forfarm;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.settle;

/**
 * A test of the app against the in-process stub server, its data seeded afresh before each test;
 * the app's requests still in flight are settled after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
	}

	@After
	public void settleRequests() throws Exception {
		settle();
	}
}
