/*
 * Checks and requests the storage and camera permissions that showGallery needs, and routes the
 * outcome back into PlayerSettingFragment. showGalleryWithPermissionCheck opens the chooser at
 * once when all are granted, shows a rationale dialog when one is due, and otherwise requests
 * them. The fragment's onRequestPermissionsResult forwards here, and this file picks between
 * showGallery, the never-ask-again flag and the denial handling.
 */
@file:JvmName("PlayerSettingFragmentPermissionsDispatcher")

package com.jalrera.onenightwerewolf.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

// region PlayerSettingFragment
private const val REQUEST_SHOWGALLERY = 0

/**
 * All three must be granted before showGallery runs.
 */
private val PERMISSION_SHOWGALLERY = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun PlayerSettingFragment.showGalleryWithPermissionCheck() {
    val ctx = requireActivity()
    when {
        PermissionUtils.hasSelfPermissions(ctx, *PERMISSION_SHOWGALLERY) -> showGallery()
        PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWGALLERY) -> showRationalForStorageReadExternalStorage(PlayerSettingFragmentShowGalleryPermissionRequest(this))
        else -> requestPermissions(PERMISSION_SHOWGALLERY, REQUEST_SHOWGALLERY)
    }
}

fun PlayerSettingFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showGallery()
            } else {
                // A denial with no rationale left is treated as never-ask-again; the settings
                // dialog is deferred to the next resume.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWGALLERY)) {
                    onGalleryNeverAskAgain()
                } else {
                    deniedPermissionReadExternalStorage()
                }
            }
        }
    }
}

private class PlayerSettingFragmentShowGalleryPermissionRequest(target: PlayerSettingFragment) : PermissionRequest {
    /**
     * Held weakly so that proceed and cancel do nothing once the fragment has been collected.
     */
    private val weakTarget: WeakReference<PlayerSettingFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWGALLERY, REQUEST_SHOWGALLERY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.deniedPermissionReadExternalStorage()
    }

}
// endregion
