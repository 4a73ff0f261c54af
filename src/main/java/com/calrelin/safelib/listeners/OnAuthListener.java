/*
 * Single-method callback interface that receives an AccountInfo object when invoked.
 */
package com.calrelin.safelib.listeners;

import com.calrelin.safelib.beans.AccountInfo;

public interface OnAuthListener {
    void onAuth(AccountInfo accountInfo);
}
