/*
 * Application subclass with no members of its own; all its behavior comes from SuperApplication.
 */
package com.garletix.sytt;

import com.mellerel.application.SuperApplication;

public class GameApplication extends SuperApplication {
}
