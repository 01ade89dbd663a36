// Stand-in for RxPermissions (not served here): asks Android for permissions through a headless fragment and emits one Permission per name.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Subscribe on the main thread. Permissions already granted are answered at once; for the others
 * Android is asked, and all answers are emitted, in the order given, once the result arrives.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            permissions.forEach { emitter.onNext(Permission(it, true, false)) }
            emitter.onComplete()
        } else {
            fragment().request(missing.toTypedArray()) { results ->
                for (name in permissions) {
                    val granted = results[name] ?: isGranted(name)
                    emitter.onNext(Permission(name, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)))
                }
                emitter.onComplete()
            }
        }
    }

    private fun fragment(): RxPermissionsFragment {
        val fm = activity.supportFragmentManager
        (fm.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        return RxPermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}

/**
 * Headless fragment that makes the request and hands back the answers.
 */
class RxPermissionsFragment : Fragment() {
    /**
     * Not retained across configuration changes, so a rotation mid-request drops the callback; the
     * real fragment retains its instance.
     */
    private var pending: ((Map<String, Boolean>) -> Unit)? = null

    fun request(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        // A second request before the answer replaces the first callback, so that Observable never
        // completes; the real library keeps a subject per permission.
        pending = callback
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending ?: return
        pending = null
        callback(permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}
