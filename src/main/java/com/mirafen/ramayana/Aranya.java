/*
 * Shows one section of a verse reader as a list of page codes that the user steps through with
 * Next and Previous buttons, keeping the position in PageNo3. The start intent supplies PageNo3
 * along with other integers that are only passed on to the next screen. Pause, Back and the
 * action-bar home item each end this screen, and Pause and Back pass the values on. On a D page
 * with MusicOn equal to 1, Next starts the BackMusic service, hides the buttons and types a chant
 * one character at a time through characterAdder; after a delay it shows the page and stops the
 * service. Back also saves the values to shared preferences before returning to MainActivity.
 */
package com.mirafen.ramayana;
import android.app.ActionBar;
import android.content.Context;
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

/**
 * The click listeners built in onCreate capture the views and the page array, and read and write
 * the fields below directly.
 */
public class Aranya extends ActionBarActivity {

 	/**
 	 * PageNo3 is the 1-based position of the current page in the code array, and is 0 when the
 	 * intent has none. PageNo1, PageNo2 and PageNo4 to PageNo7 are never changed here and are only
 	 * passed on.
 	 */
 	Integer PageNo1;
    Integer PageNo2;
    Integer PageNo3;
    Integer PageNo4;
    Integer PageNo5;
    Integer PageNo6;
    Integer PageNo7;
    /**
     * AmritPaan, MusicOn and Chapter come from extras var8, var10 and var12 and are passed on
     * under the same keys. MusicOn equal to 1 turns on the music and chant for D pages.
     */
    Integer AmritPaan;
    Integer MusicOn;
    Integer Chapter;
	
    /**
     * Wait between typed characters. Call setCharacterDelay before animateText, because
     * animateText schedules the first step with this value.
     */
    private long  mDelay = 500L; //Milliseconds
    /**
     * mText is the text being typed, and mIndex is how many characters the next step will show.
     */
    private CharSequence   mText;
    private int      mIndex;    
    
    /**
     * The Handler is created on the thread that builds the activity, so characterAdder runs on the
     * UI thread and can touch the TextView.
     */
    private Handler   mHandler = new Handler();
    /**
     * Each run shows the first mIndex characters, advances mIndex, and posts itself again while
     * mIndex is not past the length. For a three-character text the runs show 0, 1, 2 and 3
     * characters and then stop, four runs in all.
     */
    private Runnable characterAdder = new Runnable() {

        @Override
        public void run() {
            final TextView textView = (TextView) findViewById(R.id.textView1);
            textView.setText(mText.subSequence(0, mIndex++));
            // The size is reset to 36 on every step, which overrides the 24 that Next sets before
            // the animation starts.
            textView.setTextSize(36);
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };
	 
    /**
     * EntryString holds the code of the page last chosen by Next or Previous, and TitleString
     * holds the heading placed above it. The delayed runnable in Next reads both when it fires,
     * not when it is posted.
     */
    String EntryString;
    String TitleString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aranya);
        // put the values of intents
        final Intent intent = getIntent();
        // Missing extras default to 0, so on a fresh start PageNo3 is 0 and the first Next press
        // shows entry 1.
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
        // When getActionBar returns null, the title, Up arrow and icon are all skipped.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(
                    R.string.title_activity_aranya));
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
        "D030","B030",
        "C03001","B03001","C03002","B03002","C03003","B03003","C03004","B03004",
        "D031","B031",
        "C03101","B03101","C03102","B03102","C03103","B03103","C03104","B03104",
        "D032","B032",
        "C03201","B03201","C03202","B03202","C03203","B03203","C03204","B03204",
        "D033","B033",
        "C03301","B03301","C03302","B03302","C03303","B03303","C03304","B03304",
        "D034","B034",
        "C03401","B03401","C03402","B03402","C03403","B03403","C03404","B03404",
        "D035","B035",
        "C03501","B03501","C03502","B03502","C03503","B03503","C03504","B03504",
        "D036","B036",
        "C03601","B03601","C03602","B03602","C03603","B03603","C03604","B03604",
        "D037","B037",
        "C03701","B03701","C03702","B03702","C03703","B03703","C03704","B03704",
        "D038","B038",
        "C03801","B03801","C03802","B03802","C03803","B03803","C03804","B03804",
        "D039","B039",
        "C03901","B03901","C03902","B03902","C03903","B03903","C03904","B03904",
        "D040","B040",
        "C04001","B04001","C04002","B04002","C04003","B04003","C04004","B04004",
        "D041","B041",
        "C04101","B04101","C04102","B04102","C04103","B04103","C04104","B04104",
        "D042","B042",
        "C04201","B04201","C04202","B04202","C04203","B04203","C04204","B04204",
        "D043","B043",
        "C04301","B04301","C04302","B04302","C04303","B04303","C04304","B04304",
        "D044","B044",
        "C04401","B04401","C04402","B04402","C04403","B04403","C04404","B04404",
        "D045","B045",
        "C04501","B04501","C04502","B04502","C04503","B04503","C04504","B04504",
        "D046","B046"
                };
        // A single intent names the BackMusic service for every start and stop call in the
        // listeners.
        final Intent svc = new Intent(this, BackMusic.class);
        final Button pauseButton;
        final Button nextButton;
        final Button previousButton;
        // Opening text, shown until the first Next or Previous press replaces it.
        final TextView textView = (TextView) findViewById(R.id.textView1);
        textView.setText("॥श्री गणेशाय नमः॥\n॥श्री जानकी वल्लभो विजयते॥\n॥श्रीरामचरितमानस॥\n॥तृतीय सोपान॥\n॥अरण्यकाण्ड॥");
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);

        pauseButton = (Button) findViewById(R.id.button1);
        pauseButton.setVisibility(View.VISIBLE);
        pauseButton.setTextColor(Color.WHITE);
        pauseButton.setText("विराम");
        // Pause stops the music, hands the position to Conclude and closes this screen.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Aranya.this,Conclude.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing Conclude and drops the
                // activities above it, rather than stacking a second copy.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                stopService(svc);
                // The pause screen receives one less than the current page.
                PageNo3--;
                // Next increments before it looks up a page, so a screen that later starts this
                // one with the lowered value lands on the same page at its first Next press. For
                // example, on page 5 the value 4 is sent, and Next then shows page 5 again.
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
                // finish removes this activity, so pressing Back from Conclude does not return
                // here.
                finish();
            }
        });
        nextButton = (Button) findViewById(R.id.button2);
        previousButton = (Button) findViewById(R.id.button3);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText("अगला पृष्ठ");
        nextButton.setTextColor(Color.WHITE);
        // Next advances PageNo3, picks the heading and colour from the code's first letter, and
        // posts the page text after entryDelay.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower clamp turns any start of 0 or below into page 1; for example, -1
                // becomes 0 and is then raised to 1.
                PageNo3++;
                if (PageNo3 <= 1) {
                    PageNo3 = 1;
                }
                // Any music from an earlier page is stopped before the new page is chosen.
                stopService(svc);
                // Next never moves past the last entry; pressing it there shows that entry again.
                if (PageNo3 > DohaChop.length) {
                    PageNo3 = DohaChop.length;
                }
                // The index is PageNo3 - 1 because PageNo3 counts from 1. With both clamps it
                // stays inside the 464 codes: four opening codes, then 46 groups of four C/B
                // pairs, each group followed by a D/B pair.
                EntryString = DohaChop[PageNo3 - 1];
                // Ordinary pages wait 10 ms, so their text appears almost at once. The music case
                // below raises this to 24000 ms.
                long entryDelay = 10;
                // Base size for page text; only the M branch changes it.
                textView.setTextSize(24);
                // Each branch tests the first letter on its own and sets TitleString and the text
                // colour. A letter with no branch keeps whatever TitleString was set before.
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

                    // The service started here is stopped by the delayed runnable once entryDelay
                    // has passed.
                    startService(svc);
                    // The 24000 ms wait gives the chant time to type: at 200 ms per character,
                    // about 120 characters fit.
                    entryDelay=24000;
                    startService(svc);
                    
                    // Hiding all three buttons during the wait stops PageNo3, EntryString and
                    // TitleString from changing before the delayed runnable reads them.
                    nextButton.setVisibility(View.GONE);
                    previousButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    // The delay is set before animateText, so the first character also waits 200
                    // ms.
                    setCharacterDelay(200);
                    animateText("श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम।\n"+"श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम॥");

                }
                // Each press creates a new Handler and no earlier post is cancelled, so every
                // press still shows its own page when its delay ends.
                Handler handler = new Handler();
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Brings back the buttons hidden in the music case; on other pages
                                // they are already visible.
                                pauseButton.setVisibility(View.VISIBLE);
                                nextButton.setVisibility(View.VISIBLE);
                                previousButton.setVisibility(View.VISIBLE);
                                // The page shown is the heading followed by the code string
                                // itself, looked up from PageNo3 at the moment the runnable fires.
                                textView.setText(TitleString + DohaChop[PageNo3 - 1]);
                                textView.setTypeface(null, Typeface.ITALIC);
                                if ((EntryString.substring(0, 1).equals("T"))
                                        || (EntryString.substring(0, 1)
                                                .equals("D"))) {
                                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                                }
                                textView.setGravity(Gravity.CENTER);
                                
                                if (((EntryString.substring(0, 1).equals("D")) || (EntryString
                                        .substring(0, 1).equals("T")))) {
                                    
                                    // The music ends at the moment the page replaces the chant.
                                    stopService(svc);
                                    
                                    }

                            }
                        },
                        entryDelay);
                // This styling is applied at once, before the runnable fires, so the chant on a D
                // page is typed in bold italic.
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
        // Previous steps back and shows the page at once, with no delay, music or chant. It stops
        // the service only on C pages.
        previousButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Values of 0 or below are raised to 1, so pressing Previous on page 1 shows page
                // 1 again.
                PageNo3--;
                if (PageNo3 <= 0) {
                    PageNo3 = 1;
                }
                EntryString = DohaChop[PageNo3 - 1];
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
                // The text is set directly here, whereas Next posts it through a Handler.
                textView.setText(TitleString + DohaChop[PageNo3 - 1]);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(null, Typeface.ITALIC);
                if ((EntryString.substring(0, 1).equals("T"))
                        || (EntryString.substring(0, 1).equals("D"))) {
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                }
            
            
            }
        });

    }


    /**
     * Inflates the aranya menu into the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aranya, menu);
        return true;
    }
	
    /**
     * Handles the home button (stops the music and returns to the main screen)
     * and the share item (opens a chooser to share the app's download link).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Returns true for the two items handled here and passes all others to the superclass.
        switch (item.getItemId()) {
        	       
    	case android.R.id.home: 
    		// Names the BackMusic service so it can be stopped before leaving.
    		Intent mIntent = new Intent(this, BackMusic.class);
	        stopService(mIntent);
 
            // app icon in action bar clicked; go home
		    i = new Intent(this, MainActivity.class);
		    // MainActivity starts here without the page extras, so unlike Back this path does not
		    // pass the position on.
		    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(i);

            finish();
            break;
        	
        case R.id.action_settings:
        	// The two escaped strings are joined to form the shared text.
        	String shareBody = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n";
			shareBody = shareBody + "\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
	        Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	        sendIntent.setType("text/plain");
	        // A chooser titled with the app name lets the user pick which app receives the plain
	        // text.
	        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
             	
            break;
        default:
            return super.onOptionsItemSelected(item);
        }
        return  true;
    }
    /**
     * Back stops the music, saves the values to the private "myPrefsKey" preferences, and returns
     * to MainActivity with the values as extras.
     */
    @Override
    public void onBackPressed()
    {
    	Intent mIntent = new Intent(this, BackMusic.class);
        stopService(mIntent);
        
    	SharedPreferences preferences =   getSharedPreferences("myPrefsKey",Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    // Key spellings are as written: "key1" is lower-case and the rest start with "Key".
	    // SharedPreferences keys are case-sensitive, so any reader must match them exactly.
	    editor.putInt("key1", PageNo1);
	    editor.putInt("Key2", PageNo2);
	    // The saved page is PageNo3 - 1, the same value Pause sends, while the var3 extra below
	    // carries PageNo3 itself.
	    editor.putInt("Key3", PageNo3 - 1);
	    editor.putInt("Key4", PageNo4);
	    editor.putInt("Key5", PageNo5);
	    editor.putInt("Key6", PageNo6);
	    editor.putInt("Key7", PageNo7);
	    editor.putInt("Key8", AmritPaan);
	    editor.putInt("Key10", MusicOn);
	    editor.putInt("Key12", Chapter);
	    // commit writes synchronously, so the values are stored before MainActivity starts.
	    editor.commit();
 
    	Intent intent = new Intent(this , MainActivity.class);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
	    intent.putExtra("var1", PageNo1);
	    intent.putExtra("var2", PageNo2);
	    intent.putExtra("var3", PageNo3);
	    intent.putExtra("var4", PageNo4);
	    intent.putExtra("var5", PageNo5);
	    intent.putExtra("var6", PageNo6);
	    intent.putExtra("var7", PageNo7);
	    intent.putExtra("var8", AmritPaan);	
	    intent.putExtra("var10", MusicOn);
	    intent.putExtra("var12", Chapter);
	    startActivity(intent);
        finish();
    } 

    /**
     * Clears the view and restarts typing from the first character. removeCallbacks drops any step
     * still pending from an earlier call, so two animations never interleave on mHandler.
     */
    public void animateText(CharSequence text) {  
	        mText = text;  
	        mIndex = 0;  
	        TextView myTextview = (TextView)findViewById(R.id.textView1);
	        myTextview.setText("");  
	        mHandler.removeCallbacks(characterAdder);  
	        mHandler.postDelayed(characterAdder, mDelay);  
	  }  
	      
	      /**
	       * The new delay applies from the next step onward, since characterAdder reads mDelay
	       * each time it posts itself again.
	       */
	      public void setCharacterDelay(long millis) {  
	        mDelay = millis;  
	      }  
}
