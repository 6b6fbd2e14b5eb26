/*
 * Shows which player should take the device next, using the name and image for gameManager's
 * gameConfirmOrder. The confirm button asks that player, in a yes/no dialog, whether they are the
 * named player. Answering yes moves on to a new ConfirmRoleFragment.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentPlayerEnterBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.utils.AppDialog

class PlayerEnterFragment : BaseGameFragment() {

    private var _binding: FragmentPlayerEnterBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentPlayerEnterConfirmRoleButton.setOnClickListener { onClickConfirmRoleButton() }

        // Without a gameConfirmOrder, the name and image stay as the layout defines them.
        gameManager?.gameConfirmOrder?.let { gameConfirmOrder ->

            binding.fragmentPlayerEnterPlayerName.text = playerManager?.getPlayerName(gameConfirmOrder)

            val playerImage = playerManager?.getPlayerImage(gameConfirmOrder, false)
            // The name is already set by this point, so a missing context skips only the image
            // load.
            Glide.with(context ?: return)
                .load(playerImage)
                .into(binding.fragmentPlayerEnterPlayerImage)
        }
    }

    /**
     * Each resume sets the toolbar text to R.string.empty, but only when the host implements
     * ActivityToolbarListener.
     */
    override fun onResume() {
        super.onResume()
        ((context as? ActivityToolbarListener ?: return).setToolbaText(R.string.empty))
    }

    private fun onClickConfirmRoleButton() {
        // If the order, the name, the context or the string is missing, the click ends without
        // showing a dialog.
        val gameConfirmOrder = gameManager?.gameConfirmOrder ?: return
        val playerName = playerManager?.getPlayerName(gameConfirmOrder) ?: return

        // 該当のプレイヤーが自分であっているか確認ダイアログを出す
        val message = String.format(context?.resources?.getString(R.string.are_you_a_player) ?: return, playerName)
        // Only the yes button is given a handler, so answering no starts no navigation from this
        // code.
        AppDialog(context ?: return)
            .title(R.string.CONFIRM_PLAYER_TITLE)
            .message(text = message)
            .positiveButton(R.string.yes, click = {
                onClickedPositive()
            })
            .negativeButton(R.string.no)
            .show()
    }

    private fun onClickedPositive() {
        this.replaceNextFragment(ConfirmRoleFragment.newInstance())
    }

    companion object {
        fun newInstance(): PlayerEnterFragment {
            val fragment = PlayerEnterFragment()
            BaseFragment.inject(fragment)
            return fragment
        }
    }
}
