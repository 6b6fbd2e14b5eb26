/*
 * Shows the role list in a grid through a RoleGridAdapter built from roleManager, with a flag that
 * chooses black role-name text. newInstance puts the flag into the arguments, and onCreateView
 * reads it from there. onAttach turns off shouldSendScreenName and runs initializeObjects.
 * onViewCreated then builds the adapter with the flag, and reloadRoles redraws the grid. The flag
 * is written to the saved state and read back in onViewStateRestored.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalrera.onenightwerewolf.adapter.RoleGridAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentRoleGridBinding

class RoleGridFragment : BaseFragment() {

    companion object {

        /** 配役名の文字色が黒か判断するキー */
        private const val KEY_ROLE_NAME_TEXT_COLOR_IS_BLACK =
            "key_role_name_text_color_is_black"

        /** このクラスの新しいインスタンスを生成して返す */
        fun newInstance(isNameBlack: Boolean = false): RoleGridFragment {
            val fragment =
                RoleGridFragment()
            val bundle = Bundle()
            bundle.putBoolean(
                KEY_ROLE_NAME_TEXT_COLOR_IS_BLACK,
                isNameBlack
            )
            fragment.arguments = bundle
            return fragment
        }

    }

    //region variables.

    /** bindingクラス */
    private var _binding: FragmentRoleGridBinding? = null
    private val binding get() = _binding!!

    /** 配役名の文字色が黒かどうか */
    private var isTextBlack: Boolean = false

    //endregion

    //region override methods.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRoleGridBinding.inflate(inflater, container, false)
        // With no arguments, or no stored key, the flag falls back to false.
        this.isTextBlack = arguments?.getBoolean(KEY_ROLE_NAME_TEXT_COLOR_IS_BLACK)
            ?: false
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Set before super.onAttach so the field is already false while the base class's own
        // onAttach runs.
        shouldSendScreenName = false
        super.onAttach(context)
        initializeObjects(
            context
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.context ?: return
        // With no roleManager the grid gets no adapter and stays empty.
        roleManager?.also {
            val adapter =
                RoleGridAdapter(
                    context, it, isTextBlack
                )
            binding.fragmentRoleGridView.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current flag so a recreated fragment can read it back.
        outState.putBoolean(KEY_ROLE_NAME_TEXT_COLOR_IS_BLACK, isTextBlack)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // This runs after onViewCreated, so the adapter has already been given the flag from the
        // arguments; a null bundle yields false here.
        this.isTextBlack = savedInstanceState?.getBoolean(KEY_ROLE_NAME_TEXT_COLOR_IS_BLACK)
            ?: false
        super.onViewStateRestored(savedInstanceState)
    }

    //endregion

    //region public methods.

    /** 配役一覧をリロードする */
    fun reloadRoles() {
        // Redraws the visible cells from the existing adapter without replacing it; this needs the
        // view to exist, since binding throws otherwise.
        binding.fragmentRoleGridView.invalidateViews()
    }

    //endregion
}
