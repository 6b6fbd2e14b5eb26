/*
 * Builds a sectioned role guide with three groups (werewolf, citizen and teruteru). Each group has
 * a header image loaded by Glide, followed by a RoleTutorialListAdapter for that RoleSection.
 * onCreateView builds the combined MergeAdapter, onViewCreated attaches it to the list, and
 * onResume sets the toolbar title. If context is null during onCreateView, no adapter is built and
 * the list stays empty.
 */
package com.jalrera.onenightwerewolf.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.RoleTutorialListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentTutorialRoleBinding
import com.jalrera.onenightwerewolf.fragment.BaseFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager

class TutorialRoleFragment: BaseFragment() {
    companion object {
        fun newInstance(): TutorialRoleFragment {
            return TutorialRoleFragment()
        }
    }

    // View Binding
    private var _binding: FragmentTutorialRoleBinding? = null
    private val binding get() = _binding!!

    private var themeChanger: ThemeChanger? = null
    /**
     * These lateinit adapters are only assigned inside the context block in onCreateView, so
     * reading them when that block was skipped throws.
     */
    private lateinit var werewolfAdapter: RoleTutorialListAdapter
    private lateinit var citizenAdapter: RoleTutorialListAdapter
    private lateinit var teruteruAdapter: RoleTutorialListAdapter
    private var mergeAdapter: MergeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTutorialRoleBinding.inflate(inflater, container, false)
        initializeObjects(context)

        context?.let {
            themeChanger = ThemeChanger(it)
        }

        val rootView = binding.root

        // Each section needs its own header View instance, because one view can appear in the list
        // only once, so the same layout is inflated three times.
        val werewolf = inflater.inflate(R.layout.view_team_header, null)
        val citizen = inflater.inflate(R.layout.view_team_header, null)
        val teruteru = inflater.inflate(R.layout.view_team_header, null)

        context?.let {
            val manager = RoleConstManager(it)

            werewolfAdapter = RoleTutorialListAdapter(it, manager, RoleConstManager.RoleSection.WEREWOLF)
            citizenAdapter = RoleTutorialListAdapter(it, manager, RoleConstManager.RoleSection.CITIZEN)
            teruteruAdapter = RoleTutorialListAdapter(it, manager, RoleConstManager.RoleSection.TERUTERU)

            // Glide loads the image asynchronously into the header's ImageView; if the layout has
            // no view with that id, the header is shown without an image.
            werewolf?.findViewById<ImageView>(R.id.view_team_header_image)?.also { imageView ->
                Glide.with(it).load(manager.getHeaderRoleSectionImage(RoleConstManager.RoleSection.WEREWOLF)).into(imageView)

            }

            citizen?.findViewById<ImageView>(R.id.view_team_header_image)?.also { imageView ->
                Glide.with(it).load(manager.getHeaderRoleSectionImage(RoleConstManager.RoleSection.CITIZEN)).into(imageView)

            }

            teruteru?.findViewById<ImageView>(R.id.view_team_header_image)?.also { imageView ->
                Glide.with(it).load(manager.getHeaderRoleSectionImage(RoleConstManager.RoleSection.TERUTERU)).into(imageView)
            }

            // The order of the add calls sets the row order: each header is followed by its roles,
            // and the sections run werewolf, citizen, then teruteru.
            mergeAdapter = MergeAdapter()
            mergeAdapter?.addView(werewolf)
            mergeAdapter?.addAdapter(werewolfAdapter)
            mergeAdapter?.addView(citizen)
            mergeAdapter?.addAdapter(citizenAdapter)
            mergeAdapter?.addView(teruteru)
            mergeAdapter?.addAdapter(teruteruAdapter)
        }

        return rootView
    }

    /**
     * The title is set again on every resume, so it comes back after returning from another screen
     * that changed it.
     */
    override fun onResume() {
        super.onResume()

        val listener = context as? ActivityToolbarListener
        listener?.setToolbaText(R.string.ABOUT_ROLES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mergeAdapter was built in onCreateView, which runs before this; it is null if context
        // was missing there.
        binding.fragmentTutorialRoleList.adapter = mergeAdapter
    }
}
