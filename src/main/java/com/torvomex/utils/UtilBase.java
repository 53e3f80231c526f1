/*
 * Declares an empty abstract type with no members.
 */
package com.torvomex.utils;

public abstract class UtilBase {
}
