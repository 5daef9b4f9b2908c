/*
 * Shows a list of cricket news site names and, when one is tapped while a connection is available,
 * opens Main2Activity with that site's title, address and list position. onCreate sets up the
 * toolbar, attaches and loads a banner ad, starts loading an interstitial, and fills the list from
 * two parallel arrays whose indexes must line up. The interstitial is shared between
 * onBackPressed, which shows it once it has loaded, and its listener, which finishes the activity
 * when the ad is dismissed. onDestroy releases both ads.
 */
package zenratro.cricket.news.siteslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Display names for the rows; entry i names the site whose address is urlStrArray[i].
     */
    String[] values;
    /**
     * Addresses matched to values by index; both arrays hold 19 entries, so adding or removing a
     * site in only one of them shifts every later link.
     */
    String[] urlStrArray;
    private AdView adView;
    private LayoutInflater mInflater;
    /**
     * Created by loadInterstitialAd during onCreate, so onBackPressed can rely on it being
     * non-null.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setTitle(R.string.app_head);

        //banner add
        LinearLayout adViewContainer = findViewById(R.id.linearLayout1);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        // Loading starts here so onBackPressed can later find the ad loaded; if loading fails, the
        // error is ignored and back just closes the screen.
        loadInterstitialAd();

        values = new String[]{"BBC Sport", "Cricbuzz", "Cricinfo", "Cricket World", "Cricket365", "Cricketnext", "FOXSports","NDTV","Rediff", "Sify", "Star Sports", "Supersport", "The Asian Age", "The Hindu",
                            "The Telegraph","Yahoo","Yorkshire Post", "Zee ","Zimbabwe Cricket"};
        urlStrArray= new String[]{"http://www.bbc.com/sport/0/cricket/", "http://www.cricbuzz.com/", "http://www.espncricinfo.com/", "http://www.cricketworld.com/", "http://www.cricket365.com/", "http://ibnlive.in.com/cricketnext/","http://www.foxsports.com.au/cricket",
                "http://sports.ndtv.com/cricket","http://www.rediff.com/cricket","http://www.sify.com/sports/cricket/","http://www.starsports.com/cricket/","http://www.supersport.com/cricket/","http://www.asianage.com/cricket","http://www.thehindu.com/sport/cricket/",
                "http://www.telegraph.co.uk/sport/cricket/","https://cricket.yahoo.com/","http://www.yorkshirepost.co.uk/sport/cricket","http://zeenews.india.com/sports/cricket/index.html","http://www.zimcricket.org/"};

        listView = findViewById(R.id.list);

        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are built from values, so the adapter's item at a position is the same string as
        // values at that position.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_list, values) {

            public View getView(int position, View convertView, ViewGroup parent) {

                // assign the view we are converting to a local variable
                View v = convertView;

                // first check to see if the view is null. if so, we have to inflate it.
                // to inflate it basically means to render, or show, the view.
                if (convertView == null) {
                    // A new row is inflated only when no recycled row is offered; recycled rows
                    // keep their layout and only get new text below.
                    v = mInflater.inflate(R.layout.simple_list, null);
                }

        /*
         * Recall that the variable position is sent in as an argument to this method.
         * The variable simply refers to the position of the current object in the list. (The ArrayAdapter
         * iterates through the list we sent it)
         */

                TextView tv = v.findViewById(R.id.mytext);

                tv.setText(getItem(position));

        /* Finally, return the view, so it can be displayed */
                return v;

            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // When the check reports no connection, the tap only shows a toast and nothing is
                // opened.
                if (!Datacon.checkInternetConnection(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(),"Check your Internet Connection!", Toast.LENGTH_SHORT).show();

                }
                else {
                    // This equals values[position], since the adapter was built from that array.
                    final String itemValue = (String) listView.getItemAtPosition(position);
                    Toast.makeText(getApplicationContext(), itemValue + " site loading... ", Toast.LENGTH_LONG).show();

                    Intent newActivity_web = new Intent(MainActivity.this, Main2Activity.class);

                    newActivity_web.putExtra("title", itemValue);
                    // The same position indexes the address array, so a tap on position 2 sends
                    // urlStrArray[2] together with the title values[2].
                    newActivity_web.putExtra("url", urlStrArray[position]);
                    // The position travels as text, so 2 becomes "2" and the receiver has to read
                    // it as a String extra.
                    newActivity_web.putExtra("pos", position + "");
                    startActivity(newActivity_web);
                }
            }

        });
    }

    public static boolean showing = false;
    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown and its dismissal finishes; else back finishes at once.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }


    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the activity on dismissal makes the ad stand in for the back press that
                // showed it.
                MainActivity.this.finish();
            }
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        interstitialAd.loadAd();
    }
    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created.
        if (adView != null) {
            adView.destroy();
        }
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        // The parent's onDestroy runs after both ads are released.
        super.onDestroy();
    }

        }
