/*
 * Starts the app the way the launcher does and checks the splash delay, cancelling it with back,
 * and the list the splash opens. startApp and tapRow are shared with the other test classes:
 * startApp advances the main looper 3000 ms so the splash's delayed start fires, then builds the
 * list from the started intent; tapRow turns a row tap into the detail intent.
 */
package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start: the launcher's SplashActivity, the 3 s passing, and the dua list it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Starts the app as the launcher does and returns the list that the splash opens. */
	static DuaListActivity startApp() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// 3000 ms is exactly the delay; the test below shows that 2900 ms is not enough, and
		// idling any less would leave no started intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		return Robolectric.buildActivity(DuaListActivity.class, shadowOf(splash).getNextStartedActivity())
				.setup().get();
	}

	/** Taps the list's row at position, as a user does, and returns the intent that it starts. */
	static Intent tapRow(DuaListActivity list, int position) {
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		// performItemClick needs a row view; getView with a null convertView inflates a fresh one,
		// and the position doubles as the row id.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void splashOpensTheListAfterThreeSecondsAndFinishes() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		TextView arabic = (TextView) splash.findViewById(R.id.arabicAyaat);
		assertEquals(splash.getString(R.string.splasharabic), arabic.getText().toString());
		assertNotNull(arabic.getTypeface());

		// Idling 2900 ms and then 100 ms more brackets the delay: the splash is not finishing just
		// before 3 s and is finishing at 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(DuaListActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backBeforeThreeSecondsOpensNothing() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Back, then pause, stop and destroy all happen before the delay runs out. The test
		// expects the pending start to have been dropped along the way, so nothing is started
		// after 3 s.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void listShowsTheFortyDuasAndOpensTheTappedOne() {
		DuaListActivity list = startApp();
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		// There are 40 rows: row 0 is dua 1 with image p1 and row 39 is the last, with p40.
		assertEquals(40, rows.getAdapter().getCount());
		assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful",
				((TextView) list.findViewById(R.id.bismillah_translation)).getText().toString());
		assertRow(rows, 0, R.drawable.p1, "Rabbana Taqabbal Minna", "Al-Baqarah 2:127");
		assertRow(rows, 39, R.drawable.p40, "Rabbana Atmim Lana", "At-Tahrim 66:8");

		Intent detail = tapRow(list, 39);
		assertEquals(DuaDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The extra is one-based, so row 39 sends 40; language en and reciter fasy are passed
		// along as the defaults.
		assertEquals(40, detail.getIntExtra("selecteddua", 0));
		assertEquals("en", detail.getStringExtra("selectedlanguage"));
		assertEquals("fasy", detail.getStringExtra("selectedreciter"));
	}

	@Test
	public void listInfoImageOpensTheInfoScreen() {
		DuaListActivity list = startApp();
		list.findViewById(R.id.imgInfoListBack).performClick();
		assertEquals(DRInfoList.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	private static void assertRow(ListView rows, int position, int icon, String name, String reference) {
		// Each row is built fresh through the adapter with a null convertView, so the checks see
		// the adapter's binding rather than a recycled row.
		View row = rows.getAdapter().getView(position, null, rows);
		ImageView image = (ImageView) row.findViewById(R.id.imageViewFolderIcon);
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(name, ((TextView) row.findViewById(R.id.textViewFolderName)).getText().toString());
		assertEquals(reference, ((TextView) row.findViewById(R.id.textViewFolderDescription)).getText().toString());
	}
}
