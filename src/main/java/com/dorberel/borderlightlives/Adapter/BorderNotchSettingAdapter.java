/*
 * Supplies list cells for a list of raw video resource names. Each cell is inflated once, sized
 * from the screen size and cached in a ViewHolder. On every bind it loads the named raw resource
 * into the thumbnail with Glide and sets a tap handler. The handler stores the tapped name in the
 * static selectedVideo and then calls MagicEdgeLightActivity.setVideoWallpaper().
 */
package com.dorberel.borderlightlives.Adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorberel.borderlightlives.Activity.MagicEdgeLightActivity;
import com.dorberel.borderlightlives.R;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BorderNotchSettingAdapter extends BaseAdapter {

    Context cntx;
    LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * caller's list directly.
     */
    List<String> arrayList = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds whichever position was bound most recently, not the
     * one that was tapped.
     */
    public static String lastBoundVideo;
    public static String selectedVideo;

    int width, height;

    public BorderNotchSettingAdapter(Context cntx, List<String> arrayList) {
        inflater = (LayoutInflater) cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cntx = cntx;
        this.arrayList = arrayList;
        // Half the screen width, with height 100 px more, e.g. 1080 px wide gives width 540 and
        // height 640.
        width = cntx.getResources().getDisplayMetrics().widthPixels / 2;
        height = width + 100;
    }

    @Override
    public int getCount() {
        // One less than the list size, so the final list entry is never offered as a cell.
        return arrayList.size() - 1;
    }

    @Override
    public String getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_border, null);
            holder = new ViewHolder();
            holder.selectableRoundedImageView = view.findViewById(R.id.thumbnail);
            holder.imageView = view.findViewById(R.id.play_thumb);
            holder.frameLayout = view.findViewById(R.id.frm);

            // Scales a 92 px play icon from a 1080x1920 reference, e.g. a 720x1280 screen gives
            // 720*92/1080 = 61 by 61 after integer division.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cntx.getResources().getDisplayMetrics().widthPixels * 92 / 1080, cntx.getResources().getDisplayMetrics().heightPixels * 92 / 1920);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.imageView.setLayoutParams(layoutParams);

            // Thumbnail is 490x690 on the reference screen; on 720x1280 it becomes 326x460, with 3
            // px margins.
            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(cntx.getResources().getDisplayMetrics().widthPixels * 490 / 1080, cntx.getResources().getDisplayMetrics().heightPixels * 690 / 1920);
            frameLayout.setMargins(3, 3, 3, 3);
            holder.selectableRoundedImageView.setLayoutParams(frameLayout);

            // Tagging the holder lets recycled views skip inflation and the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            Uri uri = Uri.parse(arrayList.get(position));
            if (uri != null) {
                lastBoundVideo = arrayList.get(position).replace(".mp4", "");
                // Looks up a raw resource id by the entry's name; the platform returns 0 when no
                // match exists.
                int drawableResourceId = cntx.getResources().getIdentifier(arrayList.get(position),
                        "raw", cntx.getPackageName());
                // An android.resource URI built from the package and numeric id lets Glide decode
                // the raw video into the thumbnail.
                Glide.with(cntx).load(Uri.parse("android.resource://" + cntx.getPackageName() + "/" + drawableResourceId)).into(holder.selectableRoundedImageView);

                // A new listener is set on every bind, so a recycled view always refers to its
                // current position.
                holder.selectableRoundedImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read from the list at click time, so it holds the tapped entry; set
                        // before setVideoWallpaper() is called.
                        selectedVideo = arrayList.get(position).replace(".mp4", "");
                        MagicEdgeLightActivity.setVideoWallpaper();
                    }
                });
            }
        } catch (Exception e) {
            // Errors are only logged, and the view is still returned, possibly still showing a
            // recycled thumbnail.
            Log.e("TAG", "getView: " + e.getMessage());

        }
        return view;
    }

    class ViewHolder {
        SelectableRoundedImageView selectableRoundedImageView;
        ImageView imageView;
        FrameLayout frameLayout;
    }
}
