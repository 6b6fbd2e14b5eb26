/*
 * Shows the tutorial menu, where each of four entries replaces this fragment with a tutorial page.
 * Outline, game progress and victory condition all open TutorialTextFragment and differ only in
 * the TutorialContent value passed in. The roles entry opens TutorialRoleFragment instead. On each
 * resume the toolbar title is set to the tutorial string if the host implements
 * ActivityToolbarListener.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentTutorialBinding
import com.jalrera.onenightwerewolf.fragment.tutorial.TutorialRoleFragment
import com.jalrera.onenightwerewolf.fragment.tutorial.TutorialTextFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener

class TutorialFragment: BaseFragment() {

    private var _binding: FragmentTutorialBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): TutorialFragment {
            val fragment = TutorialFragment()
            fragment.inject()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentTutorialBinding.inflate(inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentTutorialOutline.setOnClickListener {
            replaceNextFragment(TutorialTextFragment.newInstance(TutorialTextFragment.TutorialContent.OUTLINE))
        }

        binding.fragmentTutorialGameProgress.setOnClickListener {
            replaceNextFragment(TutorialTextFragment.newInstance(TutorialTextFragment.TutorialContent.GAME_PROGRESS))
        }
        
        binding.fragmentTutorialAboutRoles.setOnClickListener {
            replaceNextFragment(TutorialRoleFragment.newInstance())
        }

        binding.fragmentTutorialVictoryCondition.setOnClickListener {
            replaceNextFragment(TutorialTextFragment.newInstance(TutorialTextFragment.TutorialContent.VICTORY_CONDITION))
        }
    }

    override fun onResume() {
        super.onResume()

        val context = this.context
        // Set on each resume rather than once, so the title is reapplied whenever this fragment
        // becomes active again.
        if(context is ActivityToolbarListener) {
            context.setToolbaText(R.string.TUTORIAL)
        }
    }
}
