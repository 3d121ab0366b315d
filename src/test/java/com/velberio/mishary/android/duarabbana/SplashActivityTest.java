package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

	@Test
	public void splashOpensTheDuaListAfterThreeSeconds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		TextView arabic = (TextView) splash.findViewById(R.id.arabicAyaat);
		assertEquals(splash.getString(R.string.splasharabic), arabic.getText().toString());
		assertNotNull(arabic.getTypeface());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DuaListActivity.class.getName(), next.getComponent().getClassName());

		DuaListActivity list = Robolectric.buildActivity(DuaListActivity.class, next).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		assertEquals(40, rows.getAdapter().getCount());
		assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful",
				((TextView) list.findViewById(R.id.bismillah_translation)).getText().toString());
	}
}
