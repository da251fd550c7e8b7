/*
 * Shows the Kishkindha book one page at a time. onCreate reads page and setting numbers from the
 * launching intent, shows a title card, and wires three buttons that step through a fixed array of
 * page codes. PageNo4 is the shared one-based position into that array, and the Next and Previous
 * handlers clamp it and pick a heading, colour and font from the code's first letter. When MusicOn
 * is 1, Next starts the BackMusic service on Doha and Sortha pages, hides the buttons and animates
 * a chant, then shows the page after a delay. Pause, Up and Back stop the music and hand the state
 * to another screen, and Back also saves it to shared preferences.
 */
package com.mirafen.ramayana;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class KishKinda extends ActionBarActivity {

	/**
	 * Serves both as the wait before the first character appears and as the gap between later
	 * ones; setCharacterDelay changes it before animateText posts.
	 */
	private long mDelay = 500; //delay in ms for animateText
	private Handler mHandler = new Handler(); 
	/**
	 * Each run shows the first mIndex characters of mText, then increments mIndex and reposts
	 * itself until mIndex passes the text length. For a three-character text it runs four times,
	 * showing 0, 1, 2 and 3 characters, and stops once mIndex reaches 4.
	 */
	private Runnable characterAdder = new Runnable() {

		@Override
		public void run() {
			final TextView textView = (TextView) findViewById(R.id.textView1);
			textView.setText(mText.subSequence(0, mIndex++));
			textView.setTextSize(36);
			if (mIndex <= mText.length()) {
				mHandler.postDelayed(characterAdder, mDelay);
			}
		}
	};
	private CharSequence mText;
	private int mIndex;
	
	/**
	 * Boxed values that are unboxed for arithmetic and putExtra. PageNo4 is the one-based page
	 * position; the other values are only carried between screens.
	 */
	Integer PageNo1,PageNo2,PageNo3,PageNo4,PageNo5,PageNo6,PageNo7;
	Integer AmritPaan,MusicOn,Chapter;
	

	String EntryString;
	String TitleString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kish_kinda);
		// put the values of intents
		final Intent intent = getIntent();
		// Missing extras default to 0. With PageNo4 at 0, the first Next press raises it to 1 and
		// shows the first entry.
		PageNo1 = intent.getIntExtra("var1", 0);
		PageNo2 = intent.getIntExtra("var2", 0);
		PageNo3 = intent.getIntExtra("var3", 0);
		PageNo4 = intent.getIntExtra("var4", 0);
		PageNo5 = intent.getIntExtra("var5", 0);
		PageNo6 = intent.getIntExtra("var6", 0);
		PageNo7 = intent.getIntExtra("var7", 0);
		AmritPaan = intent.getIntExtra("var8", 0);
		MusicOn = intent.getIntExtra("var10", 0);
		Chapter = intent.getIntExtra("var12", 0);
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(
					R.string.title_activity_kish_kinda));
			// Enable the Up button
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setIcon(R.drawable.rama0196);
		}
		// Page codes in reading order; the first letter selects the verse type
		final String[] DohaChop = { 
		"S1","A1","S2","A2",
		"C00001","B00001","C00002","B00002","C00003","B00003","C00004","B00004",
		"D001","B001",
		"C00101","B00101","C00102","B00102","C00103","B00103","C00104","B00104",
		"D002","B002",
		"C00201","B00201","C00202","B00202","C00203","B00203","C00204","B00204",
		"D003","B003",
		"C00301","B00301","C00302","B00302","C00303","B00303","C00304","B00304",
		"D004","B004",
		"C00401","B00401","C00402","B00402","C00403","B00403","C00404","B00404",
		"D005","B005",
		"C00501","B00501","C00502","B00502","C00503","B00503","C00504","B00504",
		"D006","B006",
		"C00601","B00601","C00602","B00602","C00603","B00603","C00604","B00604",
		"D007","B007",
		"C00701","B00701","C00702","B00702","C00703","B00703","C00704","B00704",
		"D008","B008",
		"C00801","B00801","C00802","B00802","C00803","B00803","C00804","B00804",
		"D009","B009",
		"C00901","B00901","C00902","B00902","C00903","B00903","C00904","B00904",
		"D010","B010",
		"C01001","B01001","C01002","B01002","C01003","B01003","C01004","B01004",
		"D011","B011",
		"C01101","B01101","C01102","B01102","C01103","B01103","C01104","B01104",
		"D012","B012",
		"C01201","B01201","C01202","B01202","C01203","B01203","C01204","B01204",
		"D013","B013",
		"C01301","B01301","C01302","B01302","C01303","B01303","C01304","B01304",
		"D014","B014",
		"C01401","B01401","C01402","B01402","C01403","B01403","C01404","B01404",
		"D015","B015",
		"C01501","B01501","C01502","B01502","C01503","B01503","C01504","B01504",
		"D016","B016",
		"C01601","B01601","C01602","B01602","C01603","B01603","C01604","B01604",
		"D017","B017",
		"C01701","B01701","C01702","B01702","C01703","B01703","C01704","B01704",
		"D018","B018",
		"C01801","B01801","C01802","B01802","C01803","B01803","C01804","B01804",
		"D019","B019",
		"C01901","B01901","C01902","B01902","C01903","B01903","C01904","B01904",
		"D020","B020",
		"C02001","B02001","C02002","B02002","C02003","B02003","C02004","B02004",
		"D021","B021",
		"C02101","B02101","C02102","B02102","C02103","B02103","C02104","B02104",
		"D022","B022",
		"C02201","B02201","C02202","B02202","C02203","B02203","C02204","B02204",
		"D023","B023",
		"C02301","B02301","C02302","B02302","C02303","B02303","C02304","B02304",
		"D024","B024",
		"C02401","B02401","C02402","B02402","C02403","B02403","C02404","B02404",
		"D025","B025",
		"C02501","B02501","C02502","B02502","C02503","B02503","C02504","B02504",
		"D026","B026",
		"C02601","B02601","C02602","B02602","C02603","B02603","C02604","B02604",
		"D027","B027",
		"C02701","B02701","C02702","B02702","C02703","B02703","C02704","B02704",
		"D028","B028",
		"C02801","B02801","C02802","B02802","C02803","B02803","C02804","B02804",
		"D029","B029",
		"C02901","B02901","C02902","B02902","C02903","B02903","C02904","B02904",
		"D030","B030"
				};
		// One service intent shared by every handler, so they all start and stop the same
		// BackMusic service.
		final Intent svc = new Intent(this, BackMusic.class);
		final Button pauseButton;
		final Button nextButton;
		final Button previousButton;
		final TextView textView = (TextView) findViewById(R.id.textView1);
		// This title card stays until the first button press replaces it.
		textView.setText("॥श्री गणेशाय नमः॥\n॥श्री जानकी वल्लभो विजयते॥\n॥श्रीरामचरितमानस॥\n॥चतुर्थ सोपान॥\n॥किष्किन्धाकाण्ड॥");
		textView.setTextSize(30);
		textView.setGravity(Gravity.CENTER);

		pauseButton = (Button) findViewById(R.id.button1);
		pauseButton.setVisibility(View.VISIBLE);
		pauseButton.setTextColor(Color.WHITE);
		pauseButton.setText("विराम");
		pauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(KishKinda.this,Conclude.class);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The music is stopped before the activity hands over to Conclude, so playback
				// does not continue on the pause screen.
				stopService(svc);
				// The pause screen receives one less than the current page.
				PageNo4--;
				// For example, a pause on page 10 sends 9. If that value returns as var4, Next
				// increments before reading and shows page 10 again.
				mIntent.putExtra("var1", PageNo1);
				mIntent.putExtra("var2", PageNo2);
				mIntent.putExtra("var3", PageNo3);
				mIntent.putExtra("var4", PageNo4);
				mIntent.putExtra("var5", PageNo5);
				mIntent.putExtra("var6", PageNo6);
				mIntent.putExtra("var7", PageNo7);
				mIntent.putExtra("var8", AmritPaan);
				mIntent.putExtra("var10", MusicOn);
				mIntent.putExtra("var12", Chapter);
				startActivity(mIntent);
				// Together with CLEAR_TOP, finishing here keeps this activity from staying on the
				// back stack under Conclude.
				finish();
			}
		});
		nextButton = (Button) findViewById(R.id.button2);
		previousButton = (Button) findViewById(R.id.button3);
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setText("अगला पृष्ठ");
		nextButton.setTextColor(Color.WHITE);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageNo4++;
				// The position is incremented first and then clamped, so 0 or less becomes 1. The
				// upper clamp below keeps the index PageNo4 - 1 inside the 304-entry array: four
				// opening codes, then thirty groups of eight C and B codes, each followed by a D
				// and B pair.
				if (PageNo4 <= 1) {
					PageNo4 = 1;
				}
				stopService(svc);
				// Next never moves past the last entry; pressing it there shows that entry again.
				if (PageNo4 > DohaChop.length) {
					PageNo4 = DohaChop.length;
				}
				// The index is PageNo4 - 1 because positions are one-based. For example, position
				// 14 reads index 13, which holds "B001".
				EntryString = DohaChop[PageNo4 - 1];
				// Ordinary pages wait only 10 ms, so they appear almost at once but go through the
				// same delayed path as music pages.
				long entryDelay = 10;
				textView.setTextSize(24);
				// These prefix tests are separate ifs, not a chain. A code that matches none of
				// them keeps the previous TitleString and colour. Every code in this array begins
				// with S, A, C, B or D.
				if (EntryString.substring(0, 1).equals("S")) {
					TitleString = "श्लोकः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("B")
						|| EntryString.substring(0, 1).equals("A")
						|| EntryString.substring(0, 1).equals("L")) {
					TitleString = "भावार्थः\n";
					textView.setTextColor(Color.BLACK);
				}
				if (EntryString.substring(0, 1).equals("D")) {
					TitleString = "दोहाः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("C")) {
					TitleString = "चौपाईः\n";
					if (MusicOn==1){ stopService(svc);}
					textView.setTextColor(Color.BLUE);
				}
				if (EntryString.substring(0, 1).equals("E")) {
					TitleString = "छंदः\n";
					textView.setTextColor(0xFFD70000);
				}
				if (EntryString.substring(0, 1).equals("T")) {
					TitleString = "सोरठाः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("M")) {
					 TitleString=" ";
					 textView.setTextColor(Color.BLACK);
					 textView.setTextSize(30);
				}
				// Doha and Sortha pages play music and show an animated chant first
				if (((EntryString.substring(0, 1).equals("D")) || (EntryString
						.substring(0, 1).equals("T"))) && MusicOn==1) {

					// On a music page, the delay grows to 24 seconds so the chant animation and
					// the music play before the page text appears.
					startService(svc);
					entryDelay=24000;
					startService(svc);
					
					// While the buttons are hidden, Next and Previous cannot change PageNo4 or
					// EntryString, which the delayed runnable reads when it fires.
					nextButton.setVisibility(View.GONE);
					previousButton.setVisibility(View.GONE);
					pauseButton.setVisibility(View.GONE);
					// At 200 ms per character, the first character also waits 200 ms after
					// animateText clears the view.
					setCharacterDelay(200);
					animateText("श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम।\n"+"श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम॥");

				}
				// The runnable brings the buttons back, shows the heading followed by the page
				// code, and stops the music on Doha and Sortha pages. As a result, the music plays
				// only during the chant period.
				Handler handler = new Handler();
				handler.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								pauseButton.setVisibility(View.VISIBLE);
								nextButton.setVisibility(View.VISIBLE);
								previousButton.setVisibility(View.VISIBLE);
								textView.setText(TitleString + DohaChop[PageNo4 - 1]);
								textView.setTypeface(null, Typeface.ITALIC);
								if ((EntryString.substring(0, 1).equals("T"))
										|| (EntryString.substring(0, 1)
												.equals("D"))) {
									textView.setTypeface(null, Typeface.BOLD_ITALIC);
								}
								textView.setGravity(Gravity.CENTER);
								
								if (((EntryString.substring(0, 1).equals("D")) || (EntryString
										.substring(0, 1).equals("T")))) {
									
									stopService(svc);
									
									}

							}
						},
						entryDelay);
				// The style is also applied at once, so the font is already set while a chant is
				// running; the runnable sets it again when the page text appears.
				textView.setTypeface(null, Typeface.ITALIC);
				if ((EntryString.substring(0, 1).equals("T"))
						|| (EntryString.substring(0, 1).equals("D"))) {
					textView.setTypeface(null, Typeface.BOLD_ITALIC);
				}
				textView.setGravity(Gravity.CENTER);
				
				}
			
		});

		previousButton.setVisibility(View.VISIBLE);
		previousButton.setText("पिछला पृष्ठ");
		previousButton.setTextColor(Color.WHITE);
		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the lower end is clamped: pressing Previous at position 1 keeps it at 1 and
				// shows the first entry again.
				PageNo4--;
				if (PageNo4 <= 0) {
					PageNo4 = 1;
				}
				EntryString = DohaChop[PageNo4 - 1];
				textView.setTextSize(24);
				if (EntryString.substring(0, 1).equals("S")) {
					TitleString = "श्लोकः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("B")
						|| EntryString.substring(0, 1).equals("A")
						|| EntryString.substring(0, 1).equals("L")) {
					TitleString = "भावार्थः\n";
					textView.setTextColor(Color.BLACK);
				}
				if (EntryString.substring(0, 1).equals("D")) {
					TitleString = "दोहाः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("C")) {
					TitleString = "चौपाईः\n";
					// Previous never starts the music or delays the page. The page text is written
					// straight away below.
					stopService(svc);
					textView.setTextColor(Color.BLUE);
				}
				if (EntryString.substring(0, 1).equals("E")) {
					TitleString = "छंदः\n";
					textView.setTextColor(0xFFD70000);
				}
				if (EntryString.substring(0, 1).equals("T")) {
					TitleString = "सोरठाः\n";
					textView.setTextColor(Color.RED);
				}
				if (EntryString.substring(0, 1).equals("M")) {
					 TitleString=" ";
					 textView.setTextColor(Color.BLACK);
					 textView.setTextSize(30);
				}
				// TitleString and the colour come from the prefix tests above, so a code matching
				// none of them would reuse the last page's heading.
				textView.setText(TitleString + DohaChop[PageNo4 - 1]);
				textView.setGravity(Gravity.CENTER);
				textView.setTypeface(null, Typeface.ITALIC);
				if ((EntryString.substring(0, 1).equals("T"))
						|| (EntryString.substring(0, 1).equals("D"))) {
					textView.setTypeface(null, Typeface.BOLD_ITALIC);
				}
			
			
			}
		});

	}


	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	        // The settings item shares a plain-text message through the system chooser, titled
	        // with the app name.
	        case R.id.action_settings:
	        	String sharing =  "श्रीरामचरितमानस (प्रभु-स्तुति के सौजन्य से)।"+
	        	     "\n\n"+
	        		"डाऊनलोड करें " +
	        		"http://market.android.com/search?q=pname:com.mirafen.ramayana";
	      
 			 Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, sharing);
				sendIntent.setType("text/plain");
			    
				startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
	   	            return true;

	        // Up stops the music and returns to the existing MainActivity instance, clearing this
	        // activity and any others above it.
	        case android.R.id.home:
	        	  Intent myService = new Intent(this, BackMusic.class);
	        	  stopService(myService);
	        	    Intent intent = new Intent(this, MainActivity.class);
	        	    // Return to the existing main screen, clearing activities above it.
	        	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	    startActivity(intent);
	        	    finish();
	                return true;
	        default:
	            return super.onOptionsItemSelected(item);
	        }
	    }
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.kish_kinda, menu);
			return true;
		}

		/**
		 * Resets the position and clears the text before posting. Calling removeCallbacks drops
		 * any pending run, so a second call does not leave two chains advancing the same mIndex.
		 */
		public void animateText(CharSequence text){
		     mText = text;
		     mIndex = 0;

		     ((TextView)findViewById(R.id.textView1)).setText("");
		     mHandler.removeCallbacks(characterAdder);
		     mHandler.postDelayed(characterAdder, mDelay);
			}
		/**
		 * Takes effect for the next post of characterAdder, including the first post made by
		 * animateText.
		 */
		public void setCharacterDelay(long millis){
		     mDelay = millis;
			}
		/**
		 * Back stops the music, saves the current state, and returns to MainActivity instead of
		 * simply closing this screen.
		 */
		@Override public void onBackPressed() {
        	  Intent myService = new Intent(this, BackMusic.class);
        	  stopService(myService);
        	  // Stored under the key names exactly as written. Key4 gets PageNo4 - 1, the same
        	  // one-less rule that pause uses, so page 20 is stored as 19.
        	  SharedPreferences settings = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        	  SharedPreferences.Editor editor = settings.edit();
        	  editor.putInt("key1",PageNo1 );
        	  editor.putInt("Key2",PageNo2 );
        	  editor.putInt("Key3",PageNo3 );
        	  editor.putInt("Key4",Integer.valueOf(PageNo4-1) );
        	  editor.putInt("Key5",PageNo5);
        	  editor.putInt("Key6",PageNo6);
        	  editor.putInt("Key7",PageNo7);
        	  editor.putInt("Key8",AmritPaan);
        	  editor.putInt("Key10",MusicOn);
        	  editor.putInt("Key12",Chapter);
        	  // commit writes synchronously, so the values are stored before the activity starts
        	  // MainActivity and finishes.
        	  editor.commit();
         	 Intent mainact = new Intent(this, MainActivity.class);
         	mainact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              mainact.putExtra("var1", PageNo1);
              mainact.putExtra("var2", PageNo2);
              mainact.putExtra("var3", PageNo3);
     
              // Unlike the Key4 preference, this extra carries the current position without
              // subtracting one.
              mainact.putExtra("var4", PageNo4);
              
              
              mainact.putExtra("var5", PageNo5);
              mainact.putExtra("var6", PageNo6);
              mainact.putExtra("var7", PageNo7);
              
              mainact.putExtra("var8", AmritPaan);
              mainact.putExtra("var10", MusicOn);
              startActivity(mainact);        	 
              finish();
           return; 
        }
}
