/*
 * Shows a fixed sequence of text pages for a reading procedure, moving one page forward on each
 * press of a single button. The nine integer extras it receives are held unchanged in fields and
 * passed back to MainActivity when the reader leaves. There are three exits. Pressing the button
 * after the last page and pressing back both restart MainActivity with those extras. The
 * action-bar home item stops the BackMusic service and returns without them.
 */
package com.mirafen.ramayana;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class Parayana extends ActionBarActivity {
/**
 * PageNo is the only field this class changes after startup and tracks which page is shown. The
 * other fields hold the received extras, and each is only read back out.
 */
Integer PageNo,PageNo1,PageNo2,PageNo3,PageNo4,PageNo5,PageNo6,PageNo7,AmritPaan,MusicOn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parayana);
		
		Intent intent = getIntent();
		// Each extra falls back to 0 when the launching intent lacks it, so every relayed field is
		// non-null after onCreate.
		PageNo1=intent.getIntExtra("var1",0);
		PageNo2=intent.getIntExtra("var2",0);
		PageNo3=intent.getIntExtra("var3",0);
		PageNo4=intent.getIntExtra("var4",0);
		PageNo5=intent.getIntExtra("var5",0);
		PageNo6=intent.getIntExtra("var6",0);
		PageNo7=intent.getIntExtra("var7",0);
		AmritPaan=intent.getIntExtra("var8",0);
		// MusicOn is read from key "var10", not "var9". Every exit that returns these values uses
		// "var10" as well.
		MusicOn=intent.getIntExtra("var10",0);


        // getActionBar is the framework action bar, not the support one, so it is null-checked.
        // When it is null, the title, up arrow and icon are all skipped.
        ActionBar actionBar = getActionBar();
        if(actionBar!=null) {
            actionBar.setTitle(getResources().getString(R.string.app_name));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.rama0196);
        }
        // Starting at 0 means the first click shows page 1. The title set below stays on screen
        // until then.
        PageNo=0;
		final TextView textView = (TextView)findViewById(R.id.textView1);
		textView.setText("पारायण विधि");
        textView.setTextSize(40);
		textView.setGravity(Gravity.CENTER);
		
		final Button nextButton = (Button)findViewById(R.id.button1);
		nextButton.setVisibility(View.VISIBLE);
			nextButton.setText("आगे");
			nextButton.setTextColor(Color.WHITE);
	        nextButton.setTextSize(20);
			nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					// This resets any non-positive value to 0 before incrementing, so the page
					// reached is always at least 1.
					if(PageNo<=0) 
						PageNo=0;
					PageNo++;
					// The counter goes up before the switch, so each click shows the page after
					// the current one. For example, the 19th click shows page 19 and the 20th
					// click leaves the activity.
					switch(PageNo)
					{
					case 1:textView.setText("पारायण विधि\n"
							+"श्रीरामचरित मानस का विधिपूर्वक पाठ करने से पुर्व श्रीतुलसीदासजी, श्रीवाल्मीकिजी, श्रीशिवजी तथा श्रीहनुमानजी का आवाहन-पूजन करने के पश्चात् तीनों भाइयों सहित श्रीसीतारामजी का आवाहन, षोडशोपचार-पूजन और ध्यान करना चाहिये। तदन्तर पाठ का आरम्भ करना चाहियेः-\n");
						// Text size is set per page so the longer pages fit. Pages 1–9 use 28,
						// pages 10–14 use 27, pages 15–18 use 22, and page 19 goes back to 40 for
						// its single line.
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 2:textView.setText("आवाहन मन्त्रः\n"
							+"तुलसीक नमस्तुभ्यमिहागच्छ शुचिव्रत।\n"
							+"नैर्ऋत्य उपविश्येदं पूजनं प्रतिगृह्यताम्।।१।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 3:textView.setText("ॐ तुलसीदासाय नमः\n"
							+"श्रीवाल्मीक नमस्तुभ्यमिहागच्छ शुभप्रद।\n"
							+"उत्तरपूर्वयोर्मध्ये तिष्ठ गृह्णीष्व मेऽर्चनम्।।२।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 4:textView.setText("ॐ वाल्मीकाय नमः\n"
							+"गौरीपते नमस्तुभ्यमिहागच्छ महेश्वर।\n"
							+"पूर्वदक्षिणयोर्मध्ये तिष्ठ पूजां गृहाण मे।।३।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 5:textView.setText("ॐ गौरीपतये नमः\n"
							+"श्रीलक्ष्मण नमस्तुभ्यमिहागच्छ सहप्रियः।\n"
							+"याम्यभागे समातिष्ठ पूजनं संगृहाण मे।।४।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 6:textView.setText("ॐ श्रीसपत्नीकाय लक्ष्मणाय नमः\n"
							+"श्रीशत्रुघ्न नमस्तुभ्यमिहागच्छ सहप्रियः।\n"
							+"पीठस्य पश्चिमे भागे पूजनं स्वीकुरुष्व मे।।५।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 7:textView.setText("ॐ श्रीसपत्नीकाय शत्रुघ्नाय नमः\n"
							+"श्रीभरत नमस्तुभ्यमिहागच्छ सहप्रियः।\n"
							+"पीठकस्योत्तरे भागे तिष्ठ पूजां गृहाण मे।।६।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 8:textView.setText("ॐ श्रीसपत्नीकाय भरताय नमः\n"
							+"श्रीहनुमन्नमस्तुभ्यमिहागच्छ कृपानिधे।\n"
							+"पूर्वभागे समातिष्ठ पूजनं स्वीकुरु प्रभो।।७।।\n");
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 9:textView.setText("ॐ हनुमते नमः\n"
							+"अथ प्रधानपूजा च कर्तव्या विधिपूर्वकम्।\n"
							+"पुष्पाञ्जलिं गृहीत्वा तु ध्यानं कुर्यात्परस्य च।।८।।\n"
							+"रक्ताम्भोजदलाभिरामनयनं पीताम्बरालंकृतं\n"
							+"श्यामांगं द्विभुजं प्रसन्नवदनं श्रीसीतया शोभितम्।\n"
							+"कारुण्यामृतसागरं प्रियगणैर्भ्रात्रादिभिर्भावितं\n"
							+"आगच्छ जानकीनाथ जानक्या सह राघव।\n"
							+"गृहाण मम पूजां च वायुपुत्रादिभिर्युतः।।१०।।\n");						
						textView.setTextSize(28);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 10:textView.setText("इत्यावाहनम्\n"
							+"सुवर्णरचितं राम दिव्यास्तरणशोभितम्।\n"
							+"आसनं हि मया दत्तं गृहाण मणिचित्रितम्।।११।।\n");						
						textView.setTextSize(27);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 11:textView.setText("इति षोडशोपचारैः पूजयेत्\n"
							+"ॐ अस्य श्रीमन्मानसरामायणश्रीरामचरितस्य श्रीशिवकाकभुशुण्डियाज्ञवल्क्यगोस्वामीतुलसीदासा ऋषयः श्रीसीतरामो देवता श्रीरामनाम बीजं भवरोगहरी भक्तिः शक्तिः मम नियन्त्रिताशेषविघ्नतया श्रीसीतारामप्रीतिपूर्वकसकलमनोरथसिद्धयर्थं पाठे विनियोगः।\n");						
						textView.setTextSize(27);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 12:textView.setText("अथाचमनम्\n"
							+"श्रीसीतारामाभ्यां नमः। श्रीरामचन्द्राय नमः।\n"
							+"श्रीरामभद्राय नमः।\n"
							+"इति मन्त्रत्रितयेन आचमनं कुर्यात्। श्रीयुगलबीजमन्त्रेण प्राणायामं कुर्यात्।।\n");						
						textView.setTextSize(27);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 13:textView.setText("अथ करन्यासः\n"
							+"जग मंगल गुन ग्राम राम के। दानि मुकुति धन धरम धाम के।।\n"
							+"अगुंष्ठाभ्यां नमः\n"
							+"राम राम कहि जे जमुहाहीं। तिन्हहि न पापपुंज समुहाहीं।।\n"
							+"तर्जनीभ्यां नमः\n"
							+"राम सकल नामन्ह ते अधिका। होउ नाथ अघ खग गन बधिका।।\n"
							+"मध्यमाभ्यां नमः\n");						
						textView.setTextSize(27);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 14:textView.setText("उमा दारु जोषित की नाईं। सबहि नचावत रामु गोसाईं।।\n"
							+"अनामिकाभ्यां नमः\n"
							+"सन्मुख होइ जीव मोहि जबहीं। जन्म कोटि अघ नासहिं तबहीं।।\n"
							+"कनिष्ठिकाभ्यां नमः\n"
							+"मामभिरक्षय रघुकुल नायक। धृत बर चाप रुचिर कर सायक।।\n"
							+"करतलकरपृष्ठाभ्यां नमः\n"
							+"इति करन्यासः\n");						
						textView.setTextSize(27);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 15:textView.setText("अथ ह्रदयादिन्यासः\n"
							+"जग मंगल गुन ग्राम राम के। दानि मुकुति धन धरम धाम के।।\n"
							+"ह्रदयाय नमः।\n"
							+"राम राम कहि जे जमुहाहीं। तिन्हहि न पापपुंज समुहाहीं।।\n"
							+"शिरसे स्वाहा।\n"
							+"राम सकल नामन्ह ते अधिका। होउ नाथ अघ खग गन बधिका।।\n");						
						textView.setTextSize(22);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 16:textView.setText("शिखायै वषट्।\n"
							+"उमा दारु जोषित की नाईं। सबहि नचावत रामु गोसाईं।।\n"
							+"कवचाय हुम्\n"
							+"सन्मुख होइ जीव मोहि जबहीं। जन्म कोटि अघ नासहिं तबहीं।।\n"
							+"नेत्राभ्यां वौषट्\n"
							+"मामभिरक्षय रघुकुल नायक। धृत बर चाप रुचिर कर सायक।।\n"
							+"अस्त्राय फट्\n"
							+"इति ह्रदयादिन्यासः\n");
						textView.setTextSize(22);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 17:textView.setText("अथ ध्यानम्\n"
							+"मामवलोकय पंकजलोचन। कृपा बिलोकनि सोच बिमोचन।।\n"
							+"नील तामरस स्याम काम अरि। ह्रदय कंज मकरंद मधुप हरि।।\n"
							+"जातुधान बरुथ बल भंजन। मुनि सज्जन रंजन अघ गंजन।।\n"
							+"भूसुर ससि नव बृंद बलाहक। असरन सरन दीन जन गाहक।।\n"
							+"भुजबल बिपुल भार महि खंडित। खर दूषन बिराध बध पंडित।।\n");
						textView.setTextSize(22);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 18:textView.setText("रावनारि सुखरुप भूपबर। जय दसरथ कुल कुमुद सुधाकर।।\n"
							+"सुजस पुरान बिदित निगमागम। गावत सुर मुनि संत समागम।।\n"
							+"कारुनीक ब्यलीक मद खंडन। सब विधि कुसल कोसला मंडन।।\n"
							+"कलि मल मथन नाम ममताहन। तुलसिदास प्रभु पाहि प्रनत जन।।\n");
						textView.setTextSize(22);
					    textView.setGravity(Gravity.CENTER);
					    break;
					case 19:textView.setText("इति ध्यानम्\n");
						textView.setTextSize(40);
					    textView.setGravity(Gravity.CENTER);
					    break;	
					// Page 20 ends the sequence. It sends every relayed value back, so
					// MainActivity gets back the values it passed in.
					case 20:{
						Intent intent = new Intent(Parayana.this, MainActivity.class);				
						// CLEAR_TOP makes an existing MainActivity instance in the task come to
						// the top. Any activities above it are closed, so a second copy is not
						// stacked.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("var10", MusicOn);
						intent.putExtra("var1", PageNo1);
						intent.putExtra("var2", PageNo2);
						intent.putExtra("var3", PageNo3);
						intent.putExtra("var4", PageNo4);
						intent.putExtra("var5", PageNo5);
						intent.putExtra("var6", PageNo6);
						intent.putExtra("var7", PageNo7);
						intent.putExtra("var8", AmritPaan);
						startActivity(intent);
						// Finishing here removes this activity, so pressing back from MainActivity
						// does not return to the last page.
						finish();						
					break;
					}
					// The default branch repeats the page-20 hand-off for any counter value no
					// case matches.
					default:{
							Intent intent = new Intent(Parayana.this, MainActivity.class);				
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("var10", MusicOn);
							intent.putExtra("var1", PageNo1);
							intent.putExtra("var2", PageNo2);
							intent.putExtra("var3", PageNo3);
							intent.putExtra("var4", PageNo4);
							intent.putExtra("var5", PageNo5);
							intent.putExtra("var6", PageNo6);
							intent.putExtra("var7", PageNo7);
							intent.putExtra("var8", AmritPaan);
							startActivity(intent);
							finish();	
					}
					}
					
					// This runs after every branch, including the two that have just called
					// finish. Each text case has already set the same gravity.
					textView.setGravity(Gravity.CENTER);
					
				}
			});
		
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.parayana, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}
	@Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    boolean handled = false;
	    switch (item.getItemId()) {	      	      
	      // The up arrow first stops the BackMusic service. It then returns to MainActivity
	      // without any extras, so the relayed values are not passed back on this path. This
	      // differs from the back button and the last-page exit.
	      case android.R.id.home:		
	    	Intent svc = new Intent(this, BackMusic.class);	 
	      	stopService(svc);
	  		Intent intent = new Intent(this, MainActivity.class);
	  		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();	
	        handled = true;	            
	        break;         
	    default:
	      // Other menu items go to the default handling, and its result is returned.
	      handled = super.onOptionsItemSelected(item);
	    }	    
	    return handled;
	  }
	/**
	 * Back does not call the superclass. It restarts MainActivity with the same extras as the
	 * last-page exit, so both paths hand the same values back. It also leaves the BackMusic
	 * service running.
	 */
	public void onBackPressed()
	{
		Intent intent = new Intent(this, MainActivity.class);		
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
		startActivity(intent);
		finish();		
		
	}
}
