package com.mirafen.ramayana;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class KishKinda extends ActionBarActivity {

	private long mDelay = 500; //delay in ms for animateText
	private Handler mHandler = new Handler(); 
	private CharSequence mText;
	private int mIndex;
	
	Integer PageNo1,PageNo2,PageNo3,PageNo4,PageNo5,PageNo6,PageNo7;
	Integer AmritPaan,MusicOn,Chapter;
	

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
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

		public void animateText(CharSequence text){
		     mText = text;
		     mIndex = 0;

		     ((TextView)findViewById(R.id.textView1)).setText("");
		     // Clears any pending characterAdder post, so restarting does not leave two runs
		     // interleaving on textView1.
		     mHandler.removeCallbacks(characterAdder);
		     mHandler.postDelayed(characterAdder, mDelay);
			}
		/**
		 * Takes effect only on later posts. A post already queued keeps its old delay.
		 */
		public void setCharacterDelay(long millisec){
		     mDelay = millisec;
			}
		@Override public void onBackPressed() {
        	  // Stops the background music before leaving this screen, as the home button does.
        	  Intent myService = new Intent(this, BackMusic.class);
        	  stopService(myService);
        	  // Mode 0 is MODE_PRIVATE.
        	  SharedPreferences settings = getSharedPreferences("myPrefsKey", 0);
        	  SharedPreferences.Editor editor = settings.edit();
        	  editor.putInt("key1",PageNo1 );
        	  editor.putInt("Key2",PageNo2 );
        	  editor.putInt("Key3",PageNo3 );
        	  // Key4 stores one less than PageNo4 (page 5 is saved as 4), while var4 below passes
        	  // PageNo4 unchanged. Each field is unboxed here, so any that is still null throws
        	  // NullPointerException.
        	  editor.putInt("Key4",Integer.valueOf(PageNo4-1) );
        	  editor.putInt("Key5",PageNo5);
        	  editor.putInt("Key6",PageNo6);
        	  editor.putInt("Key7",PageNo7);
        	  editor.putInt("Key8",AmritPaan);
        	  editor.putInt("Key10",MusicOn);
        	  editor.putInt("Key12",Chapter);
        	  // commit() writes synchronously, so the values are stored before MainActivity starts
        	  // and reads them.
        	  editor.commit();
         	 Intent mainact = new Intent(this, MainActivity.class);
         	mainact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              // Chapter is only saved under Key12. It is not passed as an extra.
              mainact.putExtra("var1", PageNo1);
              mainact.putExtra("var2", PageNo2);
              mainact.putExtra("var3", PageNo3);
     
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
