/*
 * Runs one book of a paged reader. It reads ten integers from the launching intent, shows a fixed
 * heading, and then lets the next and previous buttons move PageNo7 through the DohaChop code
 * table. Each page gets a title, colour and style picked from the first letter of its code. On D
 * or T pages with MusicOn set to 1, it starts the BackMusic service, hides the buttons, types out
 * a chant one character at a time through characterAdder, and only after a 24 second delay shows
 * the page and stops the service. Pause, Up and back each stop the service before leaving; pause
 * and back also hand the counters on.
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

/**
 * Page state lives in fields rather than locals because the anonymous click listeners and the
 * delayed runnable change it and read it later.
 */
public class Uttar extends ActionBarActivity {

    /**
     * Only PageNo7 changes in this class; the other nine values pass through to the next screen
     * unchanged. After any button press PageNo7 is a 1-based index into DohaChop.
     */
    Integer PageNo1, PageNo2, PageNo3, PageNo4, PageNo5, PageNo6, PageNo7, AmritPaan, MusicOn, Chapter;

    /**
     * EntryString and TitleString are written by the button handlers and read again by the delayed
     * runnable, so they always hold the last page picked.
     */
    String EntryString;
    String TitleString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uttar);
        // put the values of intents
        final Intent intent = getIntent();
        // getIntExtra falls back to 0 when a key is absent, so a fresh start has PageNo7 at 0,
        // meaning before the first entry.
        PageNo1 = intent.getIntExtra("var1", 0);
        PageNo2 = intent.getIntExtra("var2", 0);
        PageNo3 = intent.getIntExtra("var3", 0);
        PageNo4 = intent.getIntExtra("var4", 0);
        PageNo5 = intent.getIntExtra("var5", 0);
        PageNo6 = intent.getIntExtra("var6", 0);
        PageNo7 = intent.getIntExtra("var7", 0);
        AmritPaan = intent.getIntExtra("var8", 0);
        // Music is on only when this is exactly 1; every test below compares with 1, so any other
        // value means off.
        MusicOn = intent.getIntExtra("var10", 0);
        Chapter = intent.getIntExtra("var12", 0);
        // getActionBar can return null, for example under a theme without a platform action bar,
        // so the title and icon are set only inside the check.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(
                    R.string.title_activity_uttar));
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.rama0196);
        }
        // Page codes in reading order; the first letter selects the verse type
        final String[] DohaChop = { 
        "S1","A1","S2","A2","S3","A3",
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
        "D046","B046",
        "C04601","B04601","C04602","B04602","C04603","B04603","C04604","B04604",
        "D047","B047",
        "C04701","B04701","C04702","B04702","C04703","B04703","C04704","B04704",
        "D048","B048",
        "C04801","B04801","C04802","B04802","C04803","B04803","C04804","B04804",
        "D049","B049",
        "C04901","B04901","C04902","B04902","C04903","B04903","C04904","B04904",
        "D050","B050",
        "C05001","B05001","C05002","B05002","C05003","B05003","C05004","B05004",
        "D051","B051",
        "C05101","B05101","C05102","B05102","C05103","B05103","C05104","B05104",
        "D052","B052",
        "C05201","B05201","C05202","B05202","C05203","B05203","C05204","B05204",
        "D053","B053",
        "C05301","B05301","C05302","B05302","C05303","B05303","C05304","B05304",
        "D054","B054",
        "C05401","B05401","C05402","B05402","C05403","B05403","C05404","B05404",
        "D055","B055",
        "C05501","B05501","C05502","B05502","C05503","B05503","C05504","B05504",
        "D056","B056",
        "C05601","B05601","C05602","B05602","C05603","B05603","C05604","B05604",
        "D057","B057",
        "C05701","B05701","C05702","B05702","C05703","B05703","C05704","B05704",
        "D058","B058",
        "C05801","B05801","C05802","B05802","C05803","B05803","C05804","B05804",
        "D059","B059",
        "C05901","B05901","C05902","B05902","C05903","B05903","C05904","B05904",
        "D060","B060",
        "C06001","B06001","C06002","B06002","C06003","B06003","C06004","B06004",
        "D061","B061",
        "C06101","B06101","C06102","B06102","C06103","B06103","C06104","B06104",
        "D062","B062",
        "C06201","B06201","C06202","B06202","C06203","B06203","C06204","B06204",
        "D063","B063",
        "C06301","B06301","C06302","B06302","C06303","B06303","C06304","B06304",
        "D064","B064",
        "C06401","B06401","C06402","B06402","C06403","B06403","C06404","B06404",
        "D065","B065",
        "C06501","B06501","C06502","B06502","C06503","B06503","C06504","B06504",
        "D066","B066",
        "C06601","B06601","C06602","B06602","C06603","B06603","C06604","B06604",
        "D067","B067",
        "C06701","B06701","C06702","B06702","C06703","B06703","C06704","B06704",
        "D068","B068",
        "C06801","B06801","C06802","B06802","C06803","B06803","C06804","B06804",
        "D069","B069",
        "C06901","B06901","C06902","B06902","C06903","B06903","C06904","B06904",
        "D070","B070",
        "C07001","B07001","C07002","B07002","C07003","B07003","C07004","B07004",
        "D071","B071",
        "C07101","B07101","C07102","B07102","C07103","B07103","C07104","B07104",
        "D072","B072",
        "C07201","B07201","C07202","B07202","C07203","B07203","C07204","B07204",
        "D073","B073",
        "C07301","B07301","C07302","B07302","C07303","B07303","C07304","B07304",
        "D074","B074",
        "C07401","B07401","C07402","B07402","C07403","B07403","C07404","B07404",
        "D075","B075",
        "C07501","B07501","C07502","B07502","C07503","B07503","C07504","B07504",
        "D076","B076",
        "C07601","B07601","C07602","B07602","C07603","B07603","C07604","B07604",
        "D077","B077",
        "C07701","B07701","C07702","B07702","C07703","B07703","C07704","B07704",
        "D078","B078",
        "C07801","B07801","C07802","B07802","C07803","B07803","C07804","B07804",
        "D079","B079",
        "C07901","B07901","C07902","B07902","C07903","B07903","C07904","B07904",
        "D080","B080",
        "C08001","B08001","C08002","B08002","C08003","B08003","C08004","B08004",
        "D081","B081",
        "C08101","B08101","C08102","B08102","C08103","B08103","C08104","B08104",
        "D082","B082",
        "C08201","B08201","C08202","B08202","C08203","B08203","C08204","B08204",
        "D083","B083",
        "C08301","B08301","C08302","B08302","C08303","B08303","C08304","B08304",
        "D084","B084",
        "C08401","B08401","C08402","B08402","C08403","B08403","C08404","B08404",
        "D085","B085",
        "C08501","B08501","C08502","B08502","C08503","B08503","C08504","B08504",
        "D086","B086",
        "C08601","B08601","C08602","B08602","C08603","B08603","C08604","B08604",
        "D087","B087",
        "C08701","B08701","C08702","B08702","C08703","B08703","C08704","B08704",
        "D088","B088",
        "C08801","B08801","C08802","B08802","C08803","B08803","C08804","B08804",
        "D089","B089",
        "C08901","B08901","C08902","B08902","C08903","B08903","C08904","B08904",
        "D090","B090",
        "C09001","B09001","C09002","B09002","C09003","B09003","C09004","B09004",
        "D091","B091",
        "C09101","B09101","C09102","B09102","C09103","B09103","C09104","B09104",
        "D092","B092",
        "C09201","B09201","C09202","B09202","C09203","B09203","C09204","B09204",
        "D093","B093",
        "C09301","B09301","C09302","B09302","C09303","B09303","C09304","B09304",
        "D094","B094",
        "C09401","B09401","C09402","B09402","C09403","B09403","C09404","B09404",
        "D095","B095",
        "C09501","B09501","C09502","B09502","C09503","B09503","C09504","B09504",
        "D096","B096",
        "C09601","B09601","C09602","B09602","C09603","B09603","C09604","B09604",
        "D097","B097",
        "C09701","B09701","C09702","B09702","C09703","B09703","C09704","B09704",
        "D098","B098",
        "C09801","B09801","C09802","B09802","C09803","B09803","C09804","B09804",
        "D099","B099",
        "C09901","B09901","C09902","B09902","C09903","B09903","C09904","B09904",
        "D100","B100",
        "C10001","B10001","C10002","B10002","C10003","B10003","C10004","B10004",
        "D101","B101",
        "C10101","B10101","C10102","B10102","C10103","B10103","C10104","B10104",
        "D102","B102",
        "C10201","B10201","C10202","B10202","C10203","B10203","C10204","B10204",
        "D103","B103",
        "C10301","B10301","C10302","B10302","C10303","B10303","C10304","B10304",
        "D104","B104",
        "C10401","B10401","C10402","B10402","C10403","B10403","C10404","B10404",
        "D105","B105",
        "C10501","B10501","C10502","B10502","C10503","B10503","C10504","B10504",
        "D106","B106",
        "C10601","B10601","C10602","B10602","C10603","B10603","C10604","B10604",
        "D107","B107",
        "C10701","B10701","C10702","B10702","C10703","B10703","C10704","B10704",
        "D108","B108",
        "C10801","B10801","C10802","B10802","C10803","B10803","C10804","B10804",
        "D109","B109",
        "C10901","B10901","C10902","B10902","C10903","B10903","C10904","B10904",
        "D110","B110",
        "C11001","B11001","C11002","B11002","C11003","B11003","C11004","B11004",
        "D111","B111",
        "C11101","B11101","C11102","B11102","C11103","B11103","C11104","B11104",
        "D112","B112",
        "C11201","B11201","C11202","B11202","C11203","B11203","C11204","B11204",
        "D113","B113",
        "C11301","B11301","C11302","B11302","C11303","B11303","C11304","B11304",
        "D114","B114",
        "C11401","B11401","C11402","B11402","C11403","B11403","C11404","B11404",
        "D115","B115",
        "C11501","B11501","C11502","B11502","C11503","B11503","C11504","B11504",
        "D116","B116",
        "C11601","B11601","C11602","B11602","C11603","B11603","C11604","B11604",
        "D117","B117",
        "C11701","B11701","C11702","B11702","C11703","B11703","C11704","B11704",
        "D118","B118",
        "C11801","B11801","C11802","B11802","C11803","B11803","C11804","B11804",
        "D119","B119",
        "C11901","B11901","C11902","B11902","C11903","B11903","C11904","B11904",
        "D120","B120",
        "C12001","B12001","C12002","B12002","C12003","B12003","C12004","B12004",
        "D121","B121",
        "C12101","B12101","C12102","B12102","C12103","B12103","C12104","B12104",
        "D122","B122",
        "C12201","B12201","C12202","B12202","C12203","B12203","C12204","B12204",
        "D123","B123",
        "C12301","B12301","C12302","B12302","C12303","B12303","C12304","B12304",
        "D124","B124",
        "C12401","B12401","C12402","B12402","C12403","B12403","C12404","B12404",
        "D125","B125",
        "C12501","B12501","C12502","B12502","C12503","B12503","C12504","B12504",
        "D126","B126",
        "C12601","B12601","C12602","B12602","C12603","B12603","C12604","B12604",
        "D127","B127",
        "C12701","B12701","C12702","B12702","C12703","B12703","C12704","B12704",
        "D128","B128",
        "C12801","B12801","C12802","B12802","C12803","B12803","C12804","B12804",
        "D129","B129",
        "C12901","B12901","C12902","B12902","C12903","B12903","C12904","B12904",
        "D130","B130"
                };
        // This single intent is captured by all three listeners, so they start and stop the same
        // BackMusic service.
        final Intent svc = new Intent(this, BackMusic.class);
        final Button pauseButton;
        final Button nextButton;
        final Button previousButton;
        // Every page and the chant animation write to this one view; characterAdder looks up the
        // same id again.
        final TextView textView = (TextView) findViewById(R.id.textView1);
        // This heading stays until the first button press, at size 30 and centred.
        textView.setText("॥श्री गणेशाय नमः॥\n॥श्री जानकी वल्लभो विजयते॥\n॥श्रीरामचरितमानस॥\n॥सप्तम सोपान॥\n॥उत्तरकाण्ड॥");
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);

        pauseButton = (Button) findViewById(R.id.button1);
        pauseButton.setVisibility(View.VISIBLE);
        pauseButton.setTextColor(Color.WHITE);
        pauseButton.setText("विराम");
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing Conclude instance on the back stack
                // and drops the activities above it, instead of stacking a second copy.
                Intent mIntent = new Intent(Uttar.this,Conclude.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Music is stopped before leaving so the service does not keep playing behind the
                // next screen.
                stopService(svc);
                // The pause screen receives one less than the current page.
                PageNo7--;
                // The extras use the same keys onCreate reads, so the counters travel on unchanged
                // apart from PageNo7.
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
                // finish removes this screen so back from the next screen does not return to it.
                finish();
            }
        });
        // previousButton must be assigned before the next listener is created, because that
        // anonymous class captures it. Java only lets an inner class capture a final local that is
        // already definitely assigned.
        nextButton = (Button) findViewById(R.id.button2);
        previousButton = (Button) findViewById(R.id.button3);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText("अगला पृष्ठ");
        nextButton.setTextColor(Color.WHITE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving from a fresh start goes from 0 to 1, which is the first entry. The <=1
                // clamp also lifts a negative value: -3 becomes -2 and then 1.
                PageNo7++;
                if (PageNo7 <= 1) {
                    PageNo7 = 1;
                }
                // Every next press stops the service first, so music left from an earlier D page
                // ends before the new page is chosen.
                stopService(svc);
                // Next never moves past the last entry; pressing it there shows that entry again.
                if (PageNo7 > DohaChop.length) {
                    PageNo7 = DohaChop.length;
                }
                // This converts the 1-based page to a 0-based array index: on the first press
                // PageNo7 is 1, so DohaChop[0], "S1", is picked.
                EntryString = DohaChop[PageNo7 - 1];
                // With the default 10 ms delay the page text appears almost at once; only the
                // music branch below lengthens it.
                long entryDelay = 10;
                textView.setTextSize(24);
                // The first-letter tests are separate ifs, not else-ifs. If a code matches none of
                // them, TitleString and the colour keep whatever the previous page set.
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

                    startService(svc);
                    // The page text is held back for 24000 ms, so the music and the animation run
                    // before the page replaces them.
                    entryDelay=24000;
                    startService(svc);
                    
                    // All three buttons are hidden so PageNo7 cannot change while the chant plays.
                    // The delayed runnable shows them again.
                    nextButton.setVisibility(View.GONE);
                    previousButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    // The delay must be set before animateText, because animateText posts its
                    // first step with the current mDelay. Each character then takes 200 ms instead
                    // of the default 500.
                    setCharacterDelay(200);
                    animateText("श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम।\n"+"श्री राम जय राम जय जय राम ,\nश्री राम जय राम जय जय राम॥");

                }
                // A Handler made here binds to the main thread's looper, so the runnable runs on
                // the UI thread and may touch the views.
                Handler handler = new Handler();
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                pauseButton.setVisibility(View.VISIBLE);
                                nextButton.setVisibility(View.VISIBLE);
                                previousButton.setVisibility(View.VISIBLE);
                                // The runnable reads PageNo7 and TitleString when it runs, not
                                // when it was posted, so it shows whichever page those fields hold
                                // at that moment.
                                textView.setText(TitleString + DohaChop[PageNo7 - 1]);
                                textView.setTypeface(null, Typeface.ITALIC);
                                if ((EntryString.substring(0, 1).equals("T"))
                                        || (EntryString.substring(0, 1)
                                                .equals("D"))) {
                                    // Repeating the typeface here is needed because the animation
                                    // and other steps in the meantime may have changed the view. D
                                    // and T pages get bold italic; every other page gets plain
                                    // italic.
                                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                                }
                                textView.setGravity(Gravity.CENTER);
                                
                                if (((EntryString.substring(0, 1).equals("D")) || (EntryString
                                        .substring(0, 1).equals("T")))) {
                                    
                                    // For D and T pages the service is stopped once the page text
                                    // appears, so the music lasts only as long as the delay.
                                    stopService(svc);
                                    
                                    }

                            }
                        },
                        entryDelay);
                // These lines run at once, before the delayed runnable, so the style applies even
                // while the chant or the previous text is still shown.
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
                // Stepping back from the first page goes 1 to 0 and is clamped back to 1, so the
                // first entry is shown again. A fresh start at 0 goes to -1 and also lands on 1.
                PageNo7--;
                if (PageNo7 <= 0) {
                    PageNo7 = 1;
                }
                // The previous button uses the same 1-based to 0-based mapping as the next button:
                // PageNo7 of 3 reads DohaChop[2].
                EntryString = DohaChop[PageNo7 - 1];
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
                    // Unlike the next button, this stop does not check MusicOn; stopping a service
                    // that is not running has no effect.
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
                // Going back shows the page at once. It never starts music, never hides the
                // buttons and never runs the chant, even on D pages.
                textView.setText(TitleString + DohaChop[PageNo7 - 1]);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.uttar, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_settings:
                // The text is a fixed Unicode-escaped string sent to any app that accepts plain
                // text.
                String shareText = "\u0936\u094d\u0930\u0940\u0930\u093e\u092e\u091a\u0930\u093f\u0924\u092e\u093e\u0928\u0938 (\u092a\u094d\u0930\u092d\u0941-\u0938\u094d\u0924\u0941\u0924\u093f \u0915\u0947 \u0938\u094c\u091c\u0928\u094d\u092f \u0938\u0947)\u0964\n\n\u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 http://market.android.com/search?q=pname:com.mirafen.ramayana";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // createChooser makes the system show its app picker every time, titled with the
                // app name, instead of using a saved default app.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));

                break;
            case android.R.id.home:
                // A new intent naming the same service class is enough to stop it; it need not be
                // the intent used in onCreate.
                Intent svc = new Intent(Uttar.this, BackMusic.class);
                stopService(svc);
                // The Up path passes no extras and writes no preferences, unlike back, so
                // MainActivity gets none of the counters from here.
                Intent intent1 = new Intent(Uttar.this, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                break;
            default:
                // Items not handled above go to the superclass, which decides the return value;
                // the handled cases fall through to return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        Intent svc = new Intent(this, BackMusic.class);
        stopService(svc);
        // The preferences file is opened in MODE_PRIVATE, so only this app can read it. These
        // values outlast the process, unlike the intent extras.
        SharedPreferences pref = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Preference keys are case-sensitive, and any reader must match them exactly: the first is
        // key1 and the rest are Key2 to Key12.
        editor.putInt("key1", PageNo1 );
        editor.putInt("Key2", PageNo2);
        editor.putInt("Key3", PageNo3);
        editor.putInt("Key4", PageNo4 );
        editor.putInt("Key5",PageNo5 );
        editor.putInt("Key6",PageNo6 );
        // One less than the current page is saved, the same as the pause button does: showing page
        // 5 saves 4. The intent below still carries PageNo7 unchanged.
        editor.putInt("Key7", PageNo7 - 1);
        editor.putInt("Key8", AmritPaan );
        editor.putInt("Key10",MusicOn );
        editor.putInt("Key12",Chapter );


        // commit writes to storage synchronously before returning, so the values are saved before
        // this activity finishes.
        editor.commit();
        Intent intent1 = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity, if there is one, instead of
        // starting a new copy on top.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("var1", PageNo1 );
        intent1.putExtra("var2", PageNo2 );
        intent1.putExtra("var3", PageNo3);
        intent1.putExtra("var4", PageNo4);
        intent1.putExtra("var5", PageNo5);
        intent1.putExtra("var6", PageNo6);
        intent1.putExtra("var7", PageNo7 );
        intent1.putExtra("var8", AmritPaan);
        intent1.putExtra("var10",MusicOn);
        intent1.putExtra("var12", Chapter);
        startActivity(intent1);
        finish();

    }

    /**
     * These three fields hold the animation state. mText is the full string, mIndex is how many
     * characters the next step shows, and mDelay is the milliseconds between steps.
     */
    private CharSequence mText;
    private int mIndex;
    private long mDelay = 500;

    /**
     * Created while the activity is built on the main thread, so characterAdder's steps run on the
     * UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Each step shows the first mIndex characters, then adds one, and reposts itself while mIndex
     * is still at most the length. For a 3-character text this runs four times, showing 0, 1, 2
     * and then 3 characters, and stops when mIndex reaches 4.
     */
    private Runnable characterAdder = new Runnable() {

        @Override
        public void run() {
            final TextView textView = (TextView) findViewById(R.id.textView1);
            textView.setText(mText.subSequence(0, mIndex++));
            // Setting the size on every step keeps the chant at 36 even though the button handlers
            // set 24 on the same view.
            textView.setTextSize(36);
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    /**
     * Resetting mIndex to 0 and clearing the view makes each call start from an empty line.
     */
    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        ((TextView)findViewById(R.id.textView1)).setText("");
        // Removing any pending step first stops an earlier animation, so two step chains never
        // write to the view at once.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    /**
     * Only steps posted after this call use the new value, so it must come before animateText to
     * affect the first step.
     */
    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }

}
