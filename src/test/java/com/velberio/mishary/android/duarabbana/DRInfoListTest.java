/*
 * Drives the info screen along the path a user takes: startApp opens the list, the list's info
 * image starts DRInfoList, and Robolectric builds that activity from the captured intent. Each
 * test then clicks one image and checks what it caused: the intent started, the toast shown, or
 * whether a screen finished. The last test builds DRStartActivity by itself to check its options
 * menu.
 */
package com.velberio.mishary.android.duarabbana;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The info screen as the list's info image opens it, and each of its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class DRInfoListTest {

	/**
	 * The intent is taken from the list rather than built by hand, so every test here also proves
	 * that the list's info image targets DRInfoList.
	 */
	private static DRInfoList openFromList() {
		DuaListActivity list = SplashActivityTest.startApp();
		list.findViewById(R.id.imgInfoListBack).performClick();
		return Robolectric.buildActivity(DRInfoList.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each click is read exactly once;
	 * the result is null when the click started nothing.
	 */
	private static Intent click(DRInfoList info, int id) {
		info.findViewById(id).performClick();
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void mailActionsOpenAnEmailChooser() {
		DRInfoList info = openFromList();
		Intent tell = click(info, R.id.imgTellaFriend);
		// The mail action wraps an ACTION_SEND intent in a chooser, so the real mail intent is
		// read from EXTRA_INTENT. The expected subject includes its trailing space.
		assertEquals(Intent.ACTION_CHOOSER, tell.getAction());
		Intent mail = tell.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Dua Rabbana (40 Quranic Dua) ", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The feedback image uses the same chooser shape and sends to one recipient, the address
		// in R.string.developer_emailid.
		Intent feedback = click(info, R.id.imgFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {info.getString(R.string.developer_emailid)},
				feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void rateOpensTheMarketOrToastsWhereNoStoreIsThere() {
		DRInfoList info = openFromList();
		Intent market = click(info, R.id.imgRateApp);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.velberio.mishary.android.duarabbana", market.getDataString());

		// With checkActivities on, Robolectric refuses intents that no installed activity
		// resolves. The market click therefore starts nothing, and the screen is expected to
		// report this in a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(click(info, R.id.imgRateApp));
		assertEquals("Couldn't launch the market ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recitersAndMessageScreensOpenAndCloseWithTheirBackImage() {
		DRInfoList info = openFromList();
		Activity reciters = Robolectric.buildActivity(RecitersActivity.class, click(info, R.id.imgAboutRectires))
				.setup().get();
		// innerText gathers the text of the whole view tree, so this checks that the string
		// appears somewhere on the screen, not in one particular view.
		assertTrue(text(reciters).contains(reciters.getString(R.string.aboutfasy)));
		reciters.findViewById(R.id.imgReciterBackButton).performClick();
		assertTrue(reciters.isFinishing());

		Activity message = Robolectric.buildActivity(MessageActivity.class, click(info, R.id.imgMessage))
				.setup().get();
		assertTrue(text(message).contains(message.getString(R.string.devmessage_detail)));
		message.findViewById(R.id.imgMessageBackButton).performClick();
		assertTrue(message.isFinishing());

		// The info screen's own back image has the same id, imgInfoListBack, as the list's image
		// that opened it.
		info.findViewById(R.id.imgInfoListBack).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void startActivityHasAnEmptyOptionsMenu() {
		// Built with no intent. The test expects onCreateOptionsMenu to return true while adding
		// no items.
		DRStartActivity start = Robolectric.buildActivity(DRStartActivity.class).setup().get();
		Menu menu = new RoboMenu(start);
		assertTrue(start.onCreateOptionsMenu(menu));
		assertEquals(0, menu.size());
	}

	/** All the text that an activity's screen shows. */
	private static String text(Activity activity) {
		return shadowOf(activity.getWindow().getDecorView()).innerText();
	}
}
