/*
 * Interface declaring no methods, so implementing it adds no behaviour.
 */
package com.calrelin.safelib.listeners;

public interface OnConfirmListener {
}
