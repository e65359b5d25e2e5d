/*
 * Cycles through the server list AllAdsKeyPlace.videoAds. LoadVideoInterstitialAd picks the ad at
 * videoAdsPos and moves the position on. ShowVideoAd plays that ad looped in a non-cancelable
 * full-screen dialog, with an install button and a close control. The close control appears after
 * the ad's skip time. Closing sets AllAdsKeyPlace.closeFlag to true and, for
 * ChangeActivityWithAds, opens the waiting screen.
 */
package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.SDK.VideoAd;

/**
 * The app's own video ads from the server, shown in a full-screen dialog, one after another.
 */
public class AllVideoIntertitialAds {
    /**
     * Ad chosen by the last LoadVideoInterstitialAd; ShowVideoAd reloads it if it is missing from
     * the current list.
     */
    static VideoAd videoAd;

    /**
     * Picks the ad at videoAdsPos for the next show and moves videoAdsPos on, back to 0 after the last.
     */
    public static void LoadVideoInterstitialAd(Context context) {
        if (AllAdsKeyPlace.videoAds == null || AllAdsKeyPlace.videoAds.size() == 0) return;
        // Resets the position when the list has shrunk below it, so get() stays in range.
        if (AllAdsKeyPlace.videoAdsPos >= AllAdsKeyPlace.videoAds.size()) AllAdsKeyPlace.videoAdsPos = 0;
        videoAd = AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos);
        // Wraps around: with 3 ads and position 2, index 2 is picked and the position becomes 0.
        AllAdsKeyPlace.videoAdsPos = (AllAdsKeyPlace.videoAdsPos + 1) % AllAdsKeyPlace.videoAds.size();
    }

    public static void ShowVideoAdsOnCreate(Context context) {
        // Passes no intent, so closing the dialog only dismisses it.
        ShowVideoAd(context, null);
    }

    /**
     * Opens intentClassName once the ad is closed, or at once when there is no ad.
     */
    public static void ChangeActivityWithAds(Activity context, Class intentClassName, String clickButton) {
        Intent intent = new Intent(context, intentClassName);
        if (AllAdsKeyPlace.videoAds == null || AllAdsKeyPlace.videoAds.size() == 0) {
            context.startActivity(intent);
            return;
        }
        // Stays false while the dialog is open; the close handler sets it back to true.
        AllAdsKeyPlace.closeFlag = false;
        ShowVideoAd(context, intent);
    }

    private static void ShowVideoAd(final Context context, final Intent next) {
        // Picks an ad if none is held yet or the list was replaced since the last pick.
        if (!AllAdsKeyPlace.videoAds.contains(videoAd)) LoadVideoInterstitialAd(context);
        final VideoAd ad = videoAd;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_video_ad);
        // Back presses cannot dismiss it; only the close control ends the ad.
        dialog.setCancelable(false);
        final VideoView videoView = dialog.findViewById(R.id.videoView);
        final TextView txtClose = dialog.findViewById(R.id.txtClose);
        ((TextView) dialog.findViewById(R.id.txtAppName)).setText(ad.getAppName());
        Glide.with(context).load(ad.getAppLogo()).placeholder(R.drawable.logo).error(R.drawable.logo)
                .into((ImageView) dialog.findViewById(R.id.imgLogo));

        videoView.setVideoURI(Uri.parse(ad.getVideoUrl()));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Loops so the video keeps playing until the user closes the dialog.
                mp.setLooping(true);
            }
        });
        // No system "can't play" alert over the ad; the close control still appears.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
        videoView.start();

        dialog.findViewById(R.id.btnInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download link with ACTION_VIEW; the dialog stays open behind it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAppDownloadLink())));
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback before dismissing so the player is released with the dialog.
                videoView.stopPlayback();
                dialog.dismiss();
                AllAdsKeyPlace.closeFlag = true;
                if (next != null) context.startActivity(next);
            }
        });

        // Skip time is in seconds: "5" shows the close control after 5000 ms, while a blank or
        // unparsable value leaves 0, so it appears at the next main-thread turn.
        int skipSeconds = 0;
        try {
            skipSeconds = Integer.parseInt(ad.getVideoSkipTime().trim());
        } catch (Exception e) {
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                txtClose.setVisibility(View.VISIBLE);
            }
        }, skipSeconds * 1000L);
        dialog.show();
    }
}
