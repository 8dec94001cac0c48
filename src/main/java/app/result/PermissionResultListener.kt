package app.result

import androidx.activity.result.ActivityResultCallback

/** The result of a permission request (ActivityResultContracts.RequestPermission), handed on as [onPermissionResult]. */
interface PermissionResultListener : ActivityResultCallback<Boolean> {
    fun onPermissionResult(obj: Any?)

    override fun onActivityResult(result: Boolean) = onPermissionResult(result)
}
