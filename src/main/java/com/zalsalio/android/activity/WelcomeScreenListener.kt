/*
 * Receives the tap-target sequence's finish, step and cancel events and ignores all three, so none
 * of them triggers anything.
 */
package com.zalsalio.android.activity

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

class WelcomeScreenListener : TapTargetSequence.Listener {
    override fun onSequenceFinish() {

    }

    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
    }

    override fun onSequenceCanceled(lastTarget: TapTarget) {

    }

}
