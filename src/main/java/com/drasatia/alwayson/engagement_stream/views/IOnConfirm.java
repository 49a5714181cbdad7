package com.drasatia.alwayson.engagement_stream.views;

/**
 * Single-method callback, onConfirmTapped, so it can be the target of a lambda.
 */
public interface IOnConfirm {
    void onConfirmTapped();
}
