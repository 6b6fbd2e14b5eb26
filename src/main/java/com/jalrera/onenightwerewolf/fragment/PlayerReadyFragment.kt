/*
 * Sets up the pre-game screen where the player count and role list are adjusted before a game
 * starts. The fragment puts a role grid into its layout as a child fragment and marks the game
 * phase as player-ready. It then wires its buttons: plus and minus change players and roles
 * together, the two setting buttons move to other fragments, and start opens the game activity if
 * the roles allow it. Each resume, and each count change, redraws the count text and reloads the
 * grid.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.jalrera.onenightwerewolf.BaseActivityListener
import com.jalrera.onenightwerewolf.GameStartActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentPlayerReadyBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.utils.setEnabledFilter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PlayerReadyFragment : BaseFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeObjects(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // _binding is set here, so binding must not be read before this line, since its getter
        // throws while _binding is null.
        _binding = FragmentPlayerReadyBinding.inflate(inflater, container, false)

        initializeObjects(context)

        // The role grid is a child fragment, since its container is in this fragment's layout, so
        // reloadRoles must look it up there too.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_player_ready_roles_container,
                RoleGridFragment.newInstance()
            )
            .commit()

        // Runs in the view's lifecycle scope, so the phase update is cancelled if the view is
        // destroyed first; nothing waits for its result.
        viewLifecycleOwner.lifecycleScope.async {
            gameManager?.setGamePhase(Game.PhasePoint.PLAYER_READY)
        }

        // The root view is returned with a key listener attached, so the back key reaches this
        // fragment through that view.
        return bindBackEvent(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fragmentPlayerReadyPlayerPlusButton.setOnClickListener {
            onClickPlayerPlusButton()
        }
        binding.fragmentPlayerReadyPlayerMinusButton.setOnClickListener {
            onClickPlayerMinusButton()
        }

        binding.fragmentPlayerReadyGameStartButton.setOnClickListener {
            onClickGameStartButton()
        }
        binding.fragmentPlayerReadyPlayerSettingButton.setOnClickListener {
            onClickPlayerSettingButton()

        }
        binding.fragmentPlayerReadyRoleSettingButton.setOnClickListener {
            onClickRoleSettingButton()

        }
    }


    private var _binding: FragmentPlayerReadyBinding? = null
    /**
     * Throws a NullPointerException whenever it is read while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Refreshes on every resume, so the count and grid reflect changes made while this fragment
     * was not resumed.
     */
    override fun onResume() {
        super.onResume()
        val toolbarListener = (context as? ActivityToolbarListener)
        toolbarListener?.setToolbaText(R.string.SETTING_NUMBER_OF_PLAYER)
        updateNumberOfPlayerText()
        reloadRoles()
    }

    private fun bindBackEvent(view: View?): View? {

        // The view must be focusable and focused to receive key events at all; without these two
        // steps the back listener below never fires.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Returning true consumes the back press; false leaves it to normal back handling.
        view?.setOnKeyListener { _, keyCode, keyEvent ->
            val activity = this.activity
            // Only key release counts, so one press triggers one check rather than one on down and
            // one on up.
            if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.action == KeyEvent.ACTION_UP
                && activity is RewardManager.RewardManagerActivityListener
            ){
                when {
                    // Back is intercepted only if the reward manager reports an enabled role id
                    // and the activity also implements RewardControllerListener; in every other
                    // case the press is not consumed.
                    activity.rewardManager()?.hasEnableRoleId() == true -> {
                        when (activity) {
                            is RewardManager.RewardControllerListener -> {
                                activity.confirmBackToTitle()
                                true
                            }
                            else -> false
                        }
                    }
                    else -> false
                }
            } else false
        }
        return view
    }

    private fun updateNumberOfPlayerText() {
        // A missing playerManager is shown as a count of 0.
        val playerCount = playerManager?.playerCount ?: 0

        binding.fragmentPlayerReadyNumPlayerText.text = playerCount.toString()

        // The maximum is checked first, so a count at or above it disables only plus; minus
        // changes only in the last two branches.
        when{
            playerCount >= PlayerManager.MAX_PLAYERS -> {
                binding.fragmentPlayerReadyPlayerPlusButton.setEnabledFilter(false)
            }
            playerCount <= PlayerManager.MIN_PLAYERS -> {
                binding.fragmentPlayerReadyPlayerMinusButton.setEnabledFilter(false)
            }
            else -> {
                binding.fragmentPlayerReadyPlayerPlusButton.setEnabledFilter(true)
                binding.fragmentPlayerReadyPlayerMinusButton.setEnabledFilter(true)
            }
        }
    }

    private fun reloadRoles() {
        // If the grid is not in the container yet, the lookup yields nothing and the reload is
        // skipped.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_player_ready_roles_container)

        if (fragment is RoleGridFragment) {
            fragment.reloadRoles()
        }
    }

    private fun onClickPlayerPlusButton() {
        // The player and role changes come before the refresh, so the text and grid show the new
        // state; each added player adds one CITIZEN role, keeping the two counts in step.
        viewLifecycleOwner.lifecycleScope.launch {
            playerManager?.addPlayer()
            roleManager?.addRole(Role.RoleConstIds.CITIZEN)
            updateNumberOfPlayerText()
            reloadRoles()
        }
    }

    private fun onClickPlayerMinusButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Removes one player and one role, mirroring the plus button.
            playerManager?.removePlayer()
            roleManager?.removeRole()
            updateNumberOfPlayerText()
            reloadRoles()
        }
    }

    private fun onClickRoleSettingButton() {
        replaceNextFragment(RoleSettingFragment.newInstance())
    }

    private fun onClickPlayerSettingButton() {
        replaceNextFragment(PlayerSettingFragment.newInstance())
    }

    private fun onClickGameStartButton() {
        // A missing roleManager counts as startable; only an explicit false shows the warning and
        // stops here.
        val canStart = roleManager?.canStart() ?: true
        if(!canStart) {
            Toast.makeText(context, R.string.ROLE_WEREWOLF_TOO_MANY_MESSAGE, Toast.LENGTH_SHORT).show()
            return
        }
        val activity = activity
        // The next activity starts only if the host activity implements BaseActivityListener;
        // otherwise the click does nothing.
        if (activity is BaseActivityListener) {
            activity.startNextActivityWithFinish(GameStartActivity::class.java)
        }
    }

    companion object {

        fun newInstance(): PlayerReadyFragment {
            val fragment = PlayerReadyFragment()
            inject(fragment)
            return fragment
        }
    }
}
