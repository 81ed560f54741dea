/*
 * A single method that hands an EditUserInfoHolder to the implementer.
 */
package com.ralmevio.menzis.contracts;

import com.ralmevio.menzis.adapters.EditUserInfoHolder;

public interface AdapterBinder {
    void setAdapter(EditUserInfoHolder holder);
}
