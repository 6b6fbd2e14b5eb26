/*
 * Shows the settings screen: a theme list, an about button that opens AboutFragment, and two
 * switches that read and write the martyr-win and madman-villager options through a
 * GameSettingManager. The manager is created in onViewCreated before setupSwitchMode runs, so both
 * switches start from the stored values. Each later toggle writes straight back to the manager.
 * The toolbar title is set on every resume when the host implements ActivityToolbarListener.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.ThemeSettingListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentSettingBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.GameSettingManager

class SettingFragment: BaseFragment() {

    private var _binding: FragmentSettingBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until onViewCreated; while null, both switches read as unchecked and toggles are
     * dropped by the safe calls.
     */
    private var gameSettingManager: GameSettingManager? = null

    companion object {
        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            fragment.inject()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return

        gameSettingManager = GameSettingManager(context)

        val themeSettingListAdapter = ThemeSettingListAdapter(context)


        binding.fragmentSettingThemeList.adapter = themeSettingListAdapter
        binding.fragmentSettingAboutButton.setOnClickListener { onClickAboutButton() }

        setupSwitchMode()
    }

    override fun onResume() {
        super.onResume()

        // Only a host implementing ActivityToolbarListener gets the title; for any other host this
        // does nothing.
        val context = this.context
        if(context is ActivityToolbarListener) {
            context.setToolbaText(R.string.SETTING)
        }
    }

    private fun setupSwitchMode() {
        // Checked states are assigned before the listeners are attached, so loading the stored
        // values does not fire onChangedMartyrMode or onChangedMadmanVillagerMode and write the
        // same values back.
        binding.fragmentSettingMartyrSwitch.isChecked = this.gameSettingManager?.doesMartyrWin ?: false
        binding.fragmentSettingMadmanVillagerSwitch.isChecked = this.gameSettingManager?.doesMadmanVilagger ?: false

        binding.fragmentSettingMartyrSwitch.setOnCheckedChangeListener {
            _, isChecked ->
            onChangedMartyrMode(isChecked)
        }
        binding.fragmentSettingMadmanVillagerSwitch.setOnCheckedChangeListener {
            _, isChecked ->
            onChangedMadmanVillagerMode(isChecked)
        }
    }

    private fun onClickAboutButton() {
        super.replaceNextFragment(AboutFragment.newInstance())
    }

    private fun onChangedMartyrMode(isChecked: Boolean) {
        this.gameSettingManager?.doesMartyrWin = isChecked
    }

    private fun onChangedMadmanVillagerMode(isChecked: Boolean) {
        this.gameSettingManager?.doesMadmanVilagger = isChecked
    }
}
