/*
 * Supplies user records to a list view and builds a new row for each position with username, full
 * name, a 1-based rank and a profile picture. The picture is taken from an in-memory map keyed by
 * URL when present, otherwise Picasso loads it from the URL. Rows at or past showCount have their
 * content captured into a blurred image after layout, and then the content is hidden. notifyMe
 * swaps in a new list and cutoff and triggers a redraw.
 */
package com.telvalio.zara.instaspy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.wasabeef.blurry.Blurry;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvalio.zara.instaspy.R;
import com.telvalio.zara.instaspy.UI.CircleImageView;
import com.telvalio.zara.instaspy.UI.RegularTextView;
import com.telvalio.zara.instaspy.wrapper.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserListAdapter extends BaseAdapter {



    ArrayList<UserModel> followsArr;
    Map<String, Bitmap> imageCache;
    Context context;
    /**
     * Count of leading rows shown unblurred. With 3, positions 0 to 2 are plain and 3 onward are
     * blurred.
     */
    private int showCount = 0;
    private LayoutInflater mInflater;

    static class ViewHolder {
        @BindView(R.id.count_number)
        RegularTextView countNumber;
        @BindView(R.id.profile_pic_list)
        CircleImageView profilePicList;
        @BindView(R.id.tvUsername)
        RegularTextView tvUsername;
        @BindView(R.id.tvFullname)
        RegularTextView tvFullname;
        @BindView(R.id.contentLl)
        RelativeLayout contentLl;
        @BindView(R.id.ivBlur)
        ImageView ivBlur;

        /**
         * Binding fills the annotated fields from view, and the tag lets later code find this
         * holder from the row.
         */
        ViewHolder(View view) {

            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public UserListAdapter(Context context, ArrayList<UserModel> followsArr, int showCount) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.followsArr = followsArr;
        this.showCount = showCount;
        this.imageCache = new HashMap<>();

    }

    /**
     * Every call inflates a fresh row, so the blur and visibility state set below starts from the
     * layout's defaults.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        view = View.inflate(context, R.layout.item_list, null);
        holder = new ViewHolder(view);
        view.setTag(holder);

        holder.tvUsername.setText(followsArr.get(position).getUsername());
        holder.tvFullname.setText(followsArr.get(position).getFull_name());

        Bitmap loadedBitmap = imageCache.get(followsArr.get(position).getProfile_pic_url());
        if (loadedBitmap != null) {

            holder.profilePicList.setImageBitmap(loadedBitmap);
        } else {
            String profilePicUrl = followsArr.get(position).getProfile_pic_url();
            // Picasso is asked to load only a non-empty URL.
            if (!profilePicUrl.equalsIgnoreCase("")) {
                Picasso.with(context).load(profilePicUrl).into(holder.profilePicList);
            }
        }

        // Below the cutoff, the content is shown and the blur image is hidden.
        if (position < showCount) {
            holder.contentLl.setVisibility(View.VISIBLE);
            holder.ivBlur.setVisibility(View.GONE);
        } else {
            // Entries past the visible count are replaced by a blurred snapshot of their content
            holder.contentLl.post(new Runnable() {
                @Override
                public void run() {
                    // Posting defers the capture until the row has been laid out. The content is
                    // hidden only after it is captured into ivBlur.
                    Blurry.with(context).radius(24).capture(holder.contentLl).into(holder.ivBlur);

                    holder.contentLl.setVisibility(View.GONE);
                }
            });

        }

        if (position >= 0) {
            // The rank is 1-based, so position 0 shows "1".
            holder.countNumber.setText("" + (position + 1));
        }

        return view;
    }

    /**
     * Replaces the list and cutoff together, so the rebuilt rows use the new blur boundary.
     */
    public void notifyMe(ArrayList<UserModel> followsArr, int showCount) {
        this.followsArr = followsArr;
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    public int getCount() {
        return followsArr.size();
    }

    /**
     * An out-of-range position throws from the list lookup.
     */
    public UserModel getItem(int position) {
        return followsArr.get(position);
    }

    /**
     * Every row reports id 0, so ids do not distinguish items.
     */
    public long getItemId(int position) {
        return 0;
    }

}
