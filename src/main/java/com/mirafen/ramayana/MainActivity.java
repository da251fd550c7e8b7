/*
 * Runs the home screen of a seven-chapter reader. On creation it loads page counters, a running
 * total (AmritPaan), a music flag and the last chapter from the private preferences file into
 * static fields of Global, then draws a progress bar from the total. It also labels one button per
 * chapter, a guide button and a resume button. Each chapter button and the resume button stop the
 * BackMusic service, pack every counter into intent extras, start that chapter's reader, finish
 * this activity and kill the process. The options menu either resets one chapter's saved counter
 * and opens that chapter, or sets Global.MusicOn from a yes/no dialog.
 */
package com.mirafen.ramayana;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * All reading state lives in static fields of Global, so every handler below reads the values as
 * they stand at click time and copies them into the outgoing intent rather than into fields of
 * this activity.
 */
public class MainActivity extends ActionBarActivity {
	Integer MusicOn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById below, or those lookups would find no
		// views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 Intent intent = getIntent();
		 // MusicOn is first taken from the launching intent's "var10" extra (0 if absent) and then
		 // set to 1; both values are replaced a few lines down by the saved "Key10" preference, so
		 // the stored value is the one that stays.
		 Global.MusicOn = intent.getIntExtra("var10", 0);     
		 Global.MusicOn = 1;

		 // This value is likewise replaced by the stored "Key12" chapter a few lines down; only
		 // the zero check after that decides the final chapter.
		 Global.Chapter = 1;
		 // Everything comes from the private preferences file "myPrefsKey", and every getInt
		 // defaults to 0, so on a first launch all counters, AmritPaan, MusicOn and Chapter read
		 // as 0. The key spellings must match the ones onOptionsItemSelected writes: "key1" is
		 // lower case, while "Key2" to "Key7" start with a capital K.
		 SharedPreferences prefs = getSharedPreferences("myPrefsKey", 
			        MainActivity.MODE_PRIVATE); 
			   Global.PageNo1 = prefs.getInt("key1", 0); //0 is the default value.
			   Global.PageNo2 = prefs.getInt("Key2", 0);
			   Global.PageNo3 = prefs.getInt("Key3", 0);
			   Global.PageNo4 = prefs.getInt("Key4", 0);
			   Global.PageNo5 = prefs.getInt("Key5", 0);
			   Global.PageNo6 = prefs.getInt("Key6", 0);
			   Global.PageNo7 = prefs.getInt("Key7", 0);		
			   Global.AmritPaan = prefs.getInt("Key8",0);
			   Global.MusicOn = prefs.getInt("Key10",0);
			   Global.Chapter = prefs.getInt("Key12",0);
			   // A Chapter of 0, which is what getInt returns when "Key12" was never saved, is
			   // turned into chapter 1 with music on. Any stored nonzero chapter keeps the stored
			   // music flag as it is, even when that flag is 0.
			   if (Global.Chapter == 0)
			   {
				   Global.Chapter = 1;
				   Global.MusicOn = 1;
			   }
			   
			   // Debug trace of the chapter-1 counter and the resolved chapter, under the tag "AB
			   // Sample".
			   Log.d("AB Sample", "Hello" + Global.PageNo1 + "," + Global.Chapter);
		 
	      ProgressBar pg = (ProgressBar)findViewById(R.id.progressBar1); 

	      // Eight radii give an x and a y radius to each of the four corners, so all corners round
	      // by 5 pixels. The null inset and inner radii make the shape one solid rounded
	      // rectangle.
	      float[] radii = {5,5,5,5,5,5,5,5};
	      ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(radii, null,null));
	      pgDrawable.getPaint().setColor(Color.parseColor("#FF00FF"));
	      
	      // ClipDrawable draws only a left-anchored slice of the magenta shape, sized by its
	      // level. ProgressBar sets that level from the progress value, so the fill grows from the
	      // left edge.
	      ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
	      pg.setProgressDrawable(progress);
	      pg.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
	      // AmritPaan is raised to the sum of the seven page counters whenever it is smaller, so
	      // it is never below that sum, while a larger stored total is kept. Example: PageNo1 100,
	      // PageNo2 50, the others 0 and a stored AmritPaan of 120 give 150; a stored 200 stays
	      // 200.
	      if (Global.AmritPaan <  Global.PageNo1 + Global.PageNo2+ Global.PageNo3+Global.PageNo4 
	    		                +Global.PageNo5+Global.PageNo6+Global.PageNo7)
	      {
	    	  Global.AmritPaan = Global.PageNo1 + Global.PageNo2+ Global.PageNo3+Global.PageNo4 +Global.PageNo5+
	    			               Global.PageNo6+Global.PageNo7;
	      }
	      
	      // Multiplying before dividing keeps integer precision: AmritPaan 6174 gives 617400 /
	      // 12348 = 50, while 123 gives 12300 / 12348 = 0, so totals under 124 show an empty bar.
	      pg.setProgress(Global.AmritPaan*100/12348);
	   // This one Intent naming BackMusic is captured by every click listener below, and each
	   // listener passes it to stopService before leaving. Stopping a service that is not running
	   // has no effect, so the listeners need not know whether music was started.
	   final Intent svc=new Intent(this, BackMusic.class); 
	      // The title gets a fixed text and a size of 24 scaled pixels, set in code rather than
	      // taken from the layout.
	      TextView titleView = (TextView) findViewById(R.id.textView1);   
		 titleView.setText("अमृतपान");
		  titleView.setTextSize(24);              
		  Button balKandButton =(Button) findViewById(R.id.button1);
		  String mText1 = "1. बालकाण्ड";
		  // Four trailing spaces are appended to the chapter-1 label only; the plain mText1
		  // without them is what the resume label uses further down.
		  balKandButton.setText(mText1+"    ");                
		  // Chapter 1 has three PageNo1 ranges, up to 1300, 1301 to 2600 and above 2600, and each
		  // opens BalKand3, the one Bal Kand reader. The ranges don't overlap, so exactly one
		  // branch runs.
		  balKandButton.setOnClickListener(new View.OnClickListener() {

   		   // Chapter is set before any intent is built so that "var12" carries 1. Every branch
   		   // below sends the same extras; only the PageNo1 test differs.
   		   @Override
   		   public void onClick(View v) {
				  
					  Global.Chapter = 1;
				      stopService(svc);
					  if (Global.PageNo1 <= 1300){
						  // FLAG_ACTIVITY_CLEAR_TOP brings an existing BalKand3 in this task to
						  // the front and finishes the activities above it, instead of stacking a
						  // second copy.
						  Intent intent = new Intent(MainActivity.this, BalKand3.class);
						  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						  
						  // "var1" to "var7" carry the seven page counters, "var8" the AmritPaan
						  // total, "var10" the music flag and "var12" the chapter, while "var9"
						  // and "var11" are not sent. A receiving activity must read these exact
						  // key names, or it will get its own defaults.
						  intent.putExtra("var1", Global.PageNo1); 
						  intent.putExtra("var2", Global.PageNo2);
						  intent.putExtra("var3", Global.PageNo3);
						  intent.putExtra("var4", Global.PageNo4);
						  intent.putExtra("var5", Global.PageNo5);
						  intent.putExtra("var6", Global.PageNo6);
						  intent.putExtra("var7", Global.PageNo7);
						  
						  intent.putExtra("var8", Global.AmritPaan);
						  					 
						  intent.putExtra("var10", Global.MusicOn);
						  intent.putExtra("var12", Global.Chapter);
						  
						  // The launch request is made first, then finish drops this screen from
						  // the back stack. killProcess then ends the process, so nothing left in
						  // Global survives, and the chosen reader gets the counters only through
						  // the extras packed above.
						  startActivity(intent);
					     
						  MainActivity.this.finish();	
					      android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
						}

					  if (Global.PageNo1 >1300 && Global.PageNo1 <= 2600)
					  {
						  Intent intent = new Intent(MainActivity.this, BalKand3.class);
						  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						  
						  intent.putExtra("var1", Global.PageNo1); 
						  intent.putExtra("var2", Global.PageNo2);
						  intent.putExtra("var3", Global.PageNo3);
						  intent.putExtra("var4", Global.PageNo4);
						  intent.putExtra("var5", Global.PageNo5);
						  intent.putExtra("var6", Global.PageNo6);
						  intent.putExtra("var7", Global.PageNo7);
						  
						  intent.putExtra("var8", Global.AmritPaan);
						  					 
						  intent.putExtra("var10", Global.MusicOn);
						  intent.putExtra("var12", Global.Chapter);
						  
						  startActivity(intent);
						  MainActivity.this.finish();
					      android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
						
					  }
					  
					   if (Global.PageNo1 > 2600)
					  {
						  Intent intent = new Intent(MainActivity.this, BalKand3.class);
						  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						  
						  intent.putExtra("var1", Global.PageNo1); 
						  intent.putExtra("var2", Global.PageNo2);
						  intent.putExtra("var3", Global.PageNo3);
						  intent.putExtra("var4", Global.PageNo4);
						  intent.putExtra("var5", Global.PageNo5);
						  intent.putExtra("var6", Global.PageNo6);
						  intent.putExtra("var7", Global.PageNo7);
						  
						  intent.putExtra("var8", Global.AmritPaan);
						  					 
						  intent.putExtra("var10", Global.MusicOn);
						  intent.putExtra("var12", Global.Chapter);
						  
						  startActivity(intent);
						  MainActivity.this.finish();	
					      android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
						
					  }
			        }

			 });
			 
              // The chapter-2 button shows mText2 without the padding the chapter-1 label has.
              Button ayodhyaButton =(Button) findViewById(R.id.button2);
			  String mText2 = "2.अयोध्याकाण्ड";
			  ayodhyaButton.setText(mText2);		    
			
			  ayodhyaButton.setOnClickListener(new View.OnClickListener() {

	    		   @Override
	    		   public void onClick(View v) {

					    stopService(svc);
					    // Chapter is set before the intents are built so that "var12" carries 2.
					    // stopService does not read it, so its place after that call does not
					    // matter.
					    Global.Chapter = 2;
					  // Chapter 2 has three PageNo2 ranges, split at 1200 and 2400, and each opens
					  // Ayodhya, the one Ayodhya reader.
					  if (Global.PageNo2 <= 1200)
					  {
							     // The extras and launch steps are the same as for chapter 1; only
							     // the target class and the chapter value of 2 differ.
							     Intent intent = new Intent(MainActivity.this, Ayodhya.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							     
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();	
							     android.os.Process.killProcess(android.os.Process.myPid());
							     MainActivity.this.onDestroy();
					  }
					  if (Global.PageNo2 > 1200 && Global.PageNo2 <= 2400)
					  {
							     Intent intent = new Intent(MainActivity.this, Ayodhya.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							     
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();	
							     android.os.Process.killProcess(android.os.Process.myPid());
							     MainActivity.this.onDestroy();
					  }
					  if (Global.PageNo2 > 2400)
					  {
							     Intent intent = new Intent(MainActivity.this, Ayodhya.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							     
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();	
							     android.os.Process.killProcess(android.os.Process.myPid());
							     MainActivity.this.onDestroy();
					  }
					    
					   
					       }

					 });
			  
			  
			    // Chapters 3, 4 and 5 have no page ranges, so their buttons launch their reader
			    // the same way whatever their counter holds.
			    Button aranyaButton =(Button) findViewById(R.id.button3);
				  String mText3 = "3.अरण्यकाण्ड";
				  aranyaButton.setText(mText3);		    
				
				  aranyaButton.setOnClickListener(new View.OnClickListener() {

		    		   @Override
		    		   public void onClick(View v) {
						  
						  stopService(svc);
						  // Sets chapter 3 before the intent is built, so "var12" carries 3 to
						  // Aranya.
						  Global.Chapter = 3;
						     Intent intent = new Intent(MainActivity.this, Aranya.class);
						     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						    
						     intent.putExtra("var1", Global.PageNo1); 
							  intent.putExtra("var2", Global.PageNo2);
							  intent.putExtra("var3", Global.PageNo3);
							  intent.putExtra("var4", Global.PageNo4);
							  intent.putExtra("var5", Global.PageNo5);
							  intent.putExtra("var6", Global.PageNo6);
							  intent.putExtra("var7", Global.PageNo7);
							  
							  intent.putExtra("var8", Global.AmritPaan);
							  					 
							  intent.putExtra("var10", Global.MusicOn);
							  intent.putExtra("var12", Global.Chapter);
						     startActivity(intent);
						     
						     MainActivity.this.finish();	 
						     android.os.Process.killProcess(android.os.Process.myPid());
							  MainActivity.this.onDestroy();
						     }

						 });
				
				   Button kishKindaButton =(Button) findViewById(R.id.button4);
					  String mText4 = "4.किष्किन्धाकाण्ड";
					  kishKindaButton.setText(mText4);		    
					
					  kishKindaButton.setOnClickListener(new View.OnClickListener() {

			    		   @Override
			    		   public void onClick(View v) {
							  
							  // Here Chapter is set before stopService, the reverse of the
							  // chapter-3 handler; the two calls do not depend on each other.
							  Global.Chapter = 4;
							  stopService(svc);
							     Intent intent = new Intent(MainActivity.this, KishKinda.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							    
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();
							     android.os.Process.killProcess(android.os.Process.myPid());
								 MainActivity.this.onDestroy();
						
							       }

							 });
					  
					   Button sunderButton =(Button) findViewById(R.id.button5);
						  String mText5 = "5.सुन्दरकाण्ड";
						  sunderButton.setText(mText5);		    
						
						  sunderButton.setOnClickListener(new View.OnClickListener() {

				    		   @Override
				    		   public void onClick(View v) {
								  
								  stopService(svc);
								  Global.Chapter = 5;
								     // The Sunder launch gets the same extras, with "var12" set to
								     // 5.
								     Intent intent = new Intent(MainActivity.this, Sunder.class);
								     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								     intent.putExtra("var1", Global.PageNo1); 
									  intent.putExtra("var2", Global.PageNo2);
									  intent.putExtra("var3", Global.PageNo3);
									  intent.putExtra("var4", Global.PageNo4);
									  intent.putExtra("var5", Global.PageNo5);
									  intent.putExtra("var6", Global.PageNo6);
									  intent.putExtra("var7", Global.PageNo7);
									  
									  intent.putExtra("var8", Global.AmritPaan);
									  					 
									  intent.putExtra("var10", Global.MusicOn);
									  intent.putExtra("var12", Global.Chapter);
								     startActivity(intent);
								     
								     MainActivity.this.finish();
								     android.os.Process.killProcess(android.os.Process.myPid());
									 MainActivity.this.onDestroy();
								     }

								 });
						  Button lankaButton =(Button) findViewById(R.id.button6);
						  String mText6 = "6.लंकाकाण्ड";
						  lankaButton.setText(mText6);		    
						
						  lankaButton.setOnClickListener(new View.OnClickListener() {

				    		   @Override
				    		   public void onClick(View v) {
				    			   
				    			   // Chapter 6 is recorded before the split below is tested, so
				    			   // both branches send "var12" as 6.
				    			   Global.Chapter = 6;
				    			  stopService(svc);
				    			  // Chapter 6 is split at 1000, and both parts open Lanka.
				    			  if (Global.PageNo6 <= 1000)
								  {
				    			   
				    			  Intent intent = new Intent(MainActivity.this, Lanka.class);
							      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								     intent.putExtra("var1", Global.PageNo1); 
									  intent.putExtra("var2", Global.PageNo2);
									  intent.putExtra("var3", Global.PageNo3);
									  intent.putExtra("var4", Global.PageNo4);
									  intent.putExtra("var5", Global.PageNo5);
									  intent.putExtra("var6", Global.PageNo6);
									  intent.putExtra("var7", Global.PageNo7);
									  
									  intent.putExtra("var8", Global.AmritPaan);
									  					 
									  intent.putExtra("var10", Global.MusicOn);
									  intent.putExtra("var12", Global.Chapter);
								     startActivity(intent);
								     
								     MainActivity.this.finish();
								     android.os.Process.killProcess(android.os.Process.myPid());
									 MainActivity.this.onDestroy();
								  }
				    			  // Any PageNo6 above 1000 lands here, however large it is; the
				    			  // two tests together cover every int value, so exactly one of
				    			  // them runs.
				    			  if (Global.PageNo6 > 1000)
								  {
										     Intent intent = new Intent(MainActivity.this, Lanka.class);
										     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										     
										     intent.putExtra("var1", Global.PageNo1); 
											  intent.putExtra("var2", Global.PageNo2);
											  intent.putExtra("var3", Global.PageNo3);
											  intent.putExtra("var4", Global.PageNo4);
											  intent.putExtra("var5", Global.PageNo5);
											  intent.putExtra("var6", Global.PageNo6);
											  intent.putExtra("var7", Global.PageNo7);
											  
											  intent.putExtra("var8", Global.AmritPaan);
											  					 
											  intent.putExtra("var10", Global.MusicOn);
											  intent.putExtra("var12", Global.Chapter);
										     startActivity(intent);
										     
										     MainActivity.this.finish();	
										     android.os.Process.killProcess(android.os.Process.myPid());
											 MainActivity.this.onDestroy();
									
							       }
				    			  }
							 });
						  Button uttarButton =(Button) findViewById(R.id.button7);
						  String mText7 = "7.उत्तरकाण्ड";
						  uttarButton.setText(mText7);		    
						
						  uttarButton.setOnClickListener(new View.OnClickListener() {

				    		   @Override
				    		   public void onClick(View v) {
				    			    
				    			   stopService(svc);
				    			   // Chapter 7 is recorded before the split below, so both
				    			   // branches send "var12" as 7.
				    			   Global.Chapter = 7;  
				    		      
				    			  // Chapter 7 is split at 1000, and both parts open Uttar.
				    			  if (Global.PageNo7 <= 1000)
								  {
				    			     Intent intent = new Intent(MainActivity.this, Uttar.class);
				    			      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								     intent.putExtra("var1", Global.PageNo1); 
									  intent.putExtra("var2", Global.PageNo2);
									  intent.putExtra("var3", Global.PageNo3);
									  intent.putExtra("var4", Global.PageNo4);
									  intent.putExtra("var5", Global.PageNo5);
									  intent.putExtra("var6", Global.PageNo6);
									  intent.putExtra("var7", Global.PageNo7);
									  
									  intent.putExtra("var8", Global.AmritPaan);
									  					 
									  intent.putExtra("var10", Global.MusicOn);
									  intent.putExtra("var12", Global.Chapter);
								     startActivity(intent);
								     MainActivity.this.finish();
								     android.os.Process.killProcess(android.os.Process.myPid());
									 MainActivity.this.onDestroy();
								  }
				    			  // Any PageNo7 above 1000 lands here; together with the test
				    			  // above, every value of PageNo7 picks exactly one launch.
				    			  if (Global.PageNo7 > 1000)
								  {
										     Intent intent = new Intent(MainActivity.this, Uttar.class);
										     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										     
										     intent.putExtra("var1", Global.PageNo1); 
											  intent.putExtra("var2", Global.PageNo2);
											  intent.putExtra("var3", Global.PageNo3);
											  intent.putExtra("var4", Global.PageNo4);
											  intent.putExtra("var5", Global.PageNo5);
											  intent.putExtra("var6", Global.PageNo6);
											  intent.putExtra("var7", Global.PageNo7);
											  
											  intent.putExtra("var8", Global.AmritPaan);
											  					 
											  intent.putExtra("var10", Global.MusicOn);
											  intent.putExtra("var12", Global.Chapter);
										     startActivity(intent);
										     
										     MainActivity.this.finish();	
										     android.os.Process.killProcess(android.os.Process.myPid());
											 MainActivity.this.onDestroy();
									
							       }
				    			  }
							 });   
						  
			 // The guide screen is launched with no extras, and Global.Chapter is left as it was
			 // loaded, so the next start of this screen still resumes the last chapter read.
			 Button parayanaButton =(Button) findViewById(R.id.button8);
			 parayanaButton.setText("पारायण-विधि");
			  parayanaButton.setOnClickListener(new View.OnClickListener() {

    		   @Override
    		   public void onClick(View v) {
    			    
				  
				  stopService(svc);
				  
				     Intent intent = new Intent(MainActivity.this, Parayana.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    
				     startActivity(intent);
				     
				     MainActivity.this.finish();
				     android.os.Process.killProcess(android.os.Process.myPid());
					 MainActivity.this.onDestroy();   				 		
				    			  
	      }

	 });			  

      // Picks the label of the chapter the resume button will reopen. The default branch also
      // covers a Chapter outside 1 to 7, so mText always gets a chapter name and is never left
      // null.
      String mText = null;
      
	          
        switch (Global.Chapter)
        { 
        case 1:
        mText = mText1;
        break;
        case 2:
        mText = mText2;
        break;
        case 3:
        mText = mText3;
        break;
        case 4:
        mText = mText4;
        break;
        case 5:
        mText = mText5;
        break;
        case 6:
        mText = mText6;
        break;
        case 7:
        mText = mText7;
        break;
        default:
        mText = mText1;
        } 
       
       
      Button resumeButton =(Button) findViewById(R.id.button9);
         // The label is the chosen chapter name in parentheses inside a fixed phrase. The phrase's
         // letters are joined one piece at a time, which gives the same text as a single literal.
         resumeButton.setText("पिछले विराम (" + mText + ") " + "स" + "े" + " " + "आ" + "ग" + "े");
         // Dispatches on Global.Chapter as it stands at click time, using the same page splits as
         // the chapter buttons. Each matching branch ends by killing the process, so at most one
         // launch happens. A Chapter outside 1 to 7, which the label's default case would show as
         // chapter 1, matches no branch, and the click then only stops the music and logs.
         resumeButton.setOnClickListener(new View.OnClickListener() {

   		   @Override
   		   public void onClick(View v) {
  
             stopService(svc);
             // The trace joins PageNo1 and Chapter with no separator, so 250 and 1 log as
             // "Entering2501".
             Log.d("AB Sample", "Entering" + Global.PageNo1 + Global.Chapter);
             // Chapter 1 resumes through the same 1300 and 2600 splits as its button, and each
             // range opens BalKand3.
             if (Global.Chapter == 1)
           {
				  if (Global.PageNo1 <= 1300){		 
				  Intent intent = new Intent(MainActivity.this, BalKand3.class);
				  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  
				  intent.putExtra("var1", Global.PageNo1); 
				  intent.putExtra("var2", Global.PageNo2);
				  intent.putExtra("var3", Global.PageNo3);
				  intent.putExtra("var4", Global.PageNo4);
				  intent.putExtra("var5", Global.PageNo5);
				  intent.putExtra("var6", Global.PageNo6);
				  intent.putExtra("var7", Global.PageNo7);
				  
				  intent.putExtra("var8", Global.AmritPaan);
				  					 
				  intent.putExtra("var10", Global.MusicOn);
				  intent.putExtra("var12", Global.Chapter);
				  
				  startActivity(intent);
				     
				  MainActivity.this.finish();	
			      android.os.Process.killProcess(android.os.Process.myPid());
				  MainActivity.this.onDestroy();
				}

			  if (Global.PageNo1 >1300 && Global.PageNo1 <= 2600)
            {
				  Intent intent = new Intent(MainActivity.this, BalKand3.class);
				  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  
				  intent.putExtra("var1", Global.PageNo1); 
				  intent.putExtra("var2", Global.PageNo2);
				  intent.putExtra("var3", Global.PageNo3);
				  intent.putExtra("var4", Global.PageNo4);
				  intent.putExtra("var5", Global.PageNo5);
				  intent.putExtra("var6", Global.PageNo6);
				  intent.putExtra("var7", Global.PageNo7);
				  
				  intent.putExtra("var8", Global.AmritPaan);
				  					 
				  intent.putExtra("var10", Global.MusicOn);
				  intent.putExtra("var12", Global.Chapter);
				  
				  startActivity(intent);
				  MainActivity.this.finish();
			      android.os.Process.killProcess(android.os.Process.myPid());
				  MainActivity.this.onDestroy();
				
			  }
			  
			   if (Global.PageNo1 > 2600)
			  {
				  Intent intent = new Intent(MainActivity.this, BalKand3.class);
				  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  
				  intent.putExtra("var1", Global.PageNo1); 
				  intent.putExtra("var2", Global.PageNo2);
				  intent.putExtra("var3", Global.PageNo3);
				  intent.putExtra("var4", Global.PageNo4);
				  intent.putExtra("var5", Global.PageNo5);
				  intent.putExtra("var6", Global.PageNo6);
				  intent.putExtra("var7", Global.PageNo7);
				  
				  intent.putExtra("var8", Global.AmritPaan);
				  					 
				  intent.putExtra("var10", Global.MusicOn);
				  intent.putExtra("var12", Global.Chapter);
				  
				  startActivity(intent);
				  MainActivity.this.finish();	
			      android.os.Process.killProcess(android.os.Process.myPid());
				  MainActivity.this.onDestroy();
				
			  }
			}
             // Chapter 2 resumes through the 1200 and 2400 splits of its button, and each range
             // opens Ayodhya.
             if (Global.Chapter == 2)
           {
				  if (Global.PageNo2 <= 1200){		 
					  Intent intent = new Intent(MainActivity.this, Ayodhya.class);
					  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					  intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();	
				     android.os.Process.killProcess(android.os.Process.myPid());
				     MainActivity.this.onDestroy();
				}
			  if (Global.PageNo2 > 1200 && Global.PageNo2 <= 2400)
			  {
				     Intent intent = new Intent(MainActivity.this, Ayodhya.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();	
				     android.os.Process.killProcess(android.os.Process.myPid());
				     MainActivity.this.onDestroy();
			  }
			  if (Global.PageNo2 > 2400)
			  {
				     Intent intent = new Intent(MainActivity.this, Ayodhya.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();	
				     android.os.Process.killProcess(android.os.Process.myPid());
				     MainActivity.this.onDestroy();
			  }
        }	    
			  // Chapter 3 resumes with a single launch, with no page test.
			  if (Global.Chapter == 3)
             {
				  
				     Intent intent = new Intent(MainActivity.this, Aranya.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();
				     android.os.Process.killProcess(android.os.Process.myPid());
					 MainActivity.this.onDestroy();

			  }
			  if (Global.Chapter == 4)
              {
				    // This repeats the stopService made at the start of the handler; stopping a
				    // service that is already stopped has no effect.
				    stopService(svc);    
				     Intent intent = new Intent(MainActivity.this, KishKinda.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();
				     android.os.Process.killProcess(android.os.Process.myPid());
					 MainActivity.this.onDestroy();
 
			  }
			  // Chapter 5 resumes with a single Sunder launch, with no page test.
			  if (Global.Chapter == 5)
             {
				     Intent intent = new Intent(MainActivity.this, Sunder.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();
				     android.os.Process.killProcess(android.os.Process.myPid());
					 MainActivity.this.onDestroy();
 
			  }if (Global.Chapter == 6)
             {
				    // Same repeated stop as in the chapter-4 branch. Chapter 6 then resumes
				    // through the 1000 split used by its button.
				    stopService(svc);
                if (Global.PageNo6 <= 1000)
				  {
           				     Intent intent = new Intent(MainActivity.this, Lanka.class);
           				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           				     intent.putExtra("var1", Global.PageNo1); 
           					  intent.putExtra("var2", Global.PageNo2);
           					  intent.putExtra("var3", Global.PageNo3);
           					  intent.putExtra("var4", Global.PageNo4);
           					  intent.putExtra("var5", Global.PageNo5);
           					  intent.putExtra("var6", Global.PageNo6);
           					  intent.putExtra("var7", Global.PageNo7);
           					  
           					  intent.putExtra("var8", Global.AmritPaan);
           					  					 
           					  intent.putExtra("var10", Global.MusicOn);
           					  intent.putExtra("var12", Global.Chapter);
               				     startActivity(intent);
               				     
               				     MainActivity.this.finish();
               				     android.os.Process.killProcess(android.os.Process.myPid());
           					 MainActivity.this.onDestroy();
             }
				    if (Global.PageNo6 > 1000)
            {
				     Intent intent = new Intent(MainActivity.this, Lanka.class);
				     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     
				     intent.putExtra("var1", Global.PageNo1); 
					  intent.putExtra("var2", Global.PageNo2);
					  intent.putExtra("var3", Global.PageNo3);
					  intent.putExtra("var4", Global.PageNo4);
					  intent.putExtra("var5", Global.PageNo5);
					  intent.putExtra("var6", Global.PageNo6);
					  intent.putExtra("var7", Global.PageNo7);
					  
					  intent.putExtra("var8", Global.AmritPaan);
					  					 
					  intent.putExtra("var10", Global.MusicOn);
					  intent.putExtra("var12", Global.Chapter);
				     startActivity(intent);
				     
				     MainActivity.this.finish();	
				     android.os.Process.killProcess(android.os.Process.myPid());
					 MainActivity.this.onDestroy();
			
            }
			  }if (Global.Chapter == 7)
				  {
					  // Chapter 7 resumes through the 1000 split used by its button; both sides
					  // open Uttar.
					  if (Global.PageNo7 <= 1000)
					  {
							     Intent intent = new Intent(MainActivity.this, Uttar.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();	
							     android.os.Process.killProcess(android.os.Process.myPid());
								 MainActivity.this.onDestroy();
					
							       }
					  if (Global.PageNo7 > 1000)
					  {
							     Intent intent = new Intent(MainActivity.this, Uttar.class);
							     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							     
							     intent.putExtra("var1", Global.PageNo1); 
								  intent.putExtra("var2", Global.PageNo2);
								  intent.putExtra("var3", Global.PageNo3);
								  intent.putExtra("var4", Global.PageNo4);
								  intent.putExtra("var5", Global.PageNo5);
								  intent.putExtra("var6", Global.PageNo6);
								  intent.putExtra("var7", Global.PageNo7);
								  
								  intent.putExtra("var8", Global.AmritPaan);
								  					 
								  intent.putExtra("var10", Global.MusicOn);
								  intent.putExtra("var12", Global.Chapter);
							     startActivity(intent);
							     
							     MainActivity.this.finish();	
							     android.os.Process.killProcess(android.os.Process.myPid());
								 MainActivity.this.onDestroy();
						
					  }
					    
					  }
        }
           

            }

        );
	     


		
	}
	
	/**
	 * Uses reflection to set the private ViewConfiguration field sHasPermanentMenuKey to false, so
	 * the framework acts as if the device had no hardware menu key and the action bar shows its
	 * overflow button. getDeclaredField throws when the field does not exist, and the catch
	 * swallows that and any access error, so the menu is still inflated.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		try {
		    ViewConfiguration config = ViewConfiguration.get(this);
		    Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		    if(menuKeyField != null) {
		        menuKeyField.setAccessible(true);
		        menuKeyField.setBoolean(config, false);
		    }
		} catch (Exception ex) {
		    // Ignore
		}
		// Returning true makes the inflated menu visible.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
		
		

	}

	/**
	 * Both handled items only open a list dialog and return true at once. The real work runs
	 * later, in the dialog callback, after this method has returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean itemReturn=true;
	
		
		 int id = item.getItemId();
		 // The editor is made before the dialog and captured as final by its listener, so the
		 // listener can write through it when the user picks an entry.
		 final SharedPreferences prefs = getSharedPreferences("myPrefsKey", 
			        MainActivity.MODE_PRIVATE); 
			    final      SharedPreferences.Editor editor = prefs.edit(); 
		 
			    
			    if (id == R.id.action_settings)
			   {
			// Picking index which resets the counter of chapter which + 1 and opens that chapter's
			// reader from the start. For example, which 2 clears PageNo3 under "Key3" and opens
			// Aranya. AmritPaan is not lowered, so the progress total keeps what was already
			// counted.
			final CharSequence[] chapters = { "1.बालकाण्ड", "2.अयोध्याकाण्ड", "3.अरण्यकाण्ड", "4.किष्किन्धाकाण्ड",
	                "5.सुन्दरकाण्ड", "6.लंकाकाण्ड", "7.उत्तरकाण्ड" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Start from Beginning...");
			builder.setItems(chapters, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which)
			        {
			        case 0:
			        	Global.PageNo1 = 0;
			        	
			        	// commit writes to disk synchronously before the launch. The process is
			        	// killed a few lines later, and a write left queued with apply could be
			        	// lost with it.
			        	editor.putInt("key1", Global.PageNo1); 
			        	editor.commit();
			        	 Intent intent = new Intent(MainActivity.this, BalKand3.class);
						  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						  
						  intent.putExtra("var1", Global.PageNo1); 
						  intent.putExtra("var2", Global.PageNo2);
						  intent.putExtra("var3", Global.PageNo3);
						  intent.putExtra("var4", Global.PageNo4);
						  intent.putExtra("var5", Global.PageNo5);
						  intent.putExtra("var6", Global.PageNo6);
						  intent.putExtra("var7", Global.PageNo7);
						  
						  intent.putExtra("var8", Global.AmritPaan);
						  					 
						  intent.putExtra("var10", Global.MusicOn);
						  intent.putExtra("var12", Global.Chapter);
						    
						  MainActivity.this.startActivity(intent);
						     
						  MainActivity.this.finish();	
					      android.os.Process.killProcess(android.os.Process.myPid());
					      MainActivity.this.onDestroy();
			        	break;
			        		        	

			        case 1:
			        	Global.PageNo2 = 0;
			        	
			        	editor.putInt("Key2", Global.PageNo2); 
			        	editor.commit();
						// intent2 is declared in case 1 and reassigned by cases 2 to 6. A local
						// declared in a switch is in scope for the whole switch block, and each
						// case assigns it before using it.
						Intent intent2 = new Intent(MainActivity.this, Ayodhya.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();	
					     
			        	break;

			        case 2:
			        	Global.PageNo3 = 0;
			        	
			        	editor.putInt("Key3", Global.PageNo3); 
			        	editor.commit();
			        	// Same reset-then-launch steps as case 1, for chapter 3 with "Key3" and
			        	// Aranya.
			        	intent2 = new Intent(MainActivity.this, Aranya.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
			        	
			        break;
			        case 3:
			        	Global.PageNo4 = 0;
			        	
			        	editor.putInt("Key4", Global.PageNo4); 
			        	editor.commit();
			        	intent2 = new Intent(MainActivity.this, KishKinda.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
			        break;
			        case 4:
			        	Global.PageNo5 = 0;
			        	
			        	editor.putInt("Key5", Global.PageNo5); 
			        	editor.commit();
			        	// Case 4 maps to chapter 5: it clears PageNo5 under "Key5" and opens
			        	// Sunder.
			        	intent2 = new Intent(MainActivity.this, Sunder.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
					  
			        break;
			        case 5:
			        	Global.PageNo6 = 0;
			        	editor.putInt("Key6", Global.PageNo6); 
			        	editor.commit();
			        	intent2 = new Intent(MainActivity.this, Lanka.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
			        break;
			        case 6:
			        	// The last entry, index 6, maps to chapter 7, resetting PageNo7 under
			        	// "Key7" before opening Uttar.
			        	Global.PageNo7 = 0;
			        	editor.putInt("Key7", Global.PageNo7); 
			        	editor.commit();
				    intent2 = new Intent(MainActivity.this, Uttar.class);
					     intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     
					     intent2.putExtra("var1", Global.PageNo1); 
						  intent2.putExtra("var2", Global.PageNo2);
						  intent2.putExtra("var3", Global.PageNo3);
						  intent2.putExtra("var4", Global.PageNo4);
						  intent2.putExtra("var5", Global.PageNo5);
						  intent2.putExtra("var6", Global.PageNo6);
						  intent2.putExtra("var7", Global.PageNo7);
						  
						  intent2.putExtra("var8", Global.AmritPaan);
						  					 
						  intent2.putExtra("var10", Global.MusicOn);
						  intent2.putExtra("var12", Global.Chapter);
						     
					      
					      MainActivity.this.startActivity(intent2);
					     
					      MainActivity.this.finish();	
						  android.os.Process.killProcess(android.os.Process.myPid());
						  MainActivity.this.onDestroy();
			    
			        break;
			        }
			    }
			});
			// show returns at once; the reset happens only when an entry is tapped, and dismissing
			// the dialog changes nothing.
			builder.show();
			
				  itemReturn = true;  
			   }
			    else if (id == R.id.action_replay)
				   {
				// The first choice (index 0) sets MusicOn to 1 and the second (index 1) sets it to
				// 0, while dismissing the dialog leaves it unchanged. The flag is only held in
				// Global, not saved to preferences here, so it reaches a reader only through the
				// "var10" extra of the next launch from this screen.
				final CharSequence[] choices = {"Yes", "No"};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Shree Rama Chant...");
				builder.setItems(choices, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				  
				        switch (which)
				        {
				        case  1:
				        	Global.MusicOn = 0;
				        	break;
				        case 0:
				        	Global.MusicOn = 1;
				        	break; 
				    }
				       
				    }

				    });
				builder.show();
				
					  itemReturn = true;  
				   }
			    else {
			        // Any other item goes to the superclass, and its result is returned as is.
			        itemReturn = super.onOptionsItemSelected(item);
			    }
				return itemReturn;
			    }
	/**
	 * Builds its own BackMusic intent because svc is local to onCreate. It stops the service and
	 * finishes, without starting another screen or killing the process, unlike the launch paths.
	 */
	@Override 
	public void onBackPressed() 
	{ 
		final Intent svc = new Intent(this, BackMusic.class); 
		stopService(svc);
		 finish();
	} 
	
}
