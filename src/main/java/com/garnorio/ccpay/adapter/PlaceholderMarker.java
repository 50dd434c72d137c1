/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.garnorio.ccpay.adapter;

class PlaceholderMarker {}
