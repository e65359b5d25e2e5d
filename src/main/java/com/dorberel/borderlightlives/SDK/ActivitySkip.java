/*
 * Shows the shared app list from Common in a three-column grid and offers a skip button into
 * MainMenuActivity. onCreate builds one random entry per list item, hands both lists to AllAdapter
 * and wires the skip button. Common.crossPlatformData must be filled before this screen opens, or
 * the grid is empty.
 */
package com.dorberel.borderlightlives.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberel.borderlightlives.Activity.MainMenuActivity;
import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivitySkip extends AppCompatActivity {
    RecyclerView moreappdata;
    List<String> colors = new ArrayList<>();
    AllAdapter skipAdapter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        moreappdata = findViewById(R.id.moreappdata);

        colors.clear();
        for (int i = 0; i < Common.crossPlatformData.size(); i++) {
            Random rand = new Random();
            // nextInt(2) yields 0 or 1, so each entry is "3" or "4".
            int dummy = 3 + rand.nextInt(2);
            colors.add(dummy + "");

        }
        skipAdapter = new AllAdapter((ArrayList<CrossPlatformDatum>) Common.crossPlatformData, ActivitySkip.this, colors);
        moreappdata.setLayoutManager(new GridLayoutManager(ActivitySkip.this, 3));
        moreappdata.setAdapter(skipAdapter);

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes my_boolean_key as true and finishes this screen, so it leaves the back
                // stack.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class).putExtra("my_boolean_key", true));
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back opens the menu with my_boolean_key set to false. This screen is not finished here,
        // and the default back behaviour is not invoked.
        startActivity(new Intent(ActivitySkip.this, MainMenuActivity.class).putExtra("my_boolean_key", false));
    }
}
