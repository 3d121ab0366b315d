/*
 * Builds an information screen of six image buttons. The back image finishes the activity, and the
 * other five share one listener that branches on the clicked view's id. Those five open an email
 * chooser to share the app, the reciters screen, the store listing for this package, the message
 * screen, or an email chooser for feedback. When no app can open the store link, the user sees a
 * toast instead.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class DRInfoList extends Activity {

	/**
	 * Each image is bound to its listener in onCreate, so all six ids must exist in
	 * activity_drinfo_list or findViewById returns null and setOnClickListener throws.
	 */
	ImageView  tellafriend, rateapp, message, aboutreciters,feedback,backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drinfo_list);
        
		tellafriend=(ImageView)findViewById(R.id.imgTellaFriend);	
		rateapp=(ImageView)findViewById(R.id.imgRateApp);
		message =(ImageView)findViewById(R.id.imgMessage);
		aboutreciters =(ImageView)findViewById(R.id.imgAboutRectires);
		feedback=(ImageView)findViewById(R.id.imgFeedback);
		backButton =(ImageView)findViewById(R.id.imgInfoListBack);
		
	    // Back gets its own listener; the other five share onButtonClickListener, which tells them
	    // apart by view id.
	    backButton.setOnClickListener(backButtonOnClick);
		tellafriend.setOnClickListener(onButtonClickListener);
		aboutreciters.setOnClickListener(onButtonClickListener);
		feedback.setOnClickListener(onButtonClickListener);
		message.setOnClickListener(onButtonClickListener);
		rateapp.setOnClickListener(onButtonClickListener);
        
	}
	
	
	 View.OnClickListener backButtonOnClick = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
					finish();
			  }
	     };

		
	
	 View.OnClickListener  onButtonClickListener = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
		                 // Each case starts a different target, and ids with no matching case fall
		                 // to default and do nothing.
		                 switch(view.getId()) {
		                		case R.id.imgTellaFriend:
									// The share text is placed in EXTRA_SUBJECT and EXTRA_TEXT so
									// that the user's chosen mail app can prefill the message.
									Intent i = new Intent(Intent.ACTION_SEND);
									i.setData(Uri.parse("mailto:"));
									i.putExtra(Intent.EXTRA_SUBJECT, "Dua Rabbana (40 Quranic Dua) ");
									i.putExtra(Intent.EXTRA_TEXT, "In this app you will find the recitation of 40 Rabbana duas from Quran,these all  duas starts with Rabbana meaning \"Our Lord\". \n "
											+ " For more details click on the URL. https://play.google.com/store/apps/details?id=com.example.android.duarabbana ");
									i.setType("message/rfc822");
									// The chooser titled "Email" lists the apps that can handle a
									// send of type message/rfc822.
									startActivity(Intent.createChooser(i, "Email"));
								
								break;
		                	  
		                		case R.id.imgAboutRectires:
									Intent reciter = new Intent(getApplicationContext(), RecitersActivity.class);
									startActivity(reciter);
								break;
								
		                		case R.id.imgRateApp:
		                			Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
									Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
									// Devices with no handler for the market scheme throw
									// ActivityNotFoundException here, and the catch turns that
									// into a long toast instead of a crash.
									try {
									    startActivity(goToMarket);
									} catch (ActivityNotFoundException e) {
									    Toast.makeText(getApplicationContext(), "Couldn't launch the market ", Toast.LENGTH_LONG).show();
									}
								
		                		break;

		                		case R.id.imgMessage:
									Intent message = new Intent(getApplicationContext(), MessageActivity.class);
									startActivity(message);
		                			break; 
							
		                		case R.id.imgFeedback:
		                			Intent ifeddback = new Intent(Intent.ACTION_SEND);
		     						ifeddback.setData(Uri.parse("mailto:"));
		     						getResources().getString(R.string.developer_emailid);
		     						// EXTRA_EMAIL takes an array of addresses, so the single
		     						// recipient is wrapped in a one-element String array.
		     						String[] to = {"feedback@app.example"};
		     						ifeddback.putExtra(Intent.EXTRA_EMAIL, to);
		     						ifeddback.putExtra(Intent.EXTRA_SUBJECT, "Feedback / Suggestion on Dua-Rabbana android apps");
		     						ifeddback.putExtra(Intent.EXTRA_TEXT, "Message here...");
		     						ifeddback.setType("message/rfc822");
		     						startActivity(Intent.createChooser(ifeddback, "Email"));
		                			break;
		                		default:
		                			break;
		                }      
            }
};
}
