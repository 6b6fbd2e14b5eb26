/*
 * Hosts the tutorial fragments under a toolbar whose Up arrow steps back through them.
 * TutorialFragment is put in the container at creation. Later fragments arrive through
 * replaceNextFragment, and a fragment can set the toolbar title through setToolbaText.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityTutorialBinding
import com.jalrera.onenightwerewolf.fragment.TutorialFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener

class TutorialActivity : BaseActivity(), BaseActivity.NextFragmentListener, ActivityToolbarListener {

    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragment()
        setSupportActionBar(binding.activityTutorialToolBar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initFragment() {
        // replace rather than add, so the container holds only the first tutorial fragment.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.activity_tutorial_container, TutorialFragment.newInstance())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With an empty back stack Up closes the activity; otherwise it pops one fragment,
                // so Up walks back through the tutorial pages.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolbaText(stringId: Int) {
        // The toolbar is looked up by id; if it is not found, the title stays unchanged.
        findViewById<Toolbar>(R.id.activity_tutorial_tool_bar)?.setTitle(stringId)
    }

    override fun replaceNextFragment(nextFragment: Fragment) {
        // Passes this activity's container id, so the base class swaps fragments in the right
        // view.
        super.replaceNextFragment(R.id.activity_tutorial_container, nextFragment)
    }
}
