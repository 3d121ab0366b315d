/*
 * Shows the developer message layout and closes the screen with finish() when the
 * imgMessageBackButton image is tapped.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * A message from the developer; the back image closes it.
 */
public class MessageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_devmessage);
		findViewById(R.id.imgMessageBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// DRInfoListTest checks isFinishing right after this click, so the back image must
				// finish the activity at once.
				finish();
			}
		});
	}
}
