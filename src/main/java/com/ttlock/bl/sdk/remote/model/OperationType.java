/*
 * Declares a type with no fields or methods.
 */
package com.ttlock.bl.sdk.remote.model;

public class OperationType {
}
