/*
 * Shows the role of the player whose turn it is to confirm, as a name and an image, and moves on
 * to AbilityActionFragment when the action button is tapped. The player index comes from
 * gameManager.gameConfirmOrder and is checked against playerCount. The player's role id then
 * selects the name from roleNameList and the image URI that Glide loads. The toolbar text is
 * cleared on each resume.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentConfirmRoleBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener

class ConfirmRoleFragment : BaseGameFragment() {

    private var _binding: FragmentConfirmRoleBinding? = null
    // このプロパティは onCreateView() 以降で有効です。
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): ConfirmRoleFragment {
            return ConfirmRoleFragment().apply {
                inject(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConfirmRoleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentConfirmRoleAbilityActionButton.setOnClickListener {
            onClickAbilityActionButton()
        }

        // Without a game manager or an order, the button is still wired, but the name and image
        // keep their layout defaults.
        val gameConfirmOrder = gameManager?.gameConfirmOrder ?: return

        // A null playerManager counts as zero players, so no index passes; with 4 players, order 3
        // shows player 3's role and order 4 shows nothing.
        if (gameConfirmOrder < playerManager?.playerCount ?: 0) {
            playerManager?.getPlayerRoleId(gameConfirmOrder)?.let {
                // Falls back to empty text when the role manager or its name list is null.
                binding.fragmentConfirmRoleName.text = roleManager?.roleConst?.roleNameList?.get(it) ?: ""
                // Glide needs a context, so the image is skipped if the fragment is detached.
                context?.let { safeContext ->
                    Glide.with(safeContext).load(roleManager?.getRoleImageUri(it)).into(binding.fragmentConfirmRoleImage)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (context as? ActivityToolbarListener)?.setToolbaText(R.string.empty)
    }

    fun onClickAbilityActionButton() {
        super.replaceNextFragment(AbilityActionFragment.newInstance())
    }
}
