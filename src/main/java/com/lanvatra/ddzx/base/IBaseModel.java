/*
 * Marker interface with no methods; it bounds the model type M of the MVP base classes.
 */
package com.lanvatra.ddzx.base;

public interface IBaseModel {
}
