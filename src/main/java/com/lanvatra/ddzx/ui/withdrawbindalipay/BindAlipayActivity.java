/*
 * Screen where the user enters a real name and an Alipay account to bind. On start it asks the
 * presenter for notice text and shows it if it is non-empty. Tapping save validates both fields,
 * hides the keyboard, shows a loading dialog and sends the bind request. onBind closes the dialog
 * and, on success, returns RESULT_OK to the caller and finishes.
 */
package com.lanvatra.ddzx.ui.withdrawbindalipay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.BindAlipayNotesBean;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;

public class BindAlipayActivity extends BaseMvpActivity<BindAlipayPresenter, BindAlipayModel>
        implements BindAlipayContract.IView, View.OnClickListener {

    @BindView(R.id.et_bind_alipay_realname)
    public EditText mEtRealName;
    @BindView(R.id.et_bind_alipay_account)
    public EditText mEtAlipayAccount;
    @BindView(R.id.tv_bind_alipay_notes)
    public TextView mTvNotes;
    @BindView(R.id.tv_bind_alipay_save)
    public TextView mTvSave;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.bind_alipay_title);
        getNotes();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bind_alipay_save) {
            bind();
        }
    }

    private void getNotes() {
        // The call is skipped if the presenter is not attached yet.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getNotes();
    }

    @Override
    public void onGetNotes(BindAlipayNotesBean bean) {
        String notes = bean.getNotice();
        if (StringUtils.notEmpty(notes)) {
            mTvNotes.setText(notes);
        }
    }

    private void bind() {
        String realName = mEtRealName.getText().toString().trim();
        String account = mEtAlipayAccount.getText().toString().trim();
        // An empty field shows its own hint as the toast, so the hint text doubles as the error
        // message; the real name is checked first.
        if (StringUtils.isEmpty(realName)) {
            showToast(mEtRealName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(mEtAlipayAccount.getHint().toString());
            return;
        }
        // Input is validated before the presenter check, so a missing presenter still shows the
        // empty-field toast but drops a valid submission without feedback.
        if (mPresenter == null) {
            return;
        }
        hideSoftInput(mEtRealName);
        // The dialog shown here is closed only in onBind, so the presenter must call back on both
        // success and error.
        showLoadingDialog();
        mPresenter.bind(realName, account);
    }

    @Override
    public void onBind(boolean success, String msg) {
        hideLoadingDialog();
        // On failure the screen stays open with the input untouched, and msg is not shown.
        if (success) {
            showToast("绑定支付宝成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput(mEtRealName);
    }
}
