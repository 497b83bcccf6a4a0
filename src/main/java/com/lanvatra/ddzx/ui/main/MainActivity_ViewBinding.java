/*
 * Binds MainActivity's radio group and five tab buttons from a view, and clears them again on
 * unbind. The one-argument constructor binds against the activity window's decor view. unbind sets
 * every bound field to null and can succeed only once.
 */
package com.lanvatra.ddzx.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must keep these ids and classes.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRadioGroup'", RadioGroup.class);
        target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'mRbHome'", RadioButton.class);
        target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.rb_main_video, "field 'mRbVideo'", RadioButton.class);
        target.mRbTeamMember = Utils.findRequiredViewAsType(source, R.id.rb_main_team_member, "field 'mRbTeamMember'", RadioButton.class);
        target.mRbTeamAgency = Utils.findRequiredViewAsType(source, R.id.rb_main_team_agency, "field 'mRbTeamAgency'", RadioButton.class);
        target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'mRbMine'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mRbHome = null;
        target.mRbVideo = null;
        target.mRbTeamMember = null;
        target.mRbTeamAgency = null;
        target.mRbMine = null;
    }
}
