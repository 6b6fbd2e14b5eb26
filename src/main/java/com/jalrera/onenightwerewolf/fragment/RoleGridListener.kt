package com.jalrera.onenightwerewolf.fragment

/**
 * Callback for taps on items in the role grid.
 */
interface RoleGridListener {

    /**
     * リストの詳細ボタンが押されたとき.
     *
     * @param position RoleGridAdapter.getItemで指定したインデックス. (配役順ではない)
     */
    fun onClickListButton(position: Int)

}
