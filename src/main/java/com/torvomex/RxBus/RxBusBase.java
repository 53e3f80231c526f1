/*
 * Declares an empty abstract base type that subclasses can extend.
 */
package com.torvomex.RxBus;

public abstract class RxBusBase {
}
