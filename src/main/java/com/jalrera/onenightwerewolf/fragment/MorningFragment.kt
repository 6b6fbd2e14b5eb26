/*
 * Shows the morning screen: creating the view records the MORNING phase through gameManager in a
 * coroutine, and the start-discussion button replaces this screen with a new DiscussionFragment.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalrera.onenightwerewolf.databinding.FragmentMorningBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import kotlinx.coroutines.async

class MorningFragment : BaseGameFragment() {

    private var _binding: FragmentMorningBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMorningBinding.inflate(inflater, container, false)

        // Runs in the view lifecycle scope, so it is cancelled with the view; the view is returned
        // without waiting, and with no gameManager the phase is left unchanged.
        viewLifecycleOwner.lifecycleScope.async {
            gameManager?.setGamePhase(Game.PhasePoint.MORNING)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentMorningStartDisucussionButton.setOnClickListener { onClickStartDiscussionButton() }
    }

    private fun onClickStartDiscussionButton() {
        super.replaceNextFragment(DiscussionFragment.newInstance())
    }

    companion object {
        fun newInstance(): MorningFragment {
            val fragment = MorningFragment()
            // Fragments from newInstance go through BaseFragment.inject, which a plain constructor
            // call skips.
            BaseFragment.inject(fragment)
            return fragment
        }
    }
}
