package com.mirafen.ramayana;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Aranya extends ActionBarActivity {

 	Integer PageNo1;
    Integer PageNo2;
    Integer PageNo3;
    Integer PageNo4;
    Integer PageNo5;
    Integer PageNo6;
    Integer PageNo7;
    Integer AmritPaan;
    Integer MusicOn;
    Integer Chapter;
	
    private long  mDelay = 500L; //Milliseconds
    private CharSequence   mText;
    private int      mIndex;    
    
    private Handler   mHandler = new Handler();
	 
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
        switch (item.getItemId()) {
        	       
    	case android.R.id.home: 
    		// The music service runs apart from this activity, so it is stopped before leaving the
    		// screen.
    		Intent mIntent = new Intent(this, BackMusic.class);
	        stopService(mIntent);
 
            // app icon in action bar clicked; go home
		    i = new Intent(this, MainActivity.class);
		    // CLEAR_TOP drops any activities above an existing MainActivity, so returning home
		    // does not stack another copy on the back stack.
		    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(i);

            finish();
            break;
        	
        // Despite its id, this item shares the app text.
        case R.id.action_settings:
        	String emailContent = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n";
			emailContent = emailContent + "\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
	        Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        sendIntent.putExtra(Intent.EXTRA_TEXT, emailContent);
	        sendIntent.setType("text/plain");
	        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
             	
            break;
        default:
            return super.onOptionsItemSelected(item);
        }
        return  true;
    }
    @Override
    public void onBackPressed()
    {
    	Intent mIntent = new Intent(this, BackMusic.class);
        stopService(mIntent);
        
    	SharedPreferences preferences =   getSharedPreferences("myPrefsKey",Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    // putInt unboxes each Integer field, so a null one throws NullPointerException here,
	    // before anything is committed or the screen changes.
	    editor.putInt("key1", PageNo1);
	    editor.putInt("Key2", PageNo2);
	    // Key3 is saved as PageNo3 minus one, while var3 below carries PageNo3 unchanged, so the
	    // two copies differ by one.
	    editor.putInt("Key3", PageNo3 - 1);
	    editor.putInt("Key4", PageNo4);
	    editor.putInt("Key5", PageNo5);
	    editor.putInt("Key6", PageNo6);
	    editor.putInt("Key7", PageNo7);
	    editor.putInt("Key8", AmritPaan);
	    editor.putInt("Key10", MusicOn);
	    editor.putInt("Key12", Chapter);
	    // commit() writes synchronously, so the values are stored before MainActivity is started.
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

    public void animateText(CharSequence text) {  
	        mText = text;  
	        mIndex = 0;  
	        TextView myTextview = (TextView)findViewById(R.id.textView1);
	        myTextview.setText("");  
	        // Removing the pending step first keeps an earlier animation from adding characters
	        // alongside the new one.
	        mHandler.removeCallbacks(characterAdder);  
	        // The first character appears after mDelay, 500 ms unless changed.
	        mHandler.postDelayed(characterAdder, mDelay);  
	  }  
	      
	      /**
	       * A step that is already posted keeps its old delay.
	       */
	      public void setCharacterDelay(long mDelay) {  
	        this.mDelay = mDelay;  
	      }  
}
