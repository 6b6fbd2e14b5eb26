/*
 * Lets the user edit player names, reorder or remove players, and set each player's picture from
 * the camera or the gallery. On attach the names are copied from playerManager into playerNames.
 * The view-holder and touch-helper callbacks then edit that list in memory, and every pause writes
 * it back through setPlayerNames. Tapping a player's image stores its position in playerOrder and
 * goes through the permission dispatcher before showGallery opens a chooser. onActivityResult
 * applies the picked or captured image to that position. A permission denied with no rationale
 * left sets a flag, so a settings dialog appears on the next resume.
 */
package com.jalrera.onenightwerewolf.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.PlayerSettingRecyclerAdapter
import com.jalrera.onenightwerewolf.adapter.PlayerSettingTouchHelper
import com.jalrera.onenightwerewolf.databinding.FragmentPlayerSettingBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.utils.AppDialog
import com.jalrera.onenightwerewolf.view.viewholder.PlayerSettingViewHolder

import kotlinx.coroutines.launch

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

class PlayerSettingFragment :
        BaseFragment(),
        PlayerSettingViewHolder.PlayerSettingListener,
        PlayerSettingTouchHelper.PlayerSettingTouchListener {
        companion object {
            /**
             * Factory used in place of the constructor so that BaseFragment.inject runs on every
             * new instance.
             */
            fun newInstance() = PlayerSettingFragment().apply {
                BaseFragment.inject(this)
            }
            /**
             * Request code that lets onActivityResult recognise the result of the camera/gallery
             * chooser.
             */
            private const val REQUEST_CHOOSER = 1000
        }

        private var _binding: FragmentPlayerSettingBinding? = null
        /**
         * _binding is set in onCreateView; reading binding while it is null throws.
         */
        private val binding get() = _binding!!
        private var playerSettingAdapter: PlayerSettingRecyclerAdapter? = null
        /**
         * MediaStore entry that showGallery creates as the camera's output target;
         * onActivityResult deletes it when it goes unused.
         */
        private var cameraPhotoUri: Uri? = null
        /**
         * Adapter position whose image is being edited; stored before the asynchronous permission
         * and chooser flow so the result can be applied to the right row.
         */
        private var playerOrder: Int? = null
        /**
         * In-memory working copy of the names; it stays null if playerManager was null at attach,
         * and then reads return "" and edits are ignored.
         */
        private var playerNames: MutableList<String>? = null
        private var doesShowOneMoreSetting = false

        override fun onAttach(context: Context) {
                super.onAttach(context)
                initializeObjects(context)
                // Names are read once per attach, e.g. a playerCount of 4 builds the list from
                // getPlayerName(0) through getPlayerName(3).
                playerManager?.let { playerManager ->
                        // create player name list
                        playerNames = MutableList(playerManager.playerCount) { i -> playerManager.getPlayerName(i) }
                        //create recycler adapter
                        playerSettingAdapter = PlayerSettingRecyclerAdapter(context, this, playerManager)
                }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentPlayerSettingBinding.inflate(inflater, container, false).let {
                _binding = it
                it.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // recycler view setting
                binding.fragmentPlayerSettingRecyclerView.run {
                        layoutManager = LinearLayoutManager(this@PlayerSettingFragment.context)
                        setHasFixedSize(true)
                        DividerItemDecoration(
                                binding.fragmentPlayerSettingRecyclerView.context,
                                LinearLayoutManager(this@PlayerSettingFragment.context).orientation
                        ).also {
                                // Without a context, onViewCreated returns here and skips both the
                                // adapter and the touch helper.
                                this@PlayerSettingFragment.context?.let { c -> it.setDrawable(c.resources.getDrawable(R.drawable.line_divider_white)) } ?: return
                        }.apply {
                                addItemDecoration(this)
                        }
                        // With no adapter (playerManager was null at attach) the method returns
                        // before attaching the touch helper.
                        playerSettingAdapter?.let {
                                binding.fragmentPlayerSettingRecyclerView.adapter = it
                        } ?: return
                }
                // recycler view touch event (drag and drop, swipe)
                roleManager?.let {
                        playerManager?.let { playerManager ->
                                PlayerSettingTouchHelper(playerManager, it, this)
                        } ?: return
                }?.setTouchHelper(binding.fragmentPlayerSettingRecyclerView) ?: return
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                super.onActivityResult(requestCode, resultCode, data)
                // The empty entry inserted for the camera is deleted when the chooser was
                // cancelled or another image was picked.
                val picked = data?.data
                // The entry is removed on cancel, or when the returned URI differs from
                // cameraPhotoUri, as it does for a gallery pick; an OK result with no data keeps
                // the entry, which becomes the result below.
                if (requestCode == REQUEST_CHOOSER && (resultCode != Activity.RESULT_OK || (picked != null && picked != cameraPhotoUri))) {
                        cameraPhotoUri?.let { context?.contentResolver?.delete(it, null, null) }
                }
                if (requestCode == REQUEST_CHOOSER && resultCode == Activity.RESULT_OK) {
                        // Prefers the URI returned in the intent and falls back to the camera
                        // output; returns when both are null.
                        val result = data?.data ?: cameraPhotoUri ?: return
                        // Runs in the view's lifecycle scope, so it is dropped if the view is
                        // destroyed first; notifyItemChanged redraws only the edited row.
                        viewLifecycleOwner.lifecycleScope.launch {
                                val i = playerOrder ?: return@launch
                                playerManager?.setPlayerImage(i, result)
                                binding.fragmentPlayerSettingRecyclerView.adapter?.notifyItemChanged(i)
                        }
                }
        }

        override fun onResume() {
                super.onResume()
                // show permission dialog
                if (doesShowOneMoreSetting) {
                        oneMoreAllow()
                        doesShowOneMoreSetting = false
                }
                // setting activity toolbar
                (context as? ActivityToolbarListener)?.setToolbaText(R.string.PLAYER_SETTING)
        }

        override fun onPause() {
                super.onPause()
                // Saving on every pause keeps edits when the user leaves the screen.
                savePlayerNames()
        }

        override fun getPlayerName(position: Int): String {
                // A null list yields ""; a position outside a non-null list throws.
                return playerNames?.get(position) ?: ""
        }

        override fun afterPlayerNameChanged(position: Int, playerName: String) {
                // Positions at or past the end are ignored, e.g. with 3 names, position 3 does
                // nothing; a null list counts as size 0.
                if (position >= playerNames?.size ?: 0) { return }
                playerNames?.set(position, playerName)
        }

        override fun onMove(fromPosition: Int, toPosition: Int) {
                playerNames?.let {
                        // Exchanges the two entries directly rather than shifting the ones between
                        // them.
                        val tmp = it[fromPosition]
                        it[fromPosition] = it[toPosition]
                        it[toPosition] = tmp
                }
        }

        override fun onSwiped(position: Int) {
                // Entries after the removed position shift down by one.
                playerNames?.removeAt(position)
        }

        // save player name to realm
        private fun savePlayerNames() {
                // Writes the whole list, not only changed names, in the view's lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch {
                        playerNames?.let { playerManager?.setPlayerNames(it as ArrayList<String>) }
                }
        }

        override fun onTouchPlayerImageEdit(position: Int) {
                playerOrder = position
                showGalleryWithPermissionCheck()
        }

        override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<String>,
                grantResults: IntArray
        ) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                // Forwards to the dispatcher extension, which handles only its own request code.
                onRequestPermissionsResult(requestCode, grantResults)
        }

        fun showGallery() {
                val photoTitle = "${System.currentTimeMillis()}.jpg"
                val values = ContentValues().apply {
                        put(MediaStore.Images.Media.TITLE, photoTitle)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                val ctx = context ?: return
                // Creates an empty MediaStore image entry whose URI the camera receives as
                // EXTRA_OUTPUT.
                cameraPhotoUri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
                val galleryIntent = Intent(Intent.ACTION_PICK)
                galleryIntent.type = "image/*"
                val r = ctx.resources
                // Camera is the chooser's main intent and the gallery is added through
                // EXTRA_INITIAL_INTENTS, so both appear; the title string is looked up by name at
                // runtime.
                val chooser = Intent.createChooser(
                        cameraIntent,
                        r.getString(r.getIdentifier("SELECT_TAKE_PICTURE", "string", ctx.packageName))
                )
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent))
                startActivityForResult(chooser, REQUEST_CHOOSER)
        }

        fun deniedPermissionReadExternalStorage() {
                // rationale can be shown -> toast, otherwise -> show app setting dialog
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(context, R.string.FAILED_START_GALLERY, Toast.LENGTH_SHORT).show()
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(context, R.string.FAILED_START_GALLERY, Toast.LENGTH_SHORT).show()
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        Toast.makeText(context, R.string.FAILED_START_CAMERA, Toast.LENGTH_SHORT).show()
                } else {
                        oneMoreAllow()
                }
        }

        private fun deniedPermission(permission: String, toastMessage: Int) {
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, permission)) {
                        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                        return
                }
                oneMoreAllow()
        }

        fun showRationalForStorageReadExternalStorage(request: PermissionRequest) {
                showRationalForStorage(request, R.string.PLEASE_ALLOW_GALLERY, R.string.FAILED_START_GALLERY)
        }

        /**
         * Allow calls proceed, which requests the permissions again; Deny cancels the request and
         * then shows failedMessage.
         */
        private fun showRationalForStorage(request: PermissionRequest, pleaseAllowMessage: Int, failedMessage: Int) {
                context?.let { ctx ->
                        AppDialog(ctx)
                                .message(pleaseAllowMessage)
                                .positiveButton(R.string.ALLOW) { request.proceed() }
                                .negativeButton(R.string.DENY) {
                                        request.cancel()
                                        Toast.makeText(ctx, failedMessage, Toast.LENGTH_SHORT).show()
                                }
                                .show()
                } ?: return
        }

        /**
         * Only sets the flag; onResume shows the dialog, since the app settings screen is the only
         * place left to grant access.
         */
        fun onGalleryNeverAskAgain() {
                // show app setting dialog at next resume
                doesShowOneMoreSetting = true
        }

        /*
         *  show permission setting dialog
         *  -> send to app setting when click allow button
         */
        private fun oneMoreAllow() {
                // Allow opens this app's details screen, addressed by a "package:" URI built from
                // the package name.
                context?.let { ctx ->
                        AppDialog(ctx)
                                .message(R.string.PLEASE_ALLOW_CAMERA_SETTING)
                                .positiveButton(R.string.ALLOW) {
                                        Intent().apply {
                                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                data = Uri.fromParts("package", ctx.packageName, null)
                                        }.let { startActivity(it) }
                                }
                                .negativeButton(R.string.cancel)
                                .show()
                } ?: return
        }
}
