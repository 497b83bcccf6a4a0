/*
 * Binds the seven view fields of AgencySearchMemberActivity to views found by ID, and clears them
 * again. The one-argument constructor searches under the activity window's decor view, while the
 * two-argument one accepts any root view. Butter Knife's findRequiredViewAsType throws when an ID
 * is absent or the view has another type, and it names the field in the message. unbind() may run
 * only once: it clears target first, throws IllegalStateException on a second call, and then nulls
 * every bound field.
 */
package com.lanvatra.ddzx.ui.agencysearchmember;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class AgencySearchMemberActivity_ViewBinding implements Unbinder {
    public AgencySearchMemberActivity target;

    @UiThread
    public AgencySearchMemberActivity_ViewBinding(AgencySearchMemberActivity target) {
        // The decor view is the window's root, so every view in the layout the activity has
        // already set can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgencySearchMemberActivity_ViewBinding(AgencySearchMemberActivity target, View source) {
        this.target = target;

        // The quoted field names are used only in the exception message when a view is missing or
        // has the wrong type.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_agency_search_member_search, "field 'mEtSearch'", EditText.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_agency_search_member_action, "field 'mTvAction'", TextView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_agency_search_member_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mClItem = Utils.findRequiredViewAsType(source, R.id.cl_agency_search_member_item, "field 'mClItem'", ConstraintLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_agency_search_member_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_agency_search_member_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_agency_search_member_id, "field 'mTvMemberId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgencySearchMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind() hits the null check above even
        // though the fields are already gone.
        this.target = null;

        target.mEtSearch = null;
        target.mTvAction = null;
        target.mLlEmpty = null;
        target.mClItem = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvMemberId = null;
    }
}
