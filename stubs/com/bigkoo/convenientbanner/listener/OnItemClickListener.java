/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner), which no registry
 * here serves: called with the position of the item that was tapped.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
