/*
 * Contract for fragments: hooks to set up the view and the data, a lazy flag, and starting
 * activities by class, with an optional Bundle or request code. Through IBaseView it also covers
 * dialog, popup, keyboard and toast calls.
 */
package com.lanvatra.ddzx.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IBaseFragment extends IBaseView {
    void initView(View view);

    void initData(@Nullable Bundle savedInstanceState);

    boolean isLazyFragment();

    void startActivity(@NonNull Class clazz);

    void startActivity(@NonNull Class clazz, Bundle bundle);

    void startActivityForResult(@NonNull Class clazz, int requestCode);

    void startActivityForResult(@NonNull Class clazz, Bundle bundle, int requestCode);
}
