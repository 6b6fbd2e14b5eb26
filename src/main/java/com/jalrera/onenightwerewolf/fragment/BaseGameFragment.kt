package com.jalrera.onenightwerewolf.fragment

import android.content.Context

/**
 * Base of the game-screen fragments. The managers come from the host activity on attach, so they
 * are ready from onCreateView on.
 */
open class BaseGameFragment : BaseFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeObjects(context)
    }
}
