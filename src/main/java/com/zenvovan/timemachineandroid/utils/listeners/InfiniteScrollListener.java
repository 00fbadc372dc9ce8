/*
 * Single-method callback that hands its implementer a page number through onLoadMore.
 */
package com.zenvovan.timemachineandroid.utils.listeners;

public interface InfiniteScrollListener {
    void onLoadMore(int page);
}
