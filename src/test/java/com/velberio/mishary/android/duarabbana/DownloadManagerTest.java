/*
 * Tests DownloadManager against a real HttpServer on a loopback port. Each test points the manager
 * at a fresh temporary folder, so existence checks start empty. The server counts requests and
 * serves AUDIO on paths starting with /dua, answers 404 on other paths, and on /cut sends the body
 * and then drops the connection. The last test runs the same manager inside DuaDetailActivity and
 * switches Robolectric's active network to show when a download is attempted.
 */
package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads against an HTTP server that the test starts on 127.0.0.1, and
 * DuaDetailActivity.loadOrCheckMediaFile connected and not.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	/**
	 * Only byte equality with the downloaded file is checked, so the content itself does not
	 * matter.
	 */
	private static final byte[] AUDIO = "ID3 recitation bytes".getBytes();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	/**
	 * Counts every request the server receives; the tests use it to prove that a file already on
	 * disk is not fetched again.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private String base;
	private DownloadManager manager;

	@Before
	public void startServer() throws Exception {
		// Port 0 makes the system choose a free port, and base reads the chosen port back from the
		// server's address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			if (exchange.getRequestURI().getPath().startsWith("/cut")) {
				// A length of 0 announces a chunked body, so the client cannot detect the cut from
				// a declared length; the thrown IOException aborts the exchange partway through
				// the stream.
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(AUDIO);
				exchange.getResponseBody().flush();
				throw new IOException("connection dropped partway");
			}
			boolean found = exchange.getRequestURI().getPath().startsWith("/dua");
			// A length of -1 means no body, so a 404 ends right after its headers.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? AUDIO.length : -1);
			if (found) {
				exchange.getResponseBody().write(AUDIO);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		manager = new DownloadManager();
		// Downloads land in a rabbana subfolder of this directory, as the readAllBytes path below
		// shows.
		manager.setDirectoryPath(folder.getRoot().getPath());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Only the URL and file name are set; these tests need nothing else from a track.
	 */
	private static ReciterVO entry(String url, String fileName) {
		ReciterVO vo = new ReciterVO();
		vo.setUrl(url);
		vo.setFileName(fileName);
		return vo;
	}

	@Test
	public void downloadsOnceThenAnswersAlreadyThere() throws Exception {
		assertFalse(manager.isFileExists("fasy_dr01.mp3"));
		// Expected codes across these tests: 0 for downloaded, 1 for already on disk (no request
		// made), -1 for a malformed URL, -2 for an HTTP error or a broken stream (no partial file
		// kept), -3 for a URL that is not HTTP.
		assertEquals(0, manager.downloadFromURL(base + "/dua1", "fasy_dr01.mp3"));
		assertArrayEquals(AUDIO, Files.readAllBytes(new File(folder.getRoot(), "rabbana/fasy_dr01.mp3").toPath()));
		assertTrue(manager.isFileExists("fasy_dr01.mp3"));
		// The second call must not reach the server, so the request count stays at 1.
		assertEquals(1, manager.downloadFromURL(base + "/dua1", "fasy_dr01.mp3"));
		assertEquals(1, requests.get());
	}

	@Test
	public void errorCodes() {
		assertEquals(-1, manager.downloadFromURL("no url", "a.mp3"));
		assertEquals(-2, manager.downloadFromURL(base + "/missing", "b.mp3"));
		assertFalse(manager.isFileExists("b.mp3"));
		assertEquals(-2, manager.downloadFromURL(base + "/cut", "d.mp3"));
		assertFalse(manager.isFileExists("d.mp3"));
		// A file: URI is a well-formed URL but not an HTTP one, which is expected to return -3.
		assertEquals(-3, manager.downloadFromURL(folder.getRoot().toURI().toString(), "c.mp3"));
	}

	@Test
	public void listDownloadCountsTheFailures() {
		ArrayList<ReciterVO> list = new ArrayList<ReciterVO>();
		list.add(entry(base + "/dua1", "fasy_dr01.mp3"));
		list.add(entry(base + "/missing", "fasy_dr02.mp3"));
		list.add(entry(null, "fasy_dr11.mp3"));
		list.add(entry(base + "/dua3", "fasy_dr03.mp3"));
		// Of four entries, two are good, one returns 404 and one has a null URL. The list form
		// returns the number of failures, here 2, and still downloads the good entries around
		// them.
		assertEquals(2, manager.downloadFromURL(list));
		assertTrue(manager.isFileExists("fasy_dr01.mp3"));
		assertTrue(manager.isFileExists("fasy_dr03.mp3"));
		// The one-entry sublist is already on disk, and a skipped file counts as a success, so the
		// result is 0.
		assertEquals(0, manager.downloadFromURL(new ArrayList<ReciterVO>(list.subList(0, 1))));
	}

	@Test
	public void loadOrCheckMediaFileDownloadsOnlyWhenConnected() {
		// Every source the shadow MediaPlayer sees is treated as one second long, which lets the
		// detail screen prepare the downloaded file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		DuaDetailActivity detail = DuaDetailActivityTest.openFromList(0);
		// Replacing the detail's manager sends its files to the temporary folder and its requests
		// to this server.
		detail.downloadManager = manager;
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(manager.checkInternetConnection(detail));

		// While connected, the file is downloaded and playingFileName points at
		// directory/rabbana/fileName.
		detail.loadOrCheckMediaFile(entry(base + "/dua1", "fasy_dr01.mp3"));
		assertTrue(detail.isAudioFileAvailable);
		assertEquals(folder.getRoot().getPath() + "/rabbana/fasy_dr01.mp3", detail.playingFileName);

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertFalse(manager.checkInternetConnection(detail));
		detail.updateComponents(1);
		// While disconnected, a file that is not on disk is not fetched; a toast reports why and
		// isAudioFileAvailable becomes false.
		detail.loadOrCheckMediaFile(entry(base + "/dua2", "fasy_dr02.mp3"));
		assertFalse(detail.isAudioFileAvailable);
		assertEquals("No Internet Connection Available to download Dua ", ShadowToast.getTextOfLatestToast());
		assertFalse(manager.isFileExists("fasy_dr02.mp3"));

		// A null active network also counts as offline, yet the file already on disk is still
		// usable without a request, so the count remains 1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(manager.checkInternetConnection(detail));
		detail.loadOrCheckMediaFile(entry(base + "/dua1", "fasy_dr01.mp3"));
		assertTrue(detail.isAudioFileAvailable);
		assertEquals(1, requests.get());
	}
}
