package com.drasatia.alwayson.engagement_stream.presenters;

/**
 * Interface for handling loadMore callbacks.
 */
public interface IOnLoadMoreListener {
    /**
     * Load more content.
     */
    void onLoadMore();
}
