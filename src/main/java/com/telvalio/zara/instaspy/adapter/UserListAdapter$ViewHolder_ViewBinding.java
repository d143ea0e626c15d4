/*
 * Binds the six view fields of a list-row holder to child views of a row by resource ID in one
 * pass, and clears them again on unbind. The constructor does every lookup at once. unbind nulls
 * each field and then the stored target, so the holder no longer refers to the row's views.
 */
package com.telvalio.zara.instaspy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalio.zara.instaspy.R;
import com.telvalio.zara.instaspy.UI.CircleImageView;
import com.telvalio.zara.instaspy.UI.RegularTextView;

public class UserListAdapter$ViewHolder_ViewBinding<T extends UserListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent under source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.countNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'countNumber'", RegularTextView.class);
        target.profilePicList = Utils.findRequiredViewAsType(source, R.id.profile_pic_list, "field 'profilePicList'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", RegularTextView.class);
        target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tvFullname, "field 'tvFullname'", RegularTextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.contentLl, "field 'contentLl'", RelativeLayout.class);
        target.ivBlur = Utils.findRequiredViewAsType(source, R.id.ivBlur, "field 'ivBlur'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countNumber = null;
        target.profilePicList = null;
        target.tvUsername = null;
        target.tvFullname = null;
        target.contentLl = null;
        target.ivBlur = null;

        this.target = null;
    }
}
