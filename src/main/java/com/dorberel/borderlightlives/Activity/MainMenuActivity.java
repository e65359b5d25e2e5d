package com.dorberel.borderlightlives.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.R;

/**
 * Main menu opened by the splash and the promo grid; its button opens OptionActivity behind an
 * interstitial.
 */
public class MainMenuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.ShowInterstitialAds(MainMenuActivity.this, OptionActivity.class, "Start");
            }
        });
    }
}
