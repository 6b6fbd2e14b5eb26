/*
 * Shows one of three tutorial texts, chosen by the TutorialContent passed to newInstance, and sets
 * a matching toolbar title. The content's string resource id is stored in the arguments, read in
 * onCreateView, used in onViewCreated for the body text, and matched back to a title in onResume.
 */
package com.jalrera.onenightwerewolf.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentTutorialTextBinding
import com.jalrera.onenightwerewolf.fragment.BaseFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener

class TutorialTextFragment: BaseFragment() {

    companion object {
        fun newInstance(description: TutorialContent): TutorialTextFragment {
            return TutorialTextFragment().apply {
                arguments = Bundle().apply {
                    // The resource id itself is stored, not the enum, so the Bundle holds a plain
                    // Int that is kept across fragment recreation.
                    putInt("tutorialContent", description.intValue)
                }
            }
        }
    }

    // View Binding
    private var _binding: FragmentTutorialTextBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var tutorialContentResId = 0

    /**
     * intValue is the body text's string resource and also the key that onResume compares against
     * to pick the title.
     */
    enum class TutorialContent(val intValue: Int) {
        OUTLINE(R.string.OUTLINE_DESCRIPTION),
        GAME_PROGRESS(R.string.GAME_PROGRESS_DESCRIPTION),
        VICTORY_CONDITION(R.string.VICTORY_CONDITION_DESCRIPTION),
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTutorialTextBinding.inflate(inflater, container, false)
        tutorialContentResId = arguments?.getInt("tutorialContent") ?: 0

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentTutorialTextDescriptionText.text = context?.resources?.getString(tutorialContentResId)
    }

    override fun onResume() {
        super.onResume()

        val listener = context as? ActivityToolbarListener

        // Matches the stored id back to its enum entry. For example, GAME_PROGRESS_DESCRIPTION
        // gives the GAME_PROGRESS title. Any other id, including 0, falls back to the OUTLINE
        // title.
        val titleStringResId = when(tutorialContentResId) {
            TutorialContent.OUTLINE.intValue -> {
                R.string.OUTLINE
            }
            TutorialContent.GAME_PROGRESS.intValue -> {
                R.string.GAME_PROGRESS
            }
            TutorialContent.VICTORY_CONDITION.intValue -> {
                R.string.VICTORY_CONDITIONS
            }
            else -> {
                R.string.OUTLINE
            }
        }

        listener?.setToolbaText(titleStringResId)
    }
}
