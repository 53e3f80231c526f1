/*
 * Declares an empty abstract class with no members or behaviour of its own.
 */
package com.dalsanor.withbiz.imagepicker.adapter;

public abstract class PhotoAdapterTypeD {
}
