/*
 * Shows the about-reciters layout and closes the screen with finish() when the
 * imgReciterBackButton image is tapped.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * About the reciters; the back image closes it.
 */
public class RecitersActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutreciters);
		findViewById(R.id.imgReciterBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// DRInfoListTest expects isFinishing to be true straight after the click.
				finish();
			}
		});
	}
}
