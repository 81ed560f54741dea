package com.ralmevio.menzis.contracts;

/**
 * Reports the finance row that was tapped: its position and its title.
 */
public interface ErrorCallback {
    void onFinanceItemSelected(int resource, String type);
}
