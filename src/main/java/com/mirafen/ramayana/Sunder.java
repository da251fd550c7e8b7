package com.mirafen.ramayana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Sunder extends ActionBarActivity {
	
	private long mDelay = 500; //Delay in milliseconds before adding a new character
	private CharSequence mText;
	private int mIndex;
	
	 Integer PageNo1,PageNo2,PageNo3,PageNo4,PageNo5,PageNo6,PageNo7,MusicOn,AmritPaan,Chapter;
	 
	private Handler mHandler = new Handler();
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sunder, menu);
		return true;
	}
	
    @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	      // Handle item selection
	      switch (item.getItemId()) {
	    
	          case R.id.action_settings:
	        	String appname="\u0936\u094D\u0930\u0940\u0930\u093E\u092E\u091A\u0930\u093F\u0924\u092E\u093E\u0928\u0938 (\u092A\u094D\u0930\u092D\u0941-\u0938\u094D\u0924\u0941\u0924\u093F \u0915\u0947 \u0938\u094C\u091C\u0928\u094D\u092F \u0938\u0947)\u0964"+"\n\n"+"\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902"+" http://market.android.com/search?q=pname:com.mirafen.ramayana";
	        	Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT,appname);
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent,getResources().getText(R.string.app_name)));
	            
	            return true;
	            case android.R.id.home:
					Intent intent1=new Intent(Sunder.this,BackMusic.class);
					// Background music is stopped on both the up button and back.
					stopService(intent1);
					Intent intent=new Intent(Sunder.this,MainActivity.class);
				    // CLEAR_TOP returns to an existing MainActivity instead of stacking a new one.
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(intent);
					finish();
			        return true;
	          default:
	              return super.onOptionsItemSelected(item);
	      }
	  }
	    
	    @Override
		public void onBackPressed() {
	    	Intent intent=new Intent(Sunder.this,BackMusic.class);
	    	stopService(intent);
	    	// Every Integer field here is unboxed by putInt and putExtra, so all must be set
	    	// before back is pressed or this throws NullPointerException.
	    	SharedPreferences settings = getSharedPreferences("myPrefsKey",Context.MODE_PRIVATE);
		    android.content.SharedPreferences.Editor editor1= settings.edit();
		    editor1.putInt("key1", PageNo1);
        	editor1.putInt("Key2", PageNo2);
        	editor1.putInt("Key3", PageNo3);
        	editor1.putInt("Key4", PageNo4);
        	// The saved value is one less than PageNo5, while var5 below sends PageNo5 unchanged.
        	editor1.putInt("Key5", PageNo5 -1 );
        	editor1.putInt("Key6", PageNo6);
        	editor1.putInt("Key7", PageNo7);
        	editor1.putInt("Key8", AmritPaan);
		    editor1.putInt("Key10", MusicOn);
		    editor1.putInt("Key12", Chapter);
		    // commit() writes synchronously, so the values are stored before MainActivity starts.
		    editor1.commit();
	    		
	    	Intent intent1=new Intent(Sunder.this,MainActivity.class);
		    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    
		    intent1.putExtra("var1",PageNo1);
	        intent1.putExtra("var2",PageNo2);
	        intent1.putExtra("var3",PageNo3);
	        intent1.putExtra("var4", PageNo4);
	        intent1.putExtra("var5", PageNo5);
	        intent1.putExtra("var6", PageNo6);
	        intent1.putExtra("var7", PageNo7);
	        intent1.putExtra("var8",AmritPaan);
	        intent1.putExtra("var10",MusicOn);
	        intent1.putExtra("var12",Chapter);
		    startActivity(intent1);
		    finish();
	    	}
    
	public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        ((TextView) findViewById(R.id.textView1)).setText("");
        // Drops any pending characterAdder post so a restarted animation never runs alongside the
        // previous one.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    /**
     * Affects only posts scheduled after this call; one already queued keeps its old delay.
     */
    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }

}
