package com.lanvatra.ddzx.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher whose callbacks do nothing unless overridden, so a caller overrides only the *Wrap
 * methods it needs.
 */
public abstract class TextWatcherWrap implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextChangedWrap(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChangedWrap(s);
    }

    public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChangedWrap(Editable s) {
    }
}
