/*
 * Tests NetImageView against a local HTTP server that serves one 8 × 6 PNG and counts each request
 * it answers. Each test gets a fresh URL, so no cache filled by an earlier test can answer for it.
 * A test starts a load with setImage, then either waits for the served bitmap through
 * assertShowsServedImage or pumps the main looper for a fixed time with idleFor. Teardown stops
 * the server and switches data saving off, so the setting cannot carry into the next test.
 */
package com.peltano.it.shennan.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.await;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.AppResource.DrawableRes;

@RunWith(RobolectricTestRunner.class)
public class NetImageViewTest {

	private HttpServer server;
	/**
	 * Number of requests the server has answered; the data-saving test expects it to stay 0 until
	 * the long press.
	 */
	private final AtomicInteger served = new AtomicInteger();
	private String url;

	@Before
	public void startServer() throws Exception {
		// The 8 × 6 size is what marks the served image: assertions accept a bitmap only if it is
		// 8 wide and 6 high.
		BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		byte[] body = png.toByteArray();
		// Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			served.incrementAndGet();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The nanoTime suffix makes the URL differ in every test, so images cached by earlier
		// tests never match it.
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img" + System.nanoTime() + ".png";
	}

	@After
	public void stop() {
		server.stop(0);
		// Data saving is turned on by one test; turning it off here keeps later tests loading
		// normally.
		NetImageView.setPoorFlowEnabled(RuntimeEnvironment.getApplication(), false);
	}

	@Test
	public void showsServedImageThenFromCacheWithServerGone() throws Exception {
		NetImageView view = new NetImageView(RuntimeEnvironment.getApplication());
		view.setImage(url);
		assertShowsServedImage(view);

		server.stop(0);
		// With the server stopped and the memory cache cleared, the second view can show the image
		// only from a cache that outlived both.
		ImageLoader.getInstance().clearMemoryCache();
		NetImageView again = new NetImageView(RuntimeEnvironment.getApplication());
		again.setImage(url);
		assertShowsServedImage(again);
	}

	@Test
	public void dataSavingWithholdsUncachedImageUntilLongPress() throws Exception {
		NetImageView.setPoorFlowEnabled(RuntimeEnvironment.getApplication(), true);
		NetImageView view = new NetImageView(RuntimeEnvironment.getApplication());
		view.setImage(url);
		// 300 ms of pumping gives an uncached load time to reach the server if data saving failed
		// to hold it back.
		idleFor(300);
		assertEquals(0, served.get());
		assertEquals(DrawableRes.longpress_loadimage, shadowOf(view.getDrawable()).getCreatedFromResId());

		// performLongClick returns true only when a listener handled the long press.
		assertTrue(view.performLongClick());
		assertShowsServedImage(view);
		// Exactly one request: the long press fetched the image once.
		assertEquals(1, served.get());
	}

	@Test
	public void aLoadSupersededByOneAtAnotherSizeLeavesTheImageWithoutTheHint() throws Exception {
		NetImageView shown = measured(new NetImageView(RuntimeEnvironment.getApplication()));
		shown.layout(0, 0, 40, 40);
		shown.setImage(url);
		assertShowsServedImage(shown); // now in the memory cache at 40 x 40

		// as a list row bound before and after its measure: the first load, at the screen's size,
		// is under way when the second shows at once from the memory cache
		NetImageView view = new NetImageView(RuntimeEnvironment.getApplication());
		view.setImage(url);
		// Lets the first load, begun at the unmeasured size, get under way on the loader's threads
		// before the second setImage replaces it.
		Thread.sleep(500);
		measured(view).setImage(url);
		idleFor(300); // the first load ends, superseded
		assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth()); // not the hint
	}

	private static NetImageView measured(NetImageView view) {
		// Exactly 40 × 40 matches the layout of the first view, so a measured view asks for the
		// same size the memory cache already holds.
		view.measure(MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
		return view;
	}

	private void assertShowsServedImage(NetImageView view) throws Exception {
		// Waits until the view holds a BitmapDrawable 8 pixels wide; the height is checked once
		// that has happened.
		await(() -> view.getDrawable() instanceof BitmapDrawable
			&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 8);
		assertEquals(6, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
	}

	/**
	 * Runs the main looper's queued tasks about every 10 ms until ms have passed, so tasks posted
	 * from background threads in that time get run; the do-while runs at least once, even for 0
	 * ms.
	 */
	private static void idleFor(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Rethrown unchecked so callers need no throws clause.
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < end);
	}
}
