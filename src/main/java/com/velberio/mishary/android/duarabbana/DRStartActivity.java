/*
 * Shows the activity_drstart layout; its options menu callback returns true and adds no items to
 * the menu.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class DRStartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drstart);
	}

	/**
	 * Returning true lets the menu be shown, but nothing is inflated into it, so it stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
