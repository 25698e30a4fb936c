package com.zalsalio.android.registration.login.view

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

// Resets the user status once the status result arrives.
internal class ResetUserStatusCallback (val fragment: LoginFragment) : ResultCallback<Status> {
    /**
     * The status is never inspected, so a failed result resets just like a success.
     */
    override fun onResult(status: Status) {
        fragment.resetUserStatus(true)
    }
}
