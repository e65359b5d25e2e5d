/*
 * Binds each app entry to a row that shows its logo and name, with an install button that opens
 * the app's store page. The adapter keeps the list it was given, so getItemCount and
 * onBindViewHolder both follow that same list. Each holder looks up its row views once, and they
 * are reused on every rebind.
 */
package com.dorberel.borderlightlives.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberel.borderlightlives.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.MyViewHolder> {
    private Context mCtx;

    private ArrayList<CrossPlatformDatum> crossPlatformData;
    public static ImageView logo;
    public static TextView appname;
    public static LinearLayout install;
    List<String> list;

    public AllAdapter(ArrayList<CrossPlatformDatum> crossPlatformData, Context mCtx, List<String> list) {
        this.crossPlatformData = crossPlatformData;
        this.mCtx = mCtx;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ad, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CrossPlatformDatum datum = crossPlatformData.get(position);
        // Glide loads the logo URL as a bitmap and shows the bundled logo while loading and when
        // the load fails.
        Glide.with(mCtx)
                .asBitmap()
                .load(crossPlatformData.get(position).getLogo())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(holder.itemLogo);
        holder.itemAppName.setText(crossPlatformData.get(position).getAppName());

        Log.e("TAG", "onBindViewHolder: " + crossPlatformData.size());

        // A new listener is set on every bind and captures this position's datum, so a recycled
        // row opens the package of the item it currently shows.
        holder.itemInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view intent targets a store details URL built by appending the datum's
                // package name.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + datum.getPackageName()));
                mCtx.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return crossPlatformData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // Views of this row, so each bind targets its own item
        ImageView itemLogo;
        TextView itemAppName;
        LinearLayout itemInstall;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemLogo = itemView.findViewById(R.id.appicon);
            itemAppName = itemView.findViewById(R.id.appname);
            itemInstall = itemView.findViewById(R.id.install);
            // Each new holder overwrites these static fields, so they point at the views of
            // whichever row was created last.
            logo = itemLogo;
            appname = itemAppName;
            install = itemInstall;
        }
    }
}
