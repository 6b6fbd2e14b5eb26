/*
 * Shows the credits and links screen: a list of title, name and link entries plus the app's
 * version name. When the list adapter reports a row click, the entry at the same position is
 * looked up and its link is opened through CustomTabsHelper.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.AboutListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentAboutBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.utils.CustomTabsClient.CustomTabsHelper
import com.jalrera.onenightwerewolf.utils.CustomTabsClient.CustomTabsHelper.WebViewUrl
import com.jalrera.onenightwerewolf.utils.CustomUtil

class AboutFragment : BaseFragment(), RecyclerViewHolderListener {

    private var _binding: FragmentAboutBinding? = null
    private val binding: FragmentAboutBinding
        get() = checkNotNull(_binding)

    /**
     * Each entry maps "title" and "name" to display text and "url" to a WebViewUrl. The list order
     * must match the adapter's row positions, because clicks are resolved by index.
     */
    private var aboutItems: ArrayList<HashMap<String, Any>>? = null

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment().apply {
                BaseFragment.inject(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on every view creation from string resources. The first entry's title is empty
        // and the last uses the literal "Etc" instead of a resource.
        aboutItems = arrayListOf(
            hashMapOf(
                "title" to "",
                "name" to resources.getString(R.string.APP_OFFICIAL_SITE),
                "url" to WebViewUrl.URL_OFFICIAL
            ),
            hashMapOf(
                "title" to resources.getString(R.string.PROGRAM),
                "name" to resources.getString(R.string.JALRERA),
                "url" to WebViewUrl.URL_PROGRAM
            ),
            hashMapOf(
                "title" to resources.getString(R.string.ILLUST),
                "name" to resources.getString(R.string.NARI),
                "url" to WebViewUrl.URL_DESGIN
            ),
            hashMapOf(
                "title" to resources.getString(R.string.ILLUST),
                "name" to resources.getString(R.string.EMIKO_HAYASHI),
                "url" to WebViewUrl.URL_OFFICIAL_ILLUST_HAYASHI
            ),
            hashMapOf(
                "title" to resources.getString(R.string.ILLUST),
                "name" to resources.getString(R.string.MONSTER_OCTOPUS),
                "url" to WebViewUrl.URL_OFFICIAL_ILLUST_OCTOPUS
            ),
            hashMapOf(
                "title" to resources.getString(R.string.SOUND),
                "name" to resources.getString(R.string.YUUKI_TAKEZAWA),
                "url" to WebViewUrl.URL_SOUND
            ),
            hashMapOf(
                "title" to resources.getString(R.string.TRANSLATION),
                "name" to resources.getString(R.string.MASAKO_LEE),
                "url" to WebViewUrl.URL_TRANSLATE
            ),
            hashMapOf(
                "title" to resources.getString(R.string.SUPERVISOR),
                "name" to resources.getString(R.string.AKIHISA_OKUI),
                "url" to WebViewUrl.URL_SUPERVISOR
            ),
            hashMapOf(
                "title" to resources.getString(R.string.ORIGINAL),
                "name" to resources.getString(R.string.CARD_GAME),
                "url" to WebViewUrl.URL_CARD_GAME
            ),
            hashMapOf(
                "title" to "Etc",
                "name" to resources.getString(R.string.PRIVACY_POLICY),
                "url" to WebViewUrl.URL_PRIVACY_POLICY
            )
        )
        // Without a context neither the adapter nor the version text is set, so the screen stays
        // empty.
        val context = this.context ?: return
        aboutItems?.let { items ->
            binding.fragmentAboutList.adapter = AboutListAdapter(context, items, this)
        }
        binding.fragmentAboutVersionText.text = CustomUtil.getVersionName(context)
    }

    override fun onResume() {
        super.onResume()
        (context as? ActivityToolbarListener)?.setToolbaText(R.string.ABOUT)
    }

    override fun onClickListButton(position: Int) {
        // Only a null list returns here. A position outside the list makes ArrayList.get throw
        // IndexOutOfBoundsException.
        val item = aboutItems?.get(position) ?: return
        // An entry whose "url" is missing or is not a WebViewUrl is ignored silently.
        val url = item["url"] as? WebViewUrl ?: return
        val context = this.context ?: return
        CustomTabsHelper().openWebView(url, context)
    }
}
