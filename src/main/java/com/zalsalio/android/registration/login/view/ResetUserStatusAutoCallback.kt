package com.zalsalio.android.registration.login.view

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

// Resets the user status with the default flag once the status result arrives.
internal class ResetUserStatusAutoCallback (val fragment: LoginFragment) : ResultCallback<Status> {
    override fun onResult(status: Status) {
        // The status is never inspected, and unlike ResetUserStatusCallback no flag is passed.
        fragment.resetUserStatus()
    }
}
