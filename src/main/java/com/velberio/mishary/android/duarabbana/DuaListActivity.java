/*
 * Shows a list of forty duas in the current language and opens a detail screen for the one the
 * user taps. The language, reciter and two checkbox flags are read from default shared preferences
 * into a UserConfigurationSetting. The locale is applied to the app resources before the list
 * strings are read, so they come out in that language. onCreate and onResume each run the same
 * apply, build and register steps, and onResume also refreshes the bismillah text. A result with
 * request code 1 copies preference keys, applies the saved language, then finishes and restarts
 * this activity with its own intent.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

public class DuaListActivity extends Activity{
	/**
	 * This is the only request code that makes onActivityResult reload the language; any other
	 * code just calls super.
	 */
	private static final int REQUEST_CHANGE_LANGUAGE = 1;
	private ListView listViewArticles;
	private ImageButton preferencesetting ;
	SharedPreferences prefs;
	Configuration c;
	/**
	 * Holds the settings snapshot read by getPreferences; onCreate and onResume each replace it
	 * and use its language.
	 */
	UserConfigurationSetting userConfig;
	ImageView imgView;
	TextView bismillah;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// This runs before super.onCreate with requestCode 0 and resultCode 1. Because 0 differs
		// from REQUEST_CHANGE_LANGUAGE (1), only the super call runs and the reload branch is
		// skipped.
		onActivityResult(0,REQUEST_CHANGE_LANGUAGE, new Intent()) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listdua);
         
        // find UI controls to be used ..
        listViewArticles = (ListView) findViewById(R.id.listView1);
		// imgInfoListBack here opens the info screen (see onInfoButtonListener), not a back
		// action.
		imgView = (ImageView)findViewById(R.id.imgInfoListBack);
		// The bismillah view's text is set only in onResume, after the locale has been applied.
		bismillah= (TextView)findViewById(R.id.bismillah_translation);	
    	imgView.setOnClickListener(onInfoButtonListener);
    	
    	userConfig = getPreferences();
    	// The locale must be set before displayDUAList, because the dua strings are read from
    	// resources and take whatever locale is active.
    	applySelectedLang(userConfig.getSelectedLanguage());
    	displayDUAList();
		registerListeners();
		
    }
	
	
	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);
		    // The reload path reads languagepref (default "en"), copies the preference keys,
		    // updates the resource locale and then relaunches this activity.
		    if (requestCode == REQUEST_CHANGE_LANGUAGE) {
		    	Configuration c = new Configuration(getResources().getConfiguration());
				// These locals shadow the prefs and c fields, so the fields are not changed here.
				SharedPreferences	prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String language = prefs.getString("languagepref", "en");
				savePreferences(prefs);	    	
				c.locale = new Locale(language);
				getResources().updateConfiguration(c, getResources().getDisplayMetrics());
				Intent intent = getIntent();
				// FLAG_ACTIVITY_FORWARD_RESULT passes any pending result of the finishing instance
				// on to the new one started from the same intent.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				// finish() only schedules teardown, so the calls below still run on this instance
				// before the new one starts.
				finish();
				displayDUAList();
				startActivity(intent);    	
		    }
	 }
	  
	  /**
	   * Copies pref_translation and pref_transcription into checkBox_translation and
	   * checkBox_transcription, the keys that getPreferences reads. reciterpref and languagepref
	   * are rewritten with their current values, or with the defaults "fasy" and "en" when they
	   * are missing.
	   */
	  public void savePreferences(SharedPreferences prefs ){
		  
			boolean checkBox_translation = prefs.getBoolean("pref_translation", false);
		    boolean checkBox_transcription = prefs.getBoolean("pref_transcription", false);
			String reciterpref = prefs.getString("reciterpref", "fasy");
			String languagepref = prefs.getString("languagepref", "en");

			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("reciterpref", reciterpref);
			edit.putBoolean("checkBox_translation", checkBox_translation);
			edit.putBoolean("checkBox_transcription", checkBox_transcription);
			edit.putString("languagepref", languagepref);
			// commit() writes synchronously, so the reload that follows reads the copied values.
			edit.commit();
	  }  
	  
	  /**
	   * Missing keys fall back to "en", "fasy" and false, so the result always holds a value for
	   * every field.
	   */
	  public UserConfigurationSetting getPreferences()
	  {
		  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		  UserConfigurationSetting ucs = new UserConfigurationSetting() ;
		  ucs.setSelectedLanguage(prefs.getString("languagepref", "en"));// for english as default selection
		  ucs.setSelectedReciter(prefs.getString("reciterpref", "fasy"));
		  ucs.setTranscriptionChecked(prefs.getBoolean("checkBox_transcription", false));
		  ucs.setTranslationChecked(prefs.getBoolean("checkBox_translation", false));

		  return ucs; 
	  }

	
	/**
	 * Builds a copy of the current configuration with the locale replaced, for example "ar"
	 * becomes new Locale("ar"). It pushes that copy into the resources, so later getString calls
	 * resolve against that language.
	 */
	public void applySelectedLang(String language){
			Configuration c = new Configuration(getResources().getConfiguration());
			c.locale = new Locale(language);
			getResources().updateConfiguration(c, getResources().getDisplayMetrics()); 
	}

	
	/**
	 * The array has a fixed size of forty. Index k holds the strings dua(k+1)short and
	 * dua(k+1)quran_ayath plus drawable p(k+1); for example, index 0 pairs dua01short and
	 * dua01quran_ayath with p1.
	 */
	public void displayDUAList() {
		 // Every slot from 0 to 39 is filled below, so the adapter receives no null entries.
		 Folder[] folderData = new Folder[40];
		 String dua = getResources().getString(R.string.dua01short);
		 String quranayath = getResources().getString(R.string.dua01quran_ayath);
		 // The Folder constructor takes the icon first, then the name, then the description, so
		 // the short dua text becomes the name and the ayah text the description.
		 folderData[0] = new Folder(R.drawable.p1,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua02short);
		  quranayath = getResources().getString(R.string.dua02quran_ayath);
		  folderData[1] = new Folder(R.drawable.p2,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua03short);
		  quranayath = getResources().getString(R.string.dua03quran_ayath);
		  folderData[2] = new Folder(R.drawable.p3,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua04short);
		  quranayath = getResources().getString(R.string.dua04quran_ayath);
		  folderData[3] = new Folder(R.drawable.p4,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua05short);
		  quranayath = getResources().getString(R.string.dua05quran_ayath);
		  folderData[4] = new Folder(R.drawable.p5,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua06short);
		  quranayath = getResources().getString(R.string.dua06quran_ayath);
		  folderData[5] = new Folder(R.drawable.p6,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua07short);
		  quranayath = getResources().getString(R.string.dua07quran_ayath);
		  folderData[6] = new Folder(R.drawable.p7,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua08short);
		  quranayath = getResources().getString(R.string.dua08quran_ayath);
		  folderData[7] = new Folder(R.drawable.p8,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua09short);
		  quranayath = getResources().getString(R.string.dua09quran_ayath);
		  folderData[8] = new Folder(R.drawable.p9,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua10short);
		  quranayath = getResources().getString(R.string.dua10quran_ayath);
		  folderData[9] = new Folder(R.drawable.p10,dua,quranayath ); 
		 
		  dua = getResources().getString(R.string.dua11short);
		  quranayath = getResources().getString(R.string.dua11quran_ayath);
		  folderData[10] = new Folder(R.drawable.p11,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua12short);
		  quranayath = getResources().getString(R.string.dua12quran_ayath);
		  folderData[11] = new Folder(R.drawable.p12,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua13short);
		  quranayath = getResources().getString(R.string.dua13quran_ayath);
		  folderData[12] = new Folder(R.drawable.p13,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua14short);
		  quranayath = getResources().getString(R.string.dua14quran_ayath);
		  folderData[13] = new Folder(R.drawable.p14,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua15short);
		  quranayath = getResources().getString(R.string.dua15quran_ayath);
		  folderData[14] = new Folder(R.drawable.p15,dua,quranayath );
		  
		  dua = getResources().getString(R.string.dua16short);
		  quranayath = getResources().getString(R.string.dua16quran_ayath);
		  folderData[15] = new Folder(R.drawable.p16,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua17short);
		  quranayath = getResources().getString(R.string.dua17quran_ayath);
		  folderData[16] = new Folder(R.drawable.p17,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua18short);
		  quranayath = getResources().getString(R.string.dua18quran_ayath);
		  folderData[17] = new Folder(R.drawable.p18,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua19short);
		  quranayath = getResources().getString(R.string.dua19quran_ayath);
		  folderData[18] = new Folder(R.drawable.p19,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua20short);
		  quranayath = getResources().getString(R.string.dua20quran_ayath);
		  folderData[19] = new Folder(R.drawable.p20,dua,quranayath ); 
		  
		 
		  dua = getResources().getString(R.string.dua21short);
		  quranayath = getResources().getString(R.string.dua21quran_ayath);
		  folderData[20] = new Folder(R.drawable.p21,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua22short);
		  quranayath = getResources().getString(R.string.dua22quran_ayath);
		  folderData[21] = new Folder(R.drawable.p22,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua23short);
		  quranayath = getResources().getString(R.string.dua23quran_ayath);
		  folderData[22] = new Folder(R.drawable.p23,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua24short);
		  quranayath = getResources().getString(R.string.dua24quran_ayath);
		  folderData[23] = new Folder(R.drawable.p24,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua25short);
		  quranayath = getResources().getString(R.string.dua25quran_ayath);
		  folderData[24] = new Folder(R.drawable.p25,dua,quranayath );
		  
		  
		  dua = getResources().getString(R.string.dua26short);
		  quranayath = getResources().getString(R.string.dua26quran_ayath);
		  folderData[25] = new Folder(R.drawable.p26,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua27short);
		  quranayath = getResources().getString(R.string.dua27quran_ayath);
		  folderData[26] = new Folder(R.drawable.p27,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua28short);
		  quranayath = getResources().getString(R.string.dua28quran_ayath);
		  folderData[27] = new Folder(R.drawable.p28,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua29short);
		  quranayath = getResources().getString(R.string.dua29quran_ayath);
		  folderData[28] = new Folder(R.drawable.p29,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua30short);
		  quranayath = getResources().getString(R.string.dua30quran_ayath);
		  folderData[29] = new Folder(R.drawable.p30,dua,quranayath ); 
		  
		 
		  dua = getResources().getString(R.string.dua31short);
		  quranayath = getResources().getString(R.string.dua31quran_ayath);
		  folderData[30] = new Folder(R.drawable.p31,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua32short);
		  quranayath = getResources().getString(R.string.dua32quran_ayath);
		  folderData[31] = new Folder(R.drawable.p32,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua33short);
		  quranayath = getResources().getString(R.string.dua33quran_ayath);
		  folderData[32] = new Folder(R.drawable.p33,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua34short);
		  quranayath = getResources().getString(R.string.dua34quran_ayath);
		  folderData[33] = new Folder(R.drawable.p34,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua35short);
		  quranayath = getResources().getString(R.string.dua35quran_ayath);
		  folderData[34] = new Folder(R.drawable.p35,dua,quranayath ); 
		  
		  
		  dua = getResources().getString(R.string.dua36short);
		  quranayath = getResources().getString(R.string.dua36quran_ayath);
		  folderData[35] = new Folder(R.drawable.p36,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua37short);
		  quranayath = getResources().getString(R.string.dua37quran_ayath);
		  folderData[36] = new Folder(R.drawable.p37,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua38short);
		  quranayath = getResources().getString(R.string.dua38quran_ayath);
		  folderData[37] = new Folder(R.drawable.p38,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua39short);
		  quranayath = getResources().getString(R.string.dua39quran_ayath);
		  folderData[38] = new Folder(R.drawable.p39,dua,quranayath ); 
		  dua = getResources().getString(R.string.dua40short);
		  quranayath = getResources().getString(R.string.dua40quran_ayath);
		  folderData[39] = new Folder(R.drawable.p40,dua,quranayath );

		 // A new adapter is set on every call, which replaces the old rows with strings in the
		 // current locale.
		 FolderAdapter adapter = new FolderAdapter(this, R.layout.listview_item_row, folderData);
	      listViewArticles.setAdapter(adapter);
	}
	/**
	 * setOnItemClickListener replaces any earlier listener, so calling this from both onCreate and
	 * onResume leaves only one listener attached.
	 */
	public void registerListeners() {
		listViewArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		     {     
				 TextView textView = (TextView) view.findViewById(R.id.textViewFolderName);		     
				 String folderName = textView.getText().toString();
				 // List positions start at 0 but dua numbers start at 1; for example, tapping the
				 // first row sends selecteddua 1, and the last row sends 40.
				 int selected =  position+1;
				 
				 // The preferences are read again at tap time, so the detail screen gets the
				 // latest settings even if they changed after the list was built.
				 UserConfigurationSetting u = getPreferences();
				 Intent i = new Intent(getApplicationContext(), DuaDetailActivity.class);
				 i.putExtra("selecteddua", selected);
				 i.putExtra("selectedlanguage", u.getSelectedLanguage());
				 i.putExtra("selectedreciter", u.getSelectedReciter());
				 i.putExtra("selectedtranscription", u.isTranscriptionChecked());
				 i.putExtra("selectedtranslation", u.isTranslationChecked());
				 startActivity(i);
		    }
		});
	}
	
	
	/**
	 * This also runs right after onCreate, and again on each return to this screen, so the list
	 * and bismillah text follow any language change made meanwhile.
	 */
	@Override
    public void onResume() {
        super.onResume();
    	userConfig = getPreferences();	
    	applySelectedLang(userConfig.getSelectedLanguage());
    	displayDUAList();
		registerListeners();
    	// The string is read after applySelectedLang, so the text set on the view is in the
    	// selected language.
    	String param=getResources().getString(R.string.bismillah_translation);
    	bismillah.setText(param);
    }

	
	
	/**
	 * Holds one row's data: the icon drawable id, the short dua text and the ayah text, which are
	 * read by FolderAdapter.
	 */
	class Folder {
	      public String folderName;
	      public String folderDescription;
	      public int folderIcon;
	      
	      public Folder(int folderIcon, String folderName, String folderDescription) {
	         this.folderIcon = folderIcon;
	         this.folderName = folderName;
	         this.folderDescription = folderDescription;
	         
	      }
	   }

	/**
	 * The switch handles only imgInfoListBack, the one view given this listener in onCreate, and
	 * opens DRInfoList.
	 */
	View.OnClickListener onInfoButtonListener = new View.OnClickListener(){
		@Override
		public void onClick(View view) {
			switch(view.getId()){
		      case R.id.imgInfoListBack:
		    	  Intent infoList = new Intent(getApplicationContext(), DRInfoList.class);
		    	  startActivity(infoList);
		    	break;
			}
		}
	};
	
	
	
	
}
