/*
 * Screen for writing and sending a push message made of a title and a body. When it opens it loads
 * the rules text, and while the user types it shows a live character count for the body. Sending,
 * whether by the send button or the keyboard's Done action, goes through send(). There the trimmed
 * fields are checked, and only when all checks pass is the presenter called. A successful send
 * posts event 102, shows the server's message and closes the screen.
 */
package com.lanvatra.ddzx.ui.agencypush;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.AgencyPushNotesBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;

/**
 * 消息推送
 */
public class AgencyPushActivity extends BaseMvpActivity<AgencyPushPresenter, AgencyPushModel>
        implements AgencyPushContract.IView, View.OnClickListener {

    @BindView(R.id.et_agency_push_title)
    public EditText mEtTitle;
    @BindView(R.id.et_agency_push_content)
    public EditText mEtContent;
    @BindView(R.id.tv_agency_push_content_length)
    public TextView mTvContentLength;
    @BindView(R.id.tv_agency_push_notes)
    public TextView mTvNotes;
    @BindView(R.id.tv_agency_push_send)
    public TextView mTvSend;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_agency_push;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard using the title field's window whenever the screen pauses.
        hideSoftInput(mEtTitle);
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvSend.setOnClickListener(this);
        mEtContent.addTextChangedListener(new TextWatcherWrap() {
            @Override
            public void afterTextChangedWrap(Editable s) {
                // Counts the untrimmed text. Typing "hello " shows "6/200", while send() checks
                // the trimmed length of 5.
                mTvContentLength.setText(s.length() + "/200");
            }
        });
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends and reports the event as handled. Other actions
                // return false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agency_push_send) {
            send();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("新建消息");
        getNotes();
    }

    /**
     * 接口请求-获取消息推送说明
     */
    private void getNotes() {
        // The loading dialog is shown only when a request will really be made, so onGetNotes is
        // what hides it.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getNotes();
    }

    @Override
    public void onGetNotes(boolean isSuccess, AgencyPushNotesBean bean) {
        hideLoadingDialog();
        // The presenter reports success only when the bean is not null, and && stops at the first
        // false, so getRule() is never called on null. If the rule is missing, the layout's own
        // text stays.
        if (isSuccess && StringUtils.notEmpty(bean.getRule())) {
            mTvNotes.setText(bean.getRule());
        }
    }

    /**
     * 接口请求-发送消息推送
     */
    private void send() {
        // Both fields are trimmed before checking, so spaces alone count as empty.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            // The empty-field message is the field's own hint text.
            showToast(mEtTitle.getHint().toString());
            mEtTitle.requestFocus();
            return;
        }
        // Titles can be up to 20 characters after trimming; a title of 21 is rejected and the
        // focus goes back to the title.
        if (StringUtils.notEmpty(title) && title.length() > 20) {
            showToast("消息标题最大长度为20个字");
            mEtTitle.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(mEtContent.getHint().toString());
            mEtContent.requestFocus();
            return;
        }
        // Body text can be up to 200 characters after trimming, the same limit shown in the
        // counter.
        if (StringUtils.notEmpty(content) && content.length() > 200) {
            showToast("内容最大长度为200个字");
            mEtContent.requestFocus();
            return;
        }
        hideSoftInput(mEtTitle);

        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.send(title, content);
    }

    @Override
    public void onSend(boolean isSuccess, String message) {
        hideLoadingDialog();
        if (isSuccess) {
            EventBusUtils.post(new MessageEvent(102));
            showToast(message);
            finish();
        }
    }
}
