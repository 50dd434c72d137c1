/*
 * Component kinds whose manifest meta-data PackageHelper can read.
 */
package com.mellerel.util;

public enum ComponentType {
	SERVICE, RECEIVER, ACTIVITY, APPLICATION;
}
