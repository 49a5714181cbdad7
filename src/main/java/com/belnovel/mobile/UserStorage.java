package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where the signed-in user is kept between launches.
 */
public interface UserStorage {
    void storeUser(@NonNull User user);

    @Nullable
    User getStoredUser();

    @Nullable
    User removeStoredUser();
}
