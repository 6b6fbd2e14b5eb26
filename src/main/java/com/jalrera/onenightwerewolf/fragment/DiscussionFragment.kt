/*
 * Runs the discussion countdown and shows the roles in a child RoleGridFragment. A DiscussionTimer
 * is built in onViewCreated with the MorningActivity host and this fragment as its interval
 * listener, so ticks arrive in onUpdateTime. The timer starts in onResume and stops in onPause,
 * where the host's sound is also released, so it runs only while the screen is in front. The plus
 * and minus buttons adjust the time. The finish button closes this activity and opens
 * VoteActivity.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrera.onenightwerewolf.MorningActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.VoteActivity
import com.jalrera.onenightwerewolf.databinding.FragmentDiscussionBinding
import com.jalrera.onenightwerewolf.model.DiscussionTimer

class DiscussionFragment : BaseGameFragment(), DiscussionTimer.IntervalListener {

    private var _binding: FragmentDiscussionBinding? = null
    // このプロパティは onCreateView() 以降で有効です
    private val binding get() = _binding!!

    private var discussionTimer: DiscussionTimer? = null

    interface SoundEventListener {
        fun onReleaseSound()
    }

    companion object {
        fun newInstance(): DiscussionFragment {
            return DiscussionFragment().apply {
                inject(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionBinding.inflate(inflater, container, false)

        // The container lives in this fragment's layout, so the grid is a child fragment that is
        // restored with this view. commit() is asynchronous, so the replacement runs after this
        // view has been returned.
        childFragmentManager.beginTransaction().let {
            it.replace(R.id.fragment_discussion_roles_container, RoleGridFragment.newInstance(true)).commit()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fragmentDiscussionFinishButton.setOnClickListener { onClickFinishDiscussionButton() }
        // A host that is not a MorningActivity is passed as null.
        discussionTimer = DiscussionTimer(
            activity as? MorningActivity,
            this
        )
        binding.fragmentDiscussionTimePlusButton.setOnClickListener {
            discussionTimer?.plusMinute()
        }
        binding.fragmentDiscussionTimeMinusButton.setOnClickListener {
            discussionTimer?.minusMinute()
        }

        // The listeners and timer are set up before calling super, which only calls Fragment's
        // onViewCreated.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts the timer again after the stop in onPause.
        discussionTimer?.startTimer()
    }

    override fun onPause() {
        super.onPause()
        discussionTimer?.stopTimer(false)
        (activity as? MorningActivity)?.onReleaseSound()
    }

    override fun onUpdateTime(minutes: String, seconds: String) {
        // The parts arrive as strings and are joined as given, e.g. "3" and "05" give "3:05".
        binding.fragmentDiscussionTimeText.text = minutes + ":" + seconds
    }

    private fun onClickFinishDiscussionButton() {
        // 現在のアクティビティを終了して投票画面へ遷移する
        activity?.finish()
        // Same steps as BaseFragment.replaceNextActivity, written inline.
        startActivity(Intent(context, VoteActivity::class.java))
    }
}
