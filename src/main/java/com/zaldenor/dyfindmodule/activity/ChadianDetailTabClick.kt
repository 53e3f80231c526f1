/*
 * Scrolls the detail list to the section for the tapped tab and then marks that tab as selected.
 * The first three tabs map to fixed list positions. The fourth and fifth map to positions the
 * activity records for recommendations and discussion, each shifted by the list's header count.
 * Each scroll passes TitleContainerHeight as the pixel offset from the top of the list.
 */
package com.zaldenor.dyfindmodule.activity

import android.widget.TextView

internal class ChadianDetailTabClick(
    private val index: Int,
    private val activity: ChadianDetailActivity
) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        when {
            // Indices 0 to 2 go to items 2 to 4; for example, index 1 scrolls to item 3.
            index < 3 -> {
                activity.totalLayoutManager.scrollToPositionWithOffset(
                    index + 2,
                    activity.TitleContainerHeight
                )
                // scroll once more after the list has laid out
                activity.mBinding.rvContainer.postDelayed(
                    {
                        activity.totalLayoutManager.scrollToPositionWithOffset(
                            index + 2,
                            activity.TitleContainerHeight
                        )
                    }, 20
                )
            }
            // The target is the header count plus recommendIndex; for example, 2 headers and a
            // recommendIndex of 5 give item 7.
            index == 3 -> {
                activity.totalLayoutManager.scrollToPositionWithOffset(
                    activity.mBinding.rvContainer.headers_includingRefreshCount + activity.recommendIndex,
                    activity.TitleContainerHeight
                )
            }
            // The target is the header count plus discussIndex, worked out the same way as for the
            // fourth tab.
            index == 4 -> {
                activity.totalLayoutManager.scrollToPositionWithOffset(
                    activity.mBinding.rvContainer.headers_includingRefreshCount + activity.discussIndex,
                    activity.TitleContainerHeight
                )
            }
        }
        // select the tab after the scroll has settled
        activity.mBinding.rvContainer.postDelayed(
            {
                // This also runs for an index above 4, which scrolls nothing but still selects the
                // tab.
                activity.setTabSelect(index)
            }, 20
        )
    }
}
