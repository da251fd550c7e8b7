/*
 * Settings screen that takes reading positions and a music flag from its caller as intent extras.
 * It lets the user zero chosen positions and save them to shared preferences, and lets the user
 * pick the chant setting. The fields hold the values read in onCreate, and the reset and chant
 * buttons change them. The home button passes only the music flag on to MainActivity and then ends
 * the process.
 */
package com.mirafen.ramayana;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class AppSettings extends ActionBarActivity {
	/**
	 * Per-book page positions from extras var1 to var7; the reset handler zeroes the chosen ones
	 * and writes all seven to preferences.
	 */
	Integer PageNo1;
	Integer PageNo2;
	Integer PageNo3;
	Integer PageNo4;
	Integer PageNo5;
	Integer PageNo6;
	Integer PageNo7;
	/**
	 * Read from extra var8 and stored under Key8 unchanged on every reset.
	 */
	Integer AmritPaan;
	/**
	 * Chant flag, 1 for on and 0 for off, read from var10, changed by the chant button and handed
	 * back to MainActivity by the home button.
	 */
	Integer MusicOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_settings);
		Intent intent = getIntent();
		// Each extra defaults to 0 when the intent lacks it, so a missing position reads as the
		// start.
		PageNo1 = intent.getIntExtra("var1", 0);
		PageNo2 = intent.getIntExtra("var2", 0);
		PageNo3 = intent.getIntExtra("var3", 0);
		PageNo4 = intent.getIntExtra("var4", 0);
		PageNo5 = intent.getIntExtra("var5", 0);
		PageNo6 = intent.getIntExtra("var6", 0);
		PageNo7 = intent.getIntExtra("var7", 0);
		AmritPaan = intent.getIntExtra("var8", 0);
		MusicOn = intent.getIntExtra("var10", 0);
		Button homeButton =(Button)findViewById(R.id.button3);
		
		homeButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent1 = new Intent(AppSettings.this, MainActivity.class);
				intent1.putExtra("var10", MusicOn);
				startActivity(intent1);
				finish();
				// Only var10 goes to MainActivity; the page fields persist only through what the
				// reset button has committed.
				android.os.Process.killProcess(android.os.Process.myPid());
				onDestroy();
			}
		});
		
		// All positions share the private preferences file myPrefsKey, and this one editor serves
		// every reset click, so its pending edits build up until a commit.
		final SharedPreferences prefs = getSharedPreferences("myPrefsKey", 
			    Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		TextView titleView = (TextView)findViewById(R.id.textView2);
		titleView.setText("॥श्रीरामचरितमानस॥");
		titleView.setTextSize(20);
		
		final CheckBox chk1 = (CheckBox)findViewById(R.id.checkBox1);
		final CheckBox chk2 = (CheckBox)findViewById(R.id.checkBox2);
		final CheckBox chk3 = (CheckBox)findViewById(R.id.checkBox3);
		final CheckBox chk4 = (CheckBox)findViewById(R.id.checkBox4);
		final CheckBox chk5 = (CheckBox)findViewById(R.id.checkBox5);
		final CheckBox chk6 = (CheckBox)findViewById(R.id.checkBox6);
		final CheckBox chk7 = (CheckBox)findViewById(R.id.checkBox7);
		
		
		
		Button resetButton=(Button)findViewById(R.id.button2);
		
		// Each checked box sets its position to 0, then clears the editor and refills it with all
		// eight values, so the last refill reflects every checked box. Example: positions 10, 20,
		// 30, 40, 50, 60, 70 with boxes 2 and 5 checked are committed as 10, 0, 30, 40, 0, 60, 70
		// plus AmritPaan.
		resetButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		     
				if(chk1.isChecked())
		    	 {
					 // The box label is replaced with the name of its book once it has been reset.
					 chk1.setText("बालकाण्ड");
					 PageNo1=0;
					 // clear() makes the commit first remove every key in the file, including any
					 // not rewritten below, and then apply the puts.
					 editor.clear();
					 // The first key is lowercase key1 while the rest are capitalised; code that
					 // reads these values must use the same exact names.
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk2.isChecked())
				 {
					 chk2.setText("अयोध्याकाण्ड");
					 PageNo2=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk3.isChecked())
				 {
					 chk3.setText("अरण्यकाण्ड");
					 PageNo3=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk4.isChecked())
				 {
					 chk4.setText("किष्किन्धाकाण्ड");
					 PageNo4=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk5.isChecked())
				 {
					 chk5.setText("सुन्दरकाण्ड");
					 PageNo5=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk6.isChecked())
				 {
					 chk6.setText("लंकाकाण्ड");
					 PageNo6=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
				 }
				if(chk7.isChecked())
				 {
					 chk7.setText("उत्तरकाण्ड");
					 PageNo7=0;
					 editor.clear();
					 editor.putInt("key1", PageNo1); // Storing int
					 editor.putInt("Key2", PageNo2);
					 editor.putInt("Key3", PageNo3);
					 editor.putInt("Key4", PageNo4);
					 editor.putInt("Key5", PageNo5);
					 editor.putInt("Key6", PageNo6);
					 editor.putInt("Key7", PageNo7);
					 editor.putInt("Key8", AmritPaan);
					 // When box 7 is checked, this commit runs and the shared check below commits
					 // again with no pending edits.
					 editor.commit();
				}
				
				// Commits only if at least one box is checked; with none checked no edits were
				// queued and nothing is written.
				if(chk7.isChecked() || chk6.isChecked() || chk5.isChecked() || chk4.isChecked() || chk3.isChecked() || chk2.isChecked() || chk1.isChecked() )
				{
					 editor.commit();
				}  
				
			}
		});
		
		RadioGroup chantGroup=(RadioGroup) findViewById(R.id.radioGroup1); 
		Button chantButton=(Button)findViewById(R.id.button1);
		
		chantButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				// The group returns the id of its selected button, and the lookup below turns that
				// id into the button so its label can be read.
				int selectedId = chantGroup.getCheckedRadioButtonId();

				// find the radiobutton by returned id
				RadioButton chantChoice = (RadioButton) findViewById(selectedId);
				
					// The choice is matched by label text, so labels must read exactly Yes or No;
					// any other label leaves MusicOn unchanged and shows no toast.
					if(chantChoice.getText().equals("Yes"))
					{
						// The new value stays in the field until the home button passes it to
						// MainActivity.
						MusicOn = 1;
						Toast.makeText(AppSettings.this,
								"Shree Ram Chant.. Set to " + chantChoice.getText(), Toast.LENGTH_SHORT).show();
					}
					
					if(chantChoice.getText().equals("No"))
					{
						MusicOn = 0;
					Toast.makeText(AppSettings.this,"Shree Ram Chant.. Set to " + chantChoice.getText()+" Set", Toast.LENGTH_SHORT).show();
					}
				
			} 
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated here; returning true still lets the menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action; all other items go to the base
			// class.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
}
