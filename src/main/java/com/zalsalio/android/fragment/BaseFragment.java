/*
 * Base fragment that resets a shared static flag to true on every fragment creation, so the next
 * resume reports a screen view.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public static boolean RESUME_FROM_ACTIVITY_AND_BACK = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RESUME_FROM_ACTIVITY_AND_BACK = true;
    }
}
