/*
 * Looks up the sign-in screen's views by resource id and stores them in the package-visible fields
 * of a SignInActivity, then sets those fields back to null on unbind. The one-argument constructor
 * passes the activity's decor view to the two-argument constructor, which does every lookup. Every
 * lookup is required, so construction must come after the activity's layout is in place. Unbind is
 * meant to run once; afterwards the binding holds no activity reference.
 */
package com.lanvatra.ddzx.ui.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the root of the activity's window, so ids anywhere in the content layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. A failure stops the remaining fields from
    // being filled.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mTvConsecutiveSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_title_days, "field 'mTvConsecutiveSignInDays'", TextView.class);
    // Days 1 to 7 each get a day label and an award label, bound in pairs.
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day1, "field 'mTvDay1'", TextView.class);
    target.mTvDay1Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day1_award, "field 'mTvDay1Award'", TextView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day2, "field 'mTvDay2'", TextView.class);
    target.mTvDay2Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day2_award, "field 'mTvDay2Award'", TextView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day3, "field 'mTvDay3'", TextView.class);
    target.mTvDay3Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day3_award, "field 'mTvDay3Award'", TextView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day4, "field 'mTvDay4'", TextView.class);
    target.mTvDay4Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day4_award, "field 'mTvDay4Award'", TextView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day5, "field 'mTvDay5'", TextView.class);
    target.mTvDay5Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day5_award, "field 'mTvDay5Award'", TextView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day6, "field 'mTvDay6'", TextView.class);
    target.mTvDay6Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day6_award, "field 'mTvDay6Award'", TextView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day7, "field 'mTvDay7'", TextView.class);
    target.mTvDay7Award = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day7_award, "field 'mTvDay7Award'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_btn, "field 'mTvSignIn'", TextView.class);
    target.mTvNotes1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_notes_1, "field 'mTvNotes1'", TextView.class);
    target.mTvNotes2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_notes_2, "field 'mTvNotes2'", TextView.class);
    target.mTvNotes3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_notes_3, "field 'mTvNotes3'", TextView.class);
    target.mTvStoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_story_title, "field 'mTvStoryTitle'", TextView.class);
    target.mIvStoryImage = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_story_image, "field 'mIvStoryImage'", ImageView.class);
    target.mTvStoryContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_story_content, "field 'mTvStoryContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    // Releasing every view reference lets the views be collected even if the activity object
    // outlives them; code reading these fields after unbind sees null.
    target.mSrl = null;
    target.mTvConsecutiveSignInDays = null;
    target.mTvDay1 = null;
    target.mTvDay1Award = null;
    target.mTvDay2 = null;
    target.mTvDay2Award = null;
    target.mTvDay3 = null;
    target.mTvDay3Award = null;
    target.mTvDay4 = null;
    target.mTvDay4Award = null;
    target.mTvDay5 = null;
    target.mTvDay5Award = null;
    target.mTvDay6 = null;
    target.mTvDay6Award = null;
    target.mTvDay7 = null;
    target.mTvDay7Award = null;
    target.mTvSignIn = null;
    target.mTvNotes1 = null;
    target.mTvNotes2 = null;
    target.mTvNotes3 = null;
    target.mTvStoryTitle = null;
    target.mIvStoryImage = null;
    target.mTvStoryContent = null;
  }
}
