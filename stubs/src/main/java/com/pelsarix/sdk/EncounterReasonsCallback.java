package com.pelsarix.sdk;

import java.util.List;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the answer to a request for the
 * reasons a chat can be started for.
 */
public interface EncounterReasonsCallback {
    void onError(PagerException exception);

    void onSuccess(List<EncounterReason> reasons);
}
