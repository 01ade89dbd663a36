/*
 * Loads and parses the blood-type JSON when an observer subscribes, then emits the list at most
 * once and completes.
 */
package com.zalrobex.capricornsecret.ui.activity

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.evrarel.support.safe.SafeLoader
import com.google.gson.Gson
import com.zalrobex.capricornsecret.model.BloodTypeBean

class BloodTypeLoader(
    private val activity: BloodTypeActivity
): ObservableOnSubscribe<ArrayList<BloodTypeBean>> {

    override fun subscribe(emitter: ObservableEmitter<ArrayList<BloodTypeBean>>) {
        val jsonList = SafeLoader.loadText("blood_type.json.enc", activity)
        val bloodTypeList = Gson().fromJson<ArrayList<BloodTypeBean>>(jsonList, BloodTypeListToken().type)

        // A null or empty parse result emits nothing, so subscribers see only completion.
        if (bloodTypeList?.isNotEmpty() == true && !emitter.isDisposed) {
            emitter.onNext(bloodTypeList)
        }

        // Completion is skipped once the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

}
