package app.share

import android.Manifest
import android.os.Build
import app.core.AppContext
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Asks for the storage permissions the document lists need on devices below API 30 (from 30 the
 * app asks for all-files access in the system settings instead).
 */
object PermissionHelper {
    /** The user granted every permission asked for. */
    const val GRANTED = 1

    /** At least one was refused; asking again may still show the system dialog. */
    const val DENIED = 2

    /** At least one was refused for good: only the app's settings screen can grant it now. */
    const val PERMANENTLY_DENIED = 3

    var permissions: List<String> = emptyList()

    /** The permissions to ask for on this device. */
    fun updatePermissionList() {
        permissions = if (Build.VERSION.SDK_INT < 30) {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** Asks for [permissions] and tells [onResult] GRANTED, DENIED or PERMANENTLY_DENIED. */
    @JvmStatic
    fun requestPermissions(onResult: (Int) -> Any?) {
        if (permissions.isEmpty()) updatePermissionList()
        Dexter.withContext(AppContext.getContext())
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    onResult(
                        when {
                            report.areAllPermissionsGranted() -> GRANTED
                            report.isAnyPermissionPermanentlyDenied -> PERMANENTLY_DENIED
                            else -> DENIED
                        }
                    )
                }

                override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            })
            .check()
    }
}
