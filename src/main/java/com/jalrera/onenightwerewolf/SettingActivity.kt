/*
 * Hosts the settings screens under a toolbar with an up button. SettingFragment starts in the
 * container, later fragments replace it through the base class, and fragments can set the toolbar
 * title.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivitySettingBinding
import com.jalrera.onenightwerewolf.fragment.SettingFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener

class SettingActivity : BaseActivity(), BaseActivity.NextFragmentListener,
    ActivityToolbarListener {

    // region Property
    private lateinit var binding: ActivitySettingBinding
    // endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.activitySettingToolBar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initFragment()
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.activity_setting_container,
            SettingFragment.newInstance()
        ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) { // アクションバーの戻るを押された場合
            // With no back-stack entries the start fragment is showing, so up closes the activity;
            // otherwise it returns to the previous fragment. Both paths return true so the
            // superclass does not handle the up press again.
            if (supportFragmentManager.backStackEntryCount == 0) { // 現在開始のFragmentの場合
                finish()
                return true
            }
            supportFragmentManager.popBackStack() // 一つ前のFragmentに戻す
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun replaceNextFragment(nextFragment: Fragment) = super.replaceNextFragment(R.id.activity_setting_container, nextFragment )

    override fun setToolbaText(stringId: Int) {
        // The toolbar is looked up by id on each call, and a missing view leaves the title
        // unchanged.
        findViewById<Toolbar>(R.id.activity_setting_tool_bar)?.setTitle(stringId)
    }
}
