/*
 * Splash screen that starts the BackMusic service and shows the title in large type. Three seconds
 * later it replaces the title with an introductory note in smaller type. Its button opens
 * MainActivity with music turned on and closes this screen. Pressing back stops the music service
 * and closes the screen.
 */
package com.mirafen.ramayana;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class FirstPage extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        // The no-title and fullscreen requests must come before setContentView, because window
        // features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_first_page);
		
		// The service keeps playing after this activity finishes until stopService is called for
		// it, as the back handler does.
		Intent svc=new Intent(this, BackMusic.class);
		startService(svc);

		final TextView textView = (TextView)findViewById(R.id.textView1);
		long mDelay = 3000;
		Handler handler = new Handler();
		// The runnable runs on the main thread after mDelay milliseconds and overwrites the title
		// set below, so the title shows for the first 3000 ms.
		handler.postDelayed(new Runnable() {
		
		@Override
		public void run() {
			textView.setText("निवेदन"+'\n'+
			"भगवद् भक्त श्रीगोस्वामी तुलसीदास द्वारा रचित श्रीरामचरितमानस का स्थान न केवल हिन्दी साहित्य में अपितु जगत के अन्य साहित्यों में सर्वोपरि है ।यह उत्तम काव्य के लक्षणों से युक्त,रसास्वादन कराने वाला, भक्ति, ज्ञान, नीति तथा सदाचार की शिक्षा देनेवाला उच्च कोटि का साहित्य है ।इसलिए सभी श्रेणी के लोग जितना इसे प\u095dते है उतना कदाचित अन्य ग्रन्थ को नहीं ।"+'\n'+
					"श्रीरामचरितमानस एक आशीर्वादात्मक ग्रन्थ है । इसके पाठ से लौकिक एवं पारमार्थिक अनेक कार्य सिद्ध होतेहैं । इसी उद्देश्य से यह 'ऐप' सेवा में अर्पित है । इस 'ऐप' में दोहे - चौपाइयों का अर्थ वही है जो 'मानसाङ्क' में है । पाठ एवं अर्थ की त्रुटि के लिए हम अपने विज्ञ पाठक महानुभावों से क्षमाप्रार्थी है और " +
					"यह भगवद् 'ऐप' विनम्रता से भगवद् सेवा में अर्पण करते हैं ।"+
					"इसके प्रचार-प्रसार में आपका सहयोग अपेक्षित है ।"+'\n'+
					"विनीत - प्रभु स्तुति");
			textView.setTextSize(20);
			
		
		
		}
		}, mDelay);
		
		// These run at once, before the delayed note replaces them.
		textView.setText("॥श्रीरामचरितमानस॥");
		textView.setTextSize(40);
		
		
		Button enterButton=(Button)findViewById(R.id.button1);
		enterButton.setVisibility(View.VISIBLE);
		enterButton.setText("॥श्री गणेशाय नमः॥");
		enterButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				
				Intent intent1 = new Intent(FirstPage.this, MainActivity.class);
				// CLEAR_TOP finishes any activities above an existing MainActivity in the task
				// instead of stacking a new copy on top of them.
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Entering from this screen always sends var10 as 1, so MainActivity starts with
				// the chant on.
				int MusicOn = 1;
				intent1.putExtra("var10", MusicOn);
				startActivity(intent1);
				finish();
			}
		});
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.first_page, menu);
		return true;
	}
	
	/**
	 * Back here stops the music explicitly, since finishing the activity alone leaves the started
	 * service running.
	 */
	public void onBackPressed() {   // On pressing back button on first page - stop service and exit
		  Intent svc=new Intent(this, BackMusic.class);
		stopService(svc);
		finish();
		}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action; other items fall through to the
			// base class.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	
}
