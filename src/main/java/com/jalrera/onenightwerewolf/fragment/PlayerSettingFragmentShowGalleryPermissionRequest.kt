package com.jalrera.onenightwerewolf.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

private class PlayerSettingFragmentShowGalleryPermissionRequest(target: PlayerSettingFragment) : PermissionRequest {
    /**
     * Held weakly so a pending permission request does not keep the fragment alive; once it is
     * gone, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<PlayerSettingFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWGALLERY, 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.deniedPermissionReadExternalStorage()
    }

}
